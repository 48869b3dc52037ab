/*
 * Static one-line wrappers around platform calls for audio recording and playback, progress bars
 * and seekable channels, each passing fixed extra arguments.
 */
package io.agora.base.internal.voiceengine;

import android.media.AudioRecord;
import android.media.AudioRouting;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.widget.ProgressBar;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

public final class a_2 {
    public static int a(AudioRecord audioRecord, AudioTimestamp audioTimestamp) {
        // Timebase 0 is AudioTimestamp.TIMEBASE_MONOTONIC; the return value is the status code
        // from getTimestamp.
        return audioRecord.getTimestamp(audioTimestamp, 0);
    }

    public static void e() {
    }

    public static void f(AudioTrack audioTrack, AudioRouting.OnRoutingChangedListener onRoutingChangedListener) {
        audioTrack.addOnRoutingChangedListener(onRoutingChangedListener, null);
    }

    public static void g(ProgressBar progressBar, int i) {
        // true animates the change to the new progress value.
        progressBar.setProgress(i, true);
    }

    public static void i(SeekableByteChannel seekableByteChannel) throws IOException {
        // Rewinds the channel so the next read or write starts at byte zero.
        seekableByteChannel.position(0L);
    }

    public static void j(SeekableByteChannel seekableByteChannel, ByteBuffer byteBuffer) throws IOException {
        seekableByteChannel.write(byteBuffer);
    }
}
