/*
 * Stand-in for the JDK-internal class sun.audio.AudioPlayer, which was removed after Java 8.
 * Own minimal implementation on javax.sound.sampled: AudioPlayer.player.start(stream) plays the
 * stream on its own daemon thread and returns at once. Like the original, it never throws into
 * the caller: if the data cannot be decoded or there is no sound device (or the machine is
 * headless), nothing is played. The stream is closed when playback ends.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public final class AudioPlayer {

    public static final AudioPlayer player = new AudioPlayer();

    private AudioPlayer() {
    }

    /** Starts playing the given WAV (or other javax.sound-readable) stream in the background. */
    public void start(final InputStream in) {
        if (in == null) {
            return;
        }
        try {
            Thread t = new Thread(() -> play(in), "AudioPlayer");
            t.setDaemon(true);
            t.start();
        } catch (Throwable ignored) {
            closeQuietly(in);
        }
    }

    private static void play(InputStream in) {
        SourceDataLine line = null;
        try {
            InputStream buffered = in instanceof BufferedInputStream ? in : new BufferedInputStream(in);
            AudioInputStream ais = AudioSystem.getAudioInputStream(buffered);
            AudioFormat format = ais.getFormat();
            line = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, format));
            line.open(format);
            line.start();
            byte[] buf = new byte[4096 - 4096 % Math.max(1, format.getFrameSize())];
            int n;
            while ((n = ais.read(buf, 0, buf.length)) > 0) {
                line.write(buf, 0, n);
            }
            line.drain();
        } catch (Throwable ignored) {
            // No sound device, unsupported format, headless machine, ...: play nothing.
        } finally {
            if (line != null) {
                try {
                    line.close();
                } catch (Throwable ignored) {
                    // nothing to do
                }
            }
            closeQuietly(in);
        }
    }

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (Throwable ignored) {
            // nothing to do
        }
    }
}
