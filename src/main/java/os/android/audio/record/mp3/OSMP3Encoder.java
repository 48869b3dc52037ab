/*
 * Forwards each call unchanged to FumiRecordLibrary: init passes the sample rates, channel count,
 * bit rate and mode, while encode and flush pass the caller's mp3 buffer and return the library's
 * int result.
 */
package os.android.audio.record.mp3;

public class OSMP3Encoder {
    public static int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer) { return FumiRecordLibrary.encode(pcmLeft, pcmRight, samples, mp3Buffer); }

    public static int flush(byte[] mp3Buffer) { return FumiRecordLibrary.flush(mp3Buffer); }

    public static void init(int pcmSampleRate, int numChannels, int OutSampleRate, int outBitRate, int mode) { FumiRecordLibrary.init(pcmSampleRate, numChannels, OutSampleRate, outBitRate, mode); }
}
