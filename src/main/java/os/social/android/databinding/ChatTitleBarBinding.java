package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.chat.view.ChatTitleBar;

/**
 * Holds the views of the chat title bar. Every reference is final and set once by the constructor.
 */
public final class ChatTitleBarBinding implements ViewBinding {
    @NonNull
    public final ChatTitleBar rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView badgeImage;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group. Setting its visibility changes every view it references together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView sweetText;

    @NonNull
    public final TextView titleText;

    public ChatTitleBarBinding(@NonNull ChatTitleBar rootView, @NonNull ImageView backIcon,
            @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView badgeImage,
            @NonNull ImageView closeIcon, @NonNull View divider, @NonNull Group contentGroup,
            @NonNull TextView subtitleText, @NonNull ImageView endIcon, @NonNull TextView sweetText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.contentGroup = contentGroup;
        this.subtitleText = subtitleText;
        this.endIcon = endIcon;
        this.sweetText = sweetText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
