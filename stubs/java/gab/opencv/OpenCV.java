/*
 * Replacement for the OpenCV for Processing library (gab.opencv), which no registry serves.
 * Only the members the sketch calls; the detection itself runs in OpenCV through its Java
 * bindings (org.openpnp:opencv), with cascade files from Debian's opencv-data.
 */
package gab.opencv;

import java.awt.Rectangle;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import processing.core.PApplet;
import processing.core.PImage;

public class OpenCV {
  static final String CASCADE_FOLDER = "/usr/share/opencv4/haarcascades/";

  static {
    nu.pattern.OpenCV.loadLocally();
  }

  Mat gray;
  CascadeClassifier cascade;

  public OpenCV(PApplet parent, int width, int height) {
    gray = new Mat(height, width, CvType.CV_8UC1);
  }

  /** Loads a cascade by its file name from opencv-data's haarcascades folder. */
  public void loadCascade(String name) {
    cascade = new CascadeClassifier(CASCADE_FOLDER + name);
  }

  /** Takes the image's pixels as the working grey image. */
  public void loadImage(PImage img) {
    img.loadPixels();
    byte[] bgra = new byte[img.pixels.length * 4];
    for (int i = 0; i < img.pixels.length; i++) {
      int argb = img.pixels[i];
      bgra[i * 4] = (byte) argb;
      bgra[i * 4 + 1] = (byte) (argb >> 8);
      bgra[i * 4 + 2] = (byte) (argb >> 16);
      bgra[i * 4 + 3] = (byte) (argb >>> 24);
    }
    Mat colour = new Mat(img.height, img.width, CvType.CV_8UC4);
    colour.put(0, 0, bgra);
    Imgproc.cvtColor(colour, gray, Imgproc.COLOR_BGRA2GRAY);
    colour.release();
  }

  /** Flips the working image as OpenCV's flip does: 1 mirrors it left to right. */
  public void flip(int code) {
    Core.flip(gray, gray, code);
  }

  /** The cascade's detections on the working image, in its pixels. */
  public Rectangle[] detect() {
    MatOfRect found = new MatOfRect();
    cascade.detectMultiScale(gray, found);
    org.opencv.core.Rect[] rects = found.toArray();
    found.release();
    Rectangle[] faces = new Rectangle[rects.length];
    for (int i = 0; i < rects.length; i++) {
      faces[i] = new Rectangle(rects[i].x, rects[i].y, rects[i].width, rects[i].height);
    }
    return faces;
  }
}
