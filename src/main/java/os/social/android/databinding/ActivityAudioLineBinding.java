/*
 * Holds the voice call screen's views as final fields, each set once by the constructor from the
 * views the subclass finds in the root. Views for each call state sit behind ViewStubProxy fields
 * and exist only after their stub is inflated; the remaining fields are plain views that are
 * always present.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import os.social.android.giftknapsack.view.GiftBroadcastPlayView;
import os.social.android.widget.FreeCallPromptView;
import os.social.android.widget.VideoCallBeneficiaryHintView;

/** The voice call screen (activity_audio_line): header, timer, controls and the stubs of each call state. */
public abstract class ActivityAudioLineBinding extends ViewDataBinding {
    /**
     * Until inflated, the proxy's root and binding are null; isInflated tells which state it is
     * in.
     */
    @NonNull public final ViewStubProxy acceptVS;
    @NonNull public final ImageView avatarIV;
    @NonNull public final ViewStubProxy basicTopInfoVS;
    @NonNull public final ViewStubProxy basicVS;
    @NonNull public final VideoCallBeneficiaryHintView beneficiaryTv;
    @NonNull public final ImageView blurRemoteIV;
    /**
     * Like the other stub proxies, it holds only the stub until inflation.
     */
    @NonNull public final ViewStubProxy callingVS;
    @NonNull public final AppCompatImageView closeIV;
    @NonNull public final TextView durationTV;
    @NonNull public final FreeCallPromptView freeCardView;
    @NonNull public final FrameLayout fullscreenMaskContainer;
    @NonNull public final GiftBroadcastPlayView giftBroadcastPV;
    /**
     * Its views can be reached only after this stub is inflated.
     */
    @NonNull public final ViewStubProxy insufficientBalanceVS;
    @NonNull public final ViewStubProxy livingVS;
    @NonNull public final ImageView menuIV;
    @NonNull public final TextView nicknameTV;
    @NonNull public final View statusBar;
    @NonNull public final ImageView switchFloatWindowIV;
    @NonNull public final TextView tipsTV;

    /**
     * Protected, so only a subclass can construct it, passing every view in declaration order.
     */
    protected ActivityAudioLineBinding(DataBindingComponent component, View root, ViewStubProxy acceptVS, ImageView avatarIV,
            ViewStubProxy basicTopInfoVS, ViewStubProxy basicVS, VideoCallBeneficiaryHintView beneficiaryTv,
            ImageView blurRemoteIV, ViewStubProxy callingVS, AppCompatImageView closeIV, TextView durationTV,
            FreeCallPromptView freeCardView, FrameLayout fullscreenMaskContainer, GiftBroadcastPlayView giftBroadcastPV,
            ViewStubProxy insufficientBalanceVS, ViewStubProxy livingVS, ImageView menuIV, TextView nicknameTV,
            View statusBar, ImageView switchFloatWindowIV, TextView tipsTV) {
        // The 0 says the binding observes no observable fields, so no field change triggers a
        // rebind.
        super(component, root, 0);
        this.acceptVS = acceptVS;
        this.avatarIV = avatarIV;
        this.basicTopInfoVS = basicTopInfoVS;
        this.basicVS = basicVS;
        this.beneficiaryTv = beneficiaryTv;
        this.blurRemoteIV = blurRemoteIV;
        this.callingVS = callingVS;
        this.closeIV = closeIV;
        this.durationTV = durationTV;
        this.freeCardView = freeCardView;
        this.fullscreenMaskContainer = fullscreenMaskContainer;
        this.giftBroadcastPV = giftBroadcastPV;
        this.insufficientBalanceVS = insufficientBalanceVS;
        this.livingVS = livingVS;
        this.menuIV = menuIV;
        this.nicknameTV = nicknameTV;
        this.statusBar = statusBar;
        this.switchFloatWindowIV = switchFloatWindowIV;
        this.tipsTV = tipsTV;
    }
}
