/*
 * Stand-in for the JDK-internal class sun.audio.AudioStream, which was removed after Java 8.
 * Own minimal implementation: it only wraps the given stream (buffered, so the WAV header can be
 * re-read); decoding and playback happen in sun.audio.AudioPlayer via javax.sound.sampled.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioStream extends FilterInputStream {

    /** Declared like the JDK 8 original; this version does not read the stream here, so it never throws. */
    public AudioStream(InputStream in) throws IOException {
        super(in instanceof BufferedInputStream ? in : new BufferedInputStream(in));
    }
}
