/*
 * Stores a freshly inflated calling or accept layout on its activity, then runs a callback. Mode 0
 * fills AudioLineActivity.callingBinding and invokes an AudioLineCallingTask. Mode 1 fills
 * VideoLineActivity.acceptBinding and any other mode fills VideoLineActivity.callingBinding, both
 * then invoking a VideoLineViewBinder. The binding is assigned before the callback, so the
 * callback sees it set.
 */
package app.line.handlers;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function0;
import os.social.android.common.activity.BaseActivity;
import os.social.android.databinding.LayoutAudioLineCallingBinding;
import os.social.android.databinding.LayoutVideoLineAcceptBinding;
import os.social.android.databinding.LayoutVideoLineCallingBinding;
import os.social.android.line.activity.AudioLineActivity;
import os.social.android.line.activity.VideoLineActivity;

public final class BindingInflateListener implements ViewStub.OnInflateListener {
    /**
     * Must agree with the runtime types of activity and callback, because each branch casts both.
     */
    public final int mode;
    public final BaseActivity<?, ?> activity;
    public final Function0 callback;

    public BindingInflateListener(BaseActivity<?, ?> baseActivity, Function0 function0, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.callback = function0;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        Function0 function0 = this.callback;
        BaseActivity<?, ?> baseActivity = this.activity;
        switch (this.mode) {
            // Requires an AudioLineActivity and an AudioLineCallingTask callback; anything else
            // throws ClassCastException here.
            case 0:
                int i = AudioLineActivity.DEFAULT_FLAG;
                ((AudioLineActivity) baseActivity).callingBinding = (LayoutAudioLineCallingBinding) DataBindingUtil.bind(view);
                ((AudioLineCallingTask) function0).invoke();
                return;
            // Accept and calling layouts of a video call share the same callback type and differ
            // only in which field gets the binding.
            case 1:
                int i2 = VideoLineActivity.defaultCode;
                ((VideoLineActivity) baseActivity).acceptBinding = (LayoutVideoLineAcceptBinding) DataBindingUtil.bind(view);
                ((VideoLineViewBinder) function0).invoke();
                return;
            // Covers every mode other than 0 and 1.
            default:
                int i3 = VideoLineActivity.defaultCode;
                ((VideoLineActivity) baseActivity).callingBinding = (LayoutVideoLineCallingBinding) DataBindingUtil.bind(view);
                ((VideoLineViewBinder) function0).invoke();
                return;
        }
    }
}
