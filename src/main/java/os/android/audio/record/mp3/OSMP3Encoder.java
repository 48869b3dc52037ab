package os.android.audio.record.mp3;

public class OSMP3Encoder {
    static {
        // Runs once on first use of the class; a missing library throws UnsatisfiedLinkError
        // there.
        System.loadLibrary("fumirecord");
    }

    public static native int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer);

    public static native int flush(byte[] mp3Buffer);

    public static native void init(int pcmSampleRate, int numChannels, int OutSampleRate, int outBitRate, int mode);
}
