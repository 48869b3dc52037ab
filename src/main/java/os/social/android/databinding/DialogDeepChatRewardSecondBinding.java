package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.chat.deep_chat.DeepChatRewardItemView;
import os.social.android.widget.lottie.ChatLottieView;

/**
 * View binding for the second reward dialog: three reward items, an animation, an icon, texts and
 * a divider. The root is rootView.
 */
public final class DialogDeepChatRewardSecondBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final ChatLottieView lottieView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DeepChatRewardItemView firstRewardItem;

    @NonNull
    public final DeepChatRewardItemView secondRewardItem;

    @NonNull
    public final DeepChatRewardItemView thirdRewardItem;

    @NonNull
    public final View divider;

    /**
     * Both layouts are ConstraintLayout and the three reward items share one type, so their
     * argument order is not checked. Keep rootView first, since getRoot returns it.
     */
    public DialogDeepChatRewardSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconIv, @NonNull ChatLottieView lottieView, @NonNull DeepChatRewardItemView firstRewardItem, @NonNull DeepChatRewardItemView secondRewardItem, @NonNull DeepChatRewardItemView thirdRewardItem, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconIv = iconIv;
        this.lottieView = lottieView;
        this.firstRewardItem = firstRewardItem;
        this.secondRewardItem = secondRewardItem;
        this.thirdRewardItem = thirdRewardItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
