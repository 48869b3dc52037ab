/*
 * Binds one of two video-call ViewStub layouts onto the activity when it inflates, then attaches
 * tap handlers to it. Mode 0 binds the insufficient-balance layout and routes recharge taps to
 * VideoLineActionHandler. Any other mode binds the living layout and wires four icons: switch
 * camera, open/close camera, gift and beauty. It calls refreshCallingUi after the first of these.
 * Each wiring step skips quietly when the binding or its view is null.
 */
package app.line.handlers;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import os.social.android.databinding.LayoutLineInsufficientBalanceBinding;
import os.social.android.databinding.LayoutVideoLineLivingBinding;
import os.social.android.line.activity.VideoLineActivity;
import ui.util2.ViewUtilsKt;

public final class VideoLineInflateListener implements ViewStub.OnInflateListener {
    public final int mode;
    public final VideoLineActivity activity;

    public VideoLineInflateListener(VideoLineActivity videoLineActivity, int i) {
        this.mode = i;
        this.activity = videoLineActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        VideoLineActivity videoLineActivity = activity;
        switch (mode) {
            case 0:
                int i = VideoLineActivity.defaultCode;
                LayoutLineInsufficientBalanceBinding layoutLineInsufficientBalanceBinding = (LayoutLineInsufficientBalanceBinding) DataBindingUtil.bind(view);
                // Stored even when bind returns null, so the field always holds the latest inflate
                // result.
                videoLineActivity.insufficientBalanceBinding = layoutLineInsufficientBalanceBinding;
                if (layoutLineInsufficientBalanceBinding != null) {
                    TextView rechargeTextView = layoutLineInsufficientBalanceBinding.rechargeTv;
                    if (rechargeTextView != null) {
                        // Recharge taps go to VideoLineActionHandler with code 3.
                        ViewUtilsKt.setThrottledClickListener(rechargeTextView, new VideoLineActionHandler(videoLineActivity, 3));
                        break;
                    }
                }
                break;
            default:
                // Every mode other than 0 binds the living layout.
                LayoutVideoLineLivingBinding layoutVideoLineLivingBinding = (LayoutVideoLineLivingBinding) DataBindingUtil.bind(view);
                videoLineActivity.livingBinding = layoutVideoLineLivingBinding;
                ImageView tipIconView;
                if (!(layoutVideoLineLivingBinding == null || (tipIconView = layoutVideoLineLivingBinding.switchCameraIV) == null)) {
                    // Switch-camera taps go to VideoLineCallbackHandler with code 10.
                    ViewUtilsKt.setThrottledClickListener(tipIconView, new VideoLineCallbackHandler(videoLineActivity, 10));
                }
                // Runs with livingBinding already set, after only the switch-camera listener is
                // attached.
                videoLineActivity.refreshCallingUi();
                // The later steps reread the activity field rather than the local, so they use
                // whatever livingBinding holds after refreshCallingUi.
                LayoutVideoLineLivingBinding layoutVideoLineLivingBinding2 = videoLineActivity.livingBinding;
                ImageView closeIconView;
                if (!(layoutVideoLineLivingBinding2 == null || (closeIconView = layoutVideoLineLivingBinding2.openCloseCameraIV) == null)) {
                    // Open/close camera taps go to VideoLineClickHandler with code 9.
                    ViewUtilsKt.setThrottledClickListener(closeIconView, new VideoLineClickHandler(videoLineActivity, 9));
                }
                LayoutVideoLineLivingBinding layoutVideoLineLivingBinding3 = videoLineActivity.livingBinding;
                AppCompatImageView rightIconView;
                if (!(layoutVideoLineLivingBinding3 == null || (rightIconView = layoutVideoLineLivingBinding3.giftIV) == null)) {
                    // Gift taps also use code 9, but on VideoLineActionHandler, a different
                    // handler class from the camera toggle.
                    ViewUtilsKt.setThrottledClickListener(rightIconView, new VideoLineActionHandler(videoLineActivity, 9));
                }
                LayoutVideoLineLivingBinding layoutVideoLineLivingBinding4 = videoLineActivity.livingBinding;
                AppCompatImageView leftIconView;
                if (!(layoutVideoLineLivingBinding4 == null || (leftIconView = layoutVideoLineLivingBinding4.beautyIV) == null)) {
                    // Beauty taps go to VideoLineCallbackHandler with code 11.
                    ViewUtilsKt.setThrottledClickListener(leftIconView, new VideoLineCallbackHandler(videoLineActivity, 11));
                    // The break sits inside the if, but it is the last statement either way, so
                    // both paths end the method.
                    break;
                }
        }
    }
}
