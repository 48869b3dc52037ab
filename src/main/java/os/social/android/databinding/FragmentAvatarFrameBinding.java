package os.social.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.lottie.AvatarLottieView;

/**
 * Binding for the avatar frame screen: preview image, animated frame overlay, frame list and wear
 * button. No observable fields are tracked.
 */
public abstract class FragmentAvatarFrameBinding extends ViewDataBinding {

    @NonNull
    public final Button wearButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AvatarLottieView avatarFrameView;

    @NonNull
    public final RecyclerView frameList;

    public FragmentAvatarFrameBinding(
            DataBindingComponent component,
            View view,
            final Button wearButton,
            final ShapeableImageView avatarImage,
            final AvatarLottieView avatarFrameView,
            final RecyclerView frameList) {
        super((Object) component, view, 0);
        this.wearButton = wearButton;
        this.avatarImage = avatarImage;
        this.avatarFrameView = avatarFrameView;
        this.frameList = frameList;
    }
}
