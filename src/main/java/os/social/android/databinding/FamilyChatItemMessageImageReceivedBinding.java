package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Holds the views of a received image message row: avatar, image and profile header. It exposes no
 * bindable variables.
 */
public abstract class FamilyChatItemMessageImageReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  static {
    // Zero means no default flags are set.
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageImageReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, ImageView imageView,
      FamilyChatProfileItemView profileView) {
    // Zero local fields, so no observable objects are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.profileView = profileView;
  }
}
