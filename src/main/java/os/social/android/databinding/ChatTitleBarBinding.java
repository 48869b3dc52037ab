/*
 * Holds the views of the chat title bar, rooted at a ChatTitleBar, as public final fields filled
 * once by the constructor. No lookup is done here, so whoever builds it must pass in views already
 * found.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.chat.view.ChatTitleBar;

public final class ChatTitleBarBinding implements ViewBinding {
    @NonNull
    public final ChatTitleBar rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final ShapeableImageView leftAvatarIv;

    @NonNull
    public final ShapeableImageView rightAvatarIv;

    @NonNull
    public final ImageView rightIconIv;

    @NonNull
    public final View sweetBg;

    /**
     * A ConstraintLayout Group, so a visibility change on it also applies to each view it
     * references in the layout.
     */
    @NonNull
    public final Group sweetGroup;

    @NonNull
    public final TextView sweetTv;

    @NonNull
    public final ImageView sweetView;

    @NonNull
    public final TextView tipsTV;

    @NonNull
    public final TextView titleTV;

    public ChatTitleBarBinding(@NonNull ChatTitleBar rootView, @NonNull ImageView backIV,
            @NonNull ShapeableImageView leftAvatarIv, @NonNull ShapeableImageView rightAvatarIv,
            @NonNull ImageView rightIconIv, @NonNull View sweetBg, @NonNull Group sweetGroup,
            @NonNull TextView sweetTv, @NonNull ImageView sweetView, @NonNull TextView tipsTV,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.leftAvatarIv = leftAvatarIv;
        this.rightAvatarIv = rightAvatarIv;
        this.rightIconIv = rightIconIv;
        this.sweetBg = sweetBg;
        this.sweetGroup = sweetGroup;
        this.sweetTv = sweetTv;
        this.sweetView = sweetView;
        this.tipsTV = tipsTV;
        this.titleTV = titleTV;
    }

    /**
     * Returns the ChatTitleBar itself, typed as View to match ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
