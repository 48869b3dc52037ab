package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding for three avatar images under one ConstraintLayout root.
 */
public final class LayoutFamilyNumbersAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView firstAvatar;
    @NonNull
    public final AppCompatImageView secondAvatar;
    @NonNull
    public final AppCompatImageView thirdAvatar;

    /**
     * All three avatars share a type. Their order here is the only thing that decides which image
     * lands in which field.
     */
    public LayoutFamilyNumbersAvatarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView firstAvatar, @NonNull AppCompatImageView secondAvatar, @NonNull AppCompatImageView thirdAvatar) {
        this.rootLayout = root;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
