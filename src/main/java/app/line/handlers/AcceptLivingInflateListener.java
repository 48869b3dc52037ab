/*
 * Binds a freshly inflated ViewStub layout into a binding field on the owning activity, then runs
 * a follow-up callback. Mode 0 treats the activity as an AudioLineActivity and fills its
 * acceptBinding. Any other mode treats it as a VideoLineActivity and fills its livingBinding. The
 * callback runs only after the field is assigned, so it can already read the new binding.
 */
package app.line.handlers;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function0;
import app.callbacks2.ActionCallback;
import os.social.android.common.activity.BaseActivity;
import os.social.android.databinding.LayoutAudioLineAcceptBinding;
import os.social.android.databinding.LayoutVideoLineLivingBinding;
import os.social.android.line.activity.AudioLineActivity;
import os.social.android.line.activity.VideoLineActivity;

public final class AcceptLivingInflateListener implements ViewStub.OnInflateListener {
    /**
     * Picks the branch in onInflate; it must match the runtime types of activity and callback, or
     * the casts there throw ClassCastException.
     */
    public final int mode;
    public final BaseActivity<?, ?> activity;
    /**
     * Expected to be an ActionCallback for mode 0 and a VideoBeautyInitAction otherwise, since
     * onInflate casts it before invoking.
     */
    public final Function0 callback;

    public AcceptLivingInflateListener(BaseActivity<?, ?> baseActivity, Function0 function0, int i) {
        this.mode = i;
        this.activity = baseActivity;
        this.callback = function0;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        Function0 function0 = this.callback;
        BaseActivity<?, ?> baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = AudioLineActivity.DEFAULT_FLAG;
                ((AudioLineActivity) baseActivity).acceptBinding = (LayoutAudioLineAcceptBinding) DataBindingUtil.bind(view);
                ((ActionCallback) function0).invoke();
                return;
            // Every mode other than 0 lands here, so 1 and 7 alike bind the video living layout.
            default:
                int i2 = VideoLineActivity.defaultCode;
                ((VideoLineActivity) baseActivity).livingBinding = (LayoutVideoLineLivingBinding) DataBindingUtil.bind(view);
                ((VideoBeautyInitAction) function0).invoke();
                return;
        }
    }
}
