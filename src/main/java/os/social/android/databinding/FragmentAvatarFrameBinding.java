/*
 * Holds typed references to the avatar frame screen's views: a wear button, a ShapeableImageView,
 * an AvatarLottieView and a RecyclerView. A subclass looks the views up in the inflated layout and
 * passes them to the constructor. This class only stores them in final fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.lottie.AvatarLottieView;

public abstract class FragmentAvatarFrameBinding extends ViewDataBinding {

    @NonNull
    public final Button btnWear;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AvatarLottieView avatarFrameView;

    @NonNull
    public final RecyclerView frameList;

    public FragmentAvatarFrameBinding(
            DataBindingComponent component,
            View view,
            final Button btnWear,
            final ShapeableImageView ivAvatar,
            final AvatarLottieView avatarFrameView,
            final RecyclerView frameList) {
        // The third argument is the local field count. Passing 0 means ViewDataBinding tracks no
        // observable fields, so field changes never schedule a rebind.
        super((Object) component, view, 0);
        this.btnWear = btnWear;
        this.ivAvatar = ivAvatar;
        this.avatarFrameView = avatarFrameView;
        this.frameList = frameList;
    }
}
