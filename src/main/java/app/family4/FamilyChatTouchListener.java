/*
 * Touches on the family chat list are handed to the FamilyChatRecyclerView's gesture detector, and
 * the detector's verdict becomes the listener's return value, so a recognised gesture consumes the
 * event.
 */
package app.family4;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Result;
import kotlin.ResultKt;

import os.social.android.family.view.FamilyChatRecyclerView;

public final class FamilyChatTouchListener implements View.OnTouchListener {
    public final FamilyChatRecyclerView recyclerView;

    public FamilyChatTouchListener(FamilyChatRecyclerView familyChatRecyclerView) {
        this.recyclerView = familyChatRecyclerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FamilyChatRecyclerView familyChatRecyclerView = this.recyclerView;
        // Views other than a RecyclerView are left alone: false lets them handle the touch
        // normally.
        if (!(view instanceof RecyclerView)) {
            return false;
        }
        Object result;
        // Any Throwable from the detector is captured as a Result failure and then mapped to
        // false, so an error there never escapes the touch dispatch.
        try {
            result = familyChatRecyclerView.gestureDetector.onTouchEvent(motionEvent);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (result instanceof Result.Failure) {
            result = bool;
        }
        return ((Boolean) result).booleanValue();
    }
}
