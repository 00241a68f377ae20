import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import processing.awt.PSurfaceAWT;
import processing.core.PImage;
import processing.core.PSurfaceNone;
import processing.core.PVector;

/**
 * The sketch started by its own main() under Xvfb, its camera stand-in showing a face frame. The
 * tests stop its loop and draw frame by frame, reading what it prints, its fields and its screen.
 */
class GesturesOfChangeTest {
  static final int WHITE = 0xFFFFFFFF;
  static final int COIN = 0xFF8C7A3C; // the placeholder art's colour
  /**
   * Holds every byte written to System.out and System.err. Bytes arrive from whichever thread
   * prints and are read by the test thread, so both sides lock on this buffer.
   */
  static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  static GesturesOfChange15_PHDfinal2_1 sketch;
  /**
   * The image last passed to show(), so that asking for the same one again skips the wait.
   */
  static String shown;

  @BeforeAll
  static void start() throws Exception {
    PrintStream console = System.out;
    // Each byte goes to the original console and into printed. The stream flushes itself
    // (autoflush true), so output lands in the buffer as it is written.
    PrintStream both = new PrintStream(new OutputStream() {
      public void write(int b) {
        console.write(b);
        synchronized (printed) {
          printed.write(b);
        }
      }
    }, true);
    System.setOut(both);
    System.setErr(both);
    // Set before main() so that the sketch's first frames already read a camera image.
    show("faces1.png");
    GesturesOfChange15_PHDfinal2_1.main(new String[0]);
    // findSketch() returns null until the window and its canvas exist. Waiting for frame 5 gives
    // setup() and a few frames time to run.
    while (sketch == null || sketch.frameCount < 5) {
      Thread.sleep(100);
      sketch = findSketch();
    }
    // With the loop stopped, only redraw() advances frames. The sleep lets a frame already in
    // progress finish.
    sketch.noLoop();
    Thread.sleep(200);
  }

  /** The sketch that main() started, found through its window's canvas. */
  static GesturesOfChange15_PHDfinal2_1 findSketch() throws Exception {
    for (Frame frame : Frame.getFrames()) {
      PSurfaceAWT.SmoothCanvas canvas = findCanvas(frame);
      if (canvas != null) {
        // this$0 is the compiler's link from the inner SmoothCanvas to its enclosing PSurfaceAWT.
        // The sketch field is declared in the superclass PSurfaceNone, so it is looked up there.
        Field surface = PSurfaceAWT.SmoothCanvas.class.getDeclaredField("this$0");
        Field sketch = PSurfaceNone.class.getDeclaredField("sketch");
        surface.setAccessible(true);
        sketch.setAccessible(true);
        return (GesturesOfChange15_PHDfinal2_1) sketch.get(surface.get(canvas));
      }
    }
    return null;
  }

  static PSurfaceAWT.SmoothCanvas findCanvas(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof PSurfaceAWT.SmoothCanvas) {
        return (PSurfaceAWT.SmoothCanvas) child;
      }
      // Searches nested containers depth first and returns the first canvas found.
      PSurfaceAWT.SmoothCanvas canvas = child instanceof Container ? findCanvas((Container) child) : null;
      if (canvas != null) {
        return canvas;
      }
    }
    return null;
  }

  static String printed() {
    synchronized (printed) {
      return printed.toString();
    }
  }

  /** Points the camera stand-in at a face frame of the test resources and waits for it to be read. */
  static void show(String faces) throws Exception {
    if (!faces.equals(shown)) {
      String path = Paths.get(GesturesOfChangeTest.class.getResource(faces).toURI()).toString();
      System.setProperty("capture", path);
      shown = faces;
      // The camera thread reads the file about every 33 ms, so 300 ms lets it take in the new
      // image several times before drawing.
      Thread.sleep(300);
    }
  }

  /** Draws the given number of frames with that camera frame and returns what they printed. */
  static String draw(String faces, int frames) throws Exception {
    show(faces);
    // Remembers where the buffer ends now, so only the output of these frames is returned.
    int from = printed().length();
    for (int i = 0; i < frames; i++) {
      int count = sketch.frameCount;
      sketch.redraw();
      // redraw() only requests a frame. A change in frameCount shows that the frame was drawn.
      while (sketch.frameCount == count) {
        Thread.sleep(5);
      }
    }
    return printed().substring(from);
  }

  /** Sets every particle at rest at (x, y) in the scaled capture space. */
  static void particlesAt(float x, float y) {
    for (GesturesOfChange15_PHDfinal2_1.Particle p : sketch.particle) {
      p.loc.set(x, y);
      p.vel.set(0, 0);
    }
  }

  /** Counts the pixels of a colour in a rectangle of the screen. */
  static int count(PImage screen, int colour, int x0, int y0, int x1, int y1) {
    int n = 0;
    for (int y = Math.max(y0, 0); y < Math.min(y1, screen.height); y++) {
      for (int x = Math.max(x0, 0); x < Math.min(x1, screen.width); x++) {
        n += screen.pixels[y * screen.width + x] == colour ? 1 : 0;
      }
    }
    return n;
  }

  static int screenX(float captureX) {
    // Capture x maps to the screen as 110 + 7.3x. For example, x 20 gives 110 + 146 = 256.
    return Math.round(110 + captureX * 7.3f);
  }

  static int screenY(float captureY) {
    return Math.round(captureY * 7.3f);
  }

  /** The faces that a frame's output lists, as x, y pairs. */
  static List<int[]> faces(String output) {
    List<int[]> faces = new ArrayList<>();
    for (String line : output.split("\n")) {
      // Only lines made of two non-negative integers joined by a comma count. The leading count
      // line, such as "3", is skipped.
      if (line.matches("\\d+,\\d+")) {
        String[] xy = line.split(",");
        faces.add(new int[] {Integer.parseInt(xy[0]), Integer.parseInt(xy[1])});
      }
    }
    return faces;
  }

  @Test
  void startsFullScreenWithItsMediaAndFooter() throws Exception {
    draw("faces0.png", 1);
    assertEquals(sketch.displayWidth, sketch.width);
    assertEquals(sketch.displayHeight, sketch.height);
    assertEquals(2000, sketch.particle.length);
    String output = printed();
    for (String error : new String[] {"missing or inaccessible", "Minim Error", "Exception"}) {
      assertFalse(output.contains(error), output);
    }
    PImage screen = sketch.get();
    // Looks at a band 600 wide and 20 high, centred, lying between 90 and 70 pixels above the
    // bottom edge.
    int footer = count(screen, WHITE, sketch.width / 2 - 300, sketch.height - 90, sketch.width / 2 + 300, sketch.height - 70);
    assertTrue(footer > 100, "footer pixels: " + footer);
  }

  @Test
  void soundtrackPlaysAndIsSetLoopingWhenTheTimerWrapsToOne() throws Exception {
    // From 399 the timer reaches 0 after two frames, and the player is not yet looping. The third
    // frame sets it looping.
    sketch.timer = 399;
    draw("faces0.png", 2);
    assertEquals(0, sketch.timer);
    assertFalse(sketch.snip.isLooping());
    draw("faces0.png", 1);
    assertTrue(sketch.snip.isLooping());
    assertTrue(sketch.snip.isPlaying());
  }

  @Test
  void printsTheMirroredFacesEachFrame() throws Exception {
    String output = draw("faces3.png", 1);
    assertTrue(output.startsWith("3\n"), output);
    // faces3.png has faces at x 4, 57 and 109 (widths 39 to 41): mirrored, 160 - x - width
    int[][] expected = {{117, 10}, {61, 8}, {11, 63}};
    List<int[]> found = faces(output);
    assertEquals(3, found.size());
    for (int[] face : expected) {
      assertTrue(found.stream().anyMatch(f -> Math.abs(f[0] - face[0]) <= 3 && Math.abs(f[1] - face[1]) <= 3), output);
    }
    // A frame with no faces prints the count 0.
    assertTrue(draw("faces0.png", 1).startsWith("0\n"));
  }

  @Test
  void eachOfFourFacesGetsCoinsLabelsAndItsOwnWordStream() throws Exception {
    sketch.tx = sketch.tx2 = sketch.tx3 = sketch.tx4 = 0;
    // Moves the particles off screen so they cannot cover the coins or labels being counted.
    particlesAt(-500, -500);
    draw("faces4.png", 6);
    List<int[]> found = faces(draw("faces4.png", 1));
    assertEquals(4, found.size());
    assertEquals(1, sketch.ty);
    assertEquals(1, sketch.ty2);
    assertEquals(1, sketch.ty3);
    assertEquals(1, sketch.ty4);
    PImage screen = sketch.get();
    for (int[] face : found) {
      // Adds 20 to the face's top-left corner, about half a face's width, to find its centre.
      int x = screenX(face[0] + 20);
      int y = screenY(face[1] + 20);
      // The 280 by 280 box around each centre must hold more than 10000 pixels of the coin colour.
      assertTrue(count(screen, COIN, x - 140, y - 140, x + 140, y + 140) > 10000, "coin at " + x + "," + y);
      assertTrue(count(screen, WHITE, x - 50, y - 120, x + 50, y - 100) > 20, "DICTATOR label at " + x + "," + y);
      if (x < screen.width / 2) { // the coordinates of the faces on the right fall off the screen
        assertTrue(count(screen, WHITE, x + 250, y - 30, x + 450, y + 40) > 20, "coordinates at " + x + "," + y);
      }
    }
  }

  @Test
  void wordStreamsStartAgainAfterTheirLastWord() throws Exception {
    // After one frame ty reads 362 and ty3 reads 19. One frame later, tx and tx3 are back at 0.
    sketch.tx = 361.95f;
    sketch.tx3 = 18.9f;
    draw("faces3.png", 1);
    assertEquals(362, sketch.ty);
    assertEquals(19, sketch.ty3);
    draw("faces3.png", 1);
    assertEquals(0, sketch.tx);
    assertEquals(0, sketch.tx3);
  }

  @Test
  void particlesArePulledTowardAFace() throws Exception {
    // Particles rest at (400, 300) with force -1.5. After one frame, each velocity's part toward
    // the face centre is 0.5.
    sketch.ftime = 0;
    sketch.particleForce = -1.5f;
    particlesAt(400, 300);
    int[] face = faces(draw("faces1.png", 1)).get(0);
    PVector toFace = new PVector(face[0] + 20 - 400, face[1] + 20 - 300).normalize();
    for (GesturesOfChange15_PHDfinal2_1.Particle p : sketch.particle) {
      assertEquals(0.5f, p.vel.dot(toFace), 0.01f);
    }
  }

  @Test
  void theFtimeCycleTurnsThePullIntoAPushAndFiresTheExplosion() throws Exception {
    // One frame from ftime 184 sets the force to 20. With that force, the next frame pushes
    // particle 0 away from the face at speed 5.
    sketch.ftime = 184;
    draw("faces1.png", 1);
    assertEquals(20, sketch.particleForce);
    particlesAt(400, 300);
    int[] face = faces(draw("faces1.png", 1)).get(0);
    PVector fromFace = new PVector(400 - face[0] - 20, 300 - face[1] - 20).normalize();
    assertEquals(5, sketch.particle[0].vel.dot(fromFace), 0.01f);

    // Two frames from 199 bring ftime to 201 and replace snip2 with a new player that is playing.
    sketch.ftime = 199;
    draw("faces1.png", 1);
    AudioPlayer bomb = sketch.snip2;
    Field sources = Minim.class.getDeclaredField("sources");
    sources.setAccessible(true);
    int open = ((List<?>) sources.get(sketch.minim)).size();
    draw("faces1.png", 1);
    assertEquals(201, sketch.ftime);
    assertNotSame(bomb, sketch.snip2);
    assertEquals(open, ((List<?>) sources.get(sketch.minim)).size()); // the old player was closed
    assertTrue(sketch.snip2.isPlaying());
    bomb = sketch.snip2;
    // One frame from ftime 210 resets it to 0 and the force to -1.5, and keeps the same player.
    sketch.ftime = 210;
    draw("faces1.png", 1);
    assertSame(bomb, sketch.snip2);
    assertEquals(0, sketch.ftime);
    assertEquals(-1.5f, sketch.particleForce);
  }

  @Test
  void aFifthFacePullsTheParticlesToAFixedPoint() throws Exception {
    sketch.ftime = 0;
    sketch.particleForce = -1.5f;
    particlesAt(400, 300);
    assertEquals(5, faces(draw("faces5.png", 1)).size());
    // Seen from (400, 300) the faces lie within 16 degrees of each other, so their four pulls of
    // 0.5 add up to at least 1.98; the fixed point (width/2, height/2) lies the other way.
    for (GesturesOfChange15_PHDfinal2_1.Particle p : sketch.particle) {
      assertTrue(p.vel.mag() < 1.75f, "speed " + p.vel.mag());
    }
  }

  /** How many of five points on the line between the first two faces' centres, 10 units lower, are white. */
  static int linkPixels(List<int[]> faces) {
    PImage screen = sketch.get();
    int n = 0;
    for (int i = 3; i <= 7; i++) {
      float t = i / 10f;
      float x = faces.get(0)[0] + 20 + t * (faces.get(1)[0] - faces.get(0)[0]);
      float y = faces.get(0)[1] + 30 + t * (faces.get(1)[1] - faces.get(0)[1]);
      n += count(screen, WHITE, screenX(x) - 1, screenY(y) - 6, screenX(x) + 2, screenY(y) + 6) > 0 ? 1 : 0;
    }
    return n;
  }

  @Test
  void facesCloserThanComfortAreLinked() throws Exception {
    particlesAt(-500, -500);
    // the two faces of faces2.png stand 54 px apart
    List<int[]> found = faces(draw("faces2.png", 1));
    // At the default comfort of 65, the faces 54 apart are linked at all five points. At 50 they
    // are not linked at all. The finally block restores 65 for later tests.
    assertEquals(5, linkPixels(found));
    sketch.comfort = 50;
    try {
      found = faces(draw("faces2.png", 1));
      assertEquals(0, linkPixels(found));
    } finally {
      sketch.comfort = 65;
    }
  }

  /** The right edge of the white headline text after x 525. */
  static int headlineEnd() {
    PImage screen = sketch.get();
    // Scans columns from the right edge leftward. The first column with white in rows 5 to 44
    // marks the headline's end, or 525 if there is none.
    for (int x = screen.width - 1; x > 525; x--) {
      if (count(screen, WHITE, x, 5, x + 1, 45) > 0) {
        return x;
      }
    }
    return 525;
  }

  static float headlineWidth(String words) {
    // Measures with the sketch's font f at size 30, the same as the headline is compared against.
    sketch.textFont(sketch.f, 30);
    return sketch.textWidth(sketch.quotes + " " + words + " " + sketch.quotes);
  }

  @Test
  void headlineQuotesTheWordOfEachStreamUpToTheHighestFace() throws Exception {
    particlesAt(-500, -500);
    // With every stream at -0.15, one frame gives sentence 3, and the headline quotes the first
    // word of all four streams.
    sketch.tx = sketch.tx2 = sketch.tx3 = sketch.tx4 = -0.15f;
    draw("faces4.png", 1);
    assertEquals(3, sketch.sentence);
    float four = headlineWidth(sketch.verses1[0] + "  " + sketch.verses2[0] + "  " + sketch.verses3[0] + "  " + sketch.verses4[0]);
    assertEquals(525 + four, headlineEnd(), 8);

    // With no faces in the next frame, the headline stays four words long.
    draw("faces0.png", 1);
    assertEquals(525 + four, headlineEnd(), 8);

    sketch.tx = -0.15f;
    // With one face, sentence becomes 0 and only the first stream's word is quoted.
    draw("faces1.png", 1);
    assertEquals(0, sketch.sentence);
    assertEquals(525 + headlineWidth(sketch.verses1[0]), headlineEnd(), 8);
  }
}
