package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.ChatLottieView;

/**
 * Data binding of a sent audio message item.
 */
public abstract class ChatItemMessageAudioSentBinding extends ViewDataBinding {
    /**
     * No observable local fields are tracked. This must equal the 0 passed to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The view object representing to the avatar image.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * The view object representing to the content layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The view object representing to the content text.
     */
    @NonNull
    public final TextView contentText;

    /**
     * The view object representing to the icon image.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The view object representing to the audio icon animation.
     */
    @NonNull
    public final ChatLottieView iconAnimation;

    /**
     * The view object representing to send failed icon.
     */
    @NonNull
    public final ImageView sendFailedImage;

    /**
     * The view object representing to sending progress.
     */
    @NonNull
    public final ProgressBar sendingProgress;

    /**
     * Unlike the received audio item, this binding has no diamond stub, bubble or message
     * variable. The send failed image and sending progress are extra.
     */
    public ChatItemMessageAudioSentBinding(DataBindingComponent bindingComponent, View root, ImageView avatarImage, ConstraintLayout contentLayout, TextView contentText, ImageView iconImage, ChatLottieView iconAnimation, ImageView sendFailedImage, ProgressBar sendingProgress) {
        // 0 observable local fields, matching LOCAL_FIELD_COUNT.
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.iconImage = iconImage;
        this.iconAnimation = iconAnimation;
        this.sendFailedImage = sendFailedImage;
        this.sendingProgress = sendingProgress;
    }
}
