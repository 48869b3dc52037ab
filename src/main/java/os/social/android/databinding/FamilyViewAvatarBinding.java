package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.widget.lottie.AvatarLottieView;

/**
 * getRoot returns avatarView, so the avatar view passed in also serves as the binding's root.
 */
public final class FamilyViewAvatarBinding implements ViewBinding {
    @NonNull
    public final FamilyAvatarView avatarView;

    @NonNull
    public final AvatarLottieView lottieView;

    @NonNull
    public final ShapeableImageView imageView;

    public FamilyViewAvatarBinding(@NonNull FamilyAvatarView avatarView,
            @NonNull AvatarLottieView lottieView,
            @NonNull ShapeableImageView imageView) {
        this.avatarView = avatarView;
        this.lottieView = lottieView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return avatarView;
    }
}
