/*
 * Declares four enum constants, Original, Music, People and Maximal, with no fields or behaviour.
 */
package os.android.audio.record.fftlib;

public enum FftFactory$Level {
    Original,
    Music,
    People,
    Maximal
}
