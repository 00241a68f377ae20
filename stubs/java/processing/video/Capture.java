/*
 * Stand-in for the webcam of Processing's video library (processing.video.Capture): these
 * machines have no camera. Its frames come from the image file that the system property
 * "capture" names (-Dcapture=path/to/frame.png), read afresh for each frame; with no setting or
 * an empty one, frames are black.
 */
package processing.video;

import java.lang.reflect.Method;

import processing.core.PApplet;
import processing.core.PImage;

public class Capture extends PImage {
  static final int FRAME_MILLIS = 33; // about 30 frames a second, a camera's pace

  PApplet parent;

  public Capture(PApplet parent, int width, int height) {
    super(width, height);
    this.parent = parent;
  }

  /** Begins delivering frames: calls the sketch's captureEvent(Capture) for each new one. */
  public void start() {
    Thread camera = new Thread(() -> {
      try {
        Method captureEvent = parent.getClass().getMethod("captureEvent", Capture.class);
        while (true) {
          captureEvent.invoke(parent, this);
          Thread.sleep(FRAME_MILLIS);
        }
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      } catch (InterruptedException e) {
        // the camera stops
      }
    }, "Capture");
    camera.setDaemon(true);
    camera.start();
  }

  /** Takes the current frame into this image's pixels, resized to its width and height. */
  public void read() {
    String path = System.getProperty("capture");
    if (path != null && !path.isEmpty()) {
      PImage frame = parent.loadImage(path);
      copy(frame, 0, 0, frame.width, frame.height, 0, 0, width, height);
    }
  }
}
