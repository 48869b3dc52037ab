/*
 * Binds the avatar image and its frame view, which the family_view_avatar layout adds into an
 * existing parent. inflate attaches the layout's views straight to parent, then bind searches
 * parent for both ids, so parent itself becomes the binding's root.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.R;
import os.social.android.widget.lottie.AvatarLottieView;

public final class FamilyViewAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final AvatarLottieView avatarFrameIv;

  private FamilyViewAvatarBinding(@NonNull View rootView, @NonNull ShapeableImageView avatarIv, @NonNull AvatarLottieView avatarFrameIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarFrameIv = avatarFrameIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.family_view_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewAvatarBinding bind(@NonNull View rootView) {
    // A missing avatarIv or avatarFrameIv aborts binding with an exception naming that id.
    ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatarIv);
    if (avatarIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarIv));
    }
    AvatarLottieView avatarFrameIv = ViewBindings.findChildViewById(rootView, R.id.avatarFrameIv);
    if (avatarFrameIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarFrameIv));
    }
    return new FamilyViewAvatarBinding(rootView, avatarIv, avatarFrameIv);
  }
}
