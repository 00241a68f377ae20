/*
 * Stand-in for a sound card: these machines have none, so Java Sound offers no output line and
 * Minim can load no sound. This Java Sound mixer offers a SourceDataLine for 8- and 16-bit PCM,
 * takes the audio at its real pace (a write lasts as long as the sound it carries) and discards
 * it. It is registered in META-INF/services after Java's own mixers, which come first where a
 * sound card exists.
 */
package soundcard;

import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

import org.tritonus.share.sampled.mixer.TBaseDataLine;
import org.tritonus.share.sampled.mixer.TMixer;
import org.tritonus.share.sampled.mixer.TMixerInfo;

public class SilentMixerProvider extends MixerProvider {
  static final SilentMixer MIXER = new SilentMixer();

  public Mixer.Info[] getMixerInfo() {
    return new Mixer.Info[] {MIXER.getMixerInfo()};
  }

  public Mixer getMixer(Mixer.Info info) {
    if (!MIXER.getMixerInfo().equals(info)) {
      throw new IllegalArgumentException("not this mixer: " + info);
    }
    return MIXER;
  }

  static class SilentMixer extends TMixer {
    static final int ANY = AudioSystem.NOT_SPECIFIED;

    SilentMixer() {
      super(new TMixerInfo("Silent sound card", "stand-in", "discards all audio", "1"),
          new Line.Info(SilentMixer.class));
      List<AudioFormat> formats = List.of(
          new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, ANY, 8, ANY, ANY, ANY, false),
          new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, ANY, 16, ANY, ANY, ANY, false),
          new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, ANY, 16, ANY, ANY, ANY, true));
      setSupportInformation(formats, List.of(),
          List.of(new Line.Info(SourceDataLine.class)), List.of());
    }

    public int getMaxLines(Line.Info info) {
      return ANY;
    }

    @Override
    protected SourceDataLine getSourceDataLine(AudioFormat format, int bufferSize) {
      return new SilentLine(this, format, bufferSize);
    }
  }

  static class SilentLine extends TBaseDataLine implements SourceDataLine {

    SilentLine(SilentMixer mixer, AudioFormat format, int bufferSize) {
      super(mixer, new DataLine.Info(SourceDataLine.class, format, bufferSize));
    }

    /** Lasts as long as the sound the bytes carry, then drops them. */
    public int write(byte[] data, int offset, int length) {
      AudioFormat format = getFormat();
      long micros = (long) (length / format.getFrameSize() / format.getFrameRate() * 1e6);
      try {
        Thread.sleep(micros / 1000, (int) (micros % 1000) * 1000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      return length;
    }

    public int available() {
      return getBufferSize();
    }

    public void drain() {
    }

    public void flush() {
    }
  }
}
