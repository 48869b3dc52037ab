package os.social.android.base;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import os.android.audio.record.mp3.OSMP3Encoder;

/** The MP3 encoder is a native library the JVM cannot load: each 1152 samples become one 4-byte frame marker. */
@Implements(OSMP3Encoder.class)
public class ShadowOSMP3Encoder {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void init(int pcmSampleRate, int numChannels, int outSampleRate, int outBitRate, int mode) {
    }

    @Implementation
    protected static int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer) {
        int frames = Math.min(samples / 1152, mp3Buffer.length / 4);
        for (int i = 0; i < frames * 4; i += 4) {
            mp3Buffer[i] = (byte) 0xFF; mp3Buffer[i + 1] = (byte) 0xFB; mp3Buffer[i + 2] = 0x10; mp3Buffer[i + 3] = 0x44;
        }
        return frames * 4;
    }

    @Implementation
    protected static int flush(byte[] mp3Buffer) {
        return 0;
    }
}
