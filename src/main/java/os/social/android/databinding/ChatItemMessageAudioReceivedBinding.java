package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import os.android.im.bean.OSIMMessage;
import os.social.android.widget.lottie.ChatLottieView;

/**
 * Data binding of a received audio message item.
 */
public abstract class ChatItemMessageAudioReceivedBinding extends ViewDataBinding {
    /**
     * No observable local fields are tracked. This must stay equal to the 0 passed to the
     * superclass constructor.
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
     * The stub of the diamond view.
     */
    @NonNull
    public final ViewStubProxy diamondStub;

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
     * The view object representing to the bubble view.
     */
    @NonNull
    public final View bubbleView;

    /**
     * The message shown by this item.
     */
    @Bindable
    public OSIMMessage message;

    public ChatItemMessageAudioReceivedBinding(DataBindingComponent bindingComponent, View root, ImageView avatarImage, ConstraintLayout contentLayout, TextView contentText, ViewStubProxy diamondStub, ImageView iconImage, ChatLottieView iconAnimation, View bubbleView) {
        // 0 is the number of observable local fields watched for changes.
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        // The diamond view sits behind a stub proxy, so its inner binding is null until the stub
        // has been inflated.
        this.diamondStub = diamondStub;
        this.iconImage = iconImage;
        this.iconAnimation = iconAnimation;
        this.bubbleView = bubbleView;
    }

    /**
     * The message may be null, as the annotation allows.
     */
    public abstract void setMessage(@Nullable OSIMMessage message);
}
