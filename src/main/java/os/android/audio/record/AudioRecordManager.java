/*
 * Keeps one lazily created AudioRecordManager with a public application field; getInstance uses
 * double-checked locking on the class.
 */
package os.android.audio.record;

import android.annotation.SuppressLint;

import os.social.android.MainApplication;

public final class AudioRecordManager {
    /**
     * Context
     */
    public MainApplication application;

    /**
     * Singleton instance
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AudioRecordManager instance;
    public static AudioRecordManager getInstance() {
        // The volatile field lets a thread skip locking once another thread's finished instance is
        // visible.
        if (instance == null) {
            synchronized (AudioRecordManager.class) {
                if (instance == null) {
                    instance = new AudioRecordManager();
                }
            }
        }
        return instance;
    }
}
