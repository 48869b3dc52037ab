// Stands in for the `fumirecord` native library (a LAME build behind OSMP3Encoder's native methods), which has no
// JVM build: the same init/encode/flush calls encode real MP3 with jump3r (de.sciss:jump3r), LAME ported to Java.
// `mode` is LAME's quality (0 best .. 9 fastest); one encoder at a time, as the library keeps one.
package os.android.audio.record.mp3;

import de.sciss.jump3r.lowlevel.LameEncoder;
import javax.sound.sampled.AudioFormat;

final class FumiRecordLibrary {
    private static LameEncoder encoder;
    private static int channels;

    static synchronized void init(int pcmSampleRate, int numChannels, int outSampleRate, int outBitRate, int mode) {
        AudioFormat pcm = new AudioFormat(pcmSampleRate, 16, numChannels, true, false);
        channels = numChannels;
        encoder = new LameEncoder(pcm, outBitRate, LameEncoder.CHANNEL_MODE_AUTO, mode, false);
        if (outSampleRate != pcmSampleRate) encoder.setFormat(pcm, new AudioFormat(outSampleRate, 16, numChannels, true, false));
    }

    static synchronized int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer) {
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, at = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++, at += 2) {
                short s = c == 0 ? pcmLeft[i] : pcmRight[i];
                pcm[at] = (byte) s;
                pcm[at + 1] = (byte) (s >> 8);
            }
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3Buffer);
    }

    static synchronized int flush(byte[] mp3Buffer) {
        int n = encoder.encodeFinish(mp3Buffer);
        encoder.close();
        return n;
    }
}
