// Stand-in for libpag's PAGView (org.libpag, a native renderer that cannot load on the JVM): a plain view that accepts
// a file and "plays" it for the file's duration per repeat (repeat count 0 or less repeats until stopped), calling its
// listeners at start, each repeat, end and cancel. It draws nothing.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike libpag's PAGView, which extends TextureView and renders frames, this stub only times each
 * repeat with a main-looper Handler, converting the file's duration from microseconds to
 * milliseconds.
 */
public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);
        void onAnimationEnd(PAGView view);
        void onAnimationCancel(PAGView view);
        void onAnimationRepeat(PAGView view);
        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private String path;
    private int repeatCount = 1;
    private int played;
    private boolean playing;
    private final Runnable tick = this::onRepeatDone;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        this.path = file == null ? null : path;
        return file != null;
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        PAGFile.LoadAsync(path, file -> handler.post(() -> {
            setComposition(file);
            this.path = file == null ? null : path;
            if (listener != null) listener.onLoad(file);
        }));
    }

    public String getPath() { return path; }

    public void setComposition(PAGFile file) {
        composition = file;
        path = null;
    }

    public PAGFile getComposition() { return composition; }

    public void setRepeatCount(int count) { repeatCount = count; }

    /**
     * Ignores the mode, whereas libpag's PAGView scales its content by it.
     */
    public void setScaleMode(int mode) {}

    public void addListener(PAGViewListener listener) { listeners.add(listener); }

    public void removeListener(PAGViewListener listener) { listeners.remove(listener); }

    public boolean isPlaying() { return playing; }

    public void play() {
        if (playing || composition == null) return;
        playing = true;
        played = 0;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        handler.postDelayed(tick, composition.duration() / 1000);
    }

    private void onRepeatDone() {
        if (!playing) return;
        played++;
        // Called once per repeat here; libpag calls onAnimationUpdate for every rendered frame.
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
        if (repeatCount > 0 && played >= repeatCount) {
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        } else {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(this);
            handler.postDelayed(tick, composition.duration() / 1000);
        }
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    /**
     * Draws nothing and only reports whether a file is set, whereas libpag's flush renders the
     * current frame.
     */
    public boolean flush() { return composition != null; }

    public void freeCache() {}
}
