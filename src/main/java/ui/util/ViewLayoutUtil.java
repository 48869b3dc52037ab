package ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public final class ViewLayoutUtil {

    /**
     * Runs the specified action after the next global layout of [target].
     *
     * The listener is registered only if the view's view tree is alive, and it removes itself before running the action.
     *
     * @param target The view to wait for.
     * @param action The action to run.
     */
    public static void runWhenLaidOut(@NonNull View target, @NonNull Runnable action) {
        // If the view tree observer is not alive at call time, no listener is registered and the
        // action never runs.
        if (target.getViewTreeObserver().isAlive()) target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                View view = target;
                // Removal comes first so the action runs at most once; a dead observer is skipped
                // because removing from it throws.
                if (view.getViewTreeObserver().isAlive()) view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
