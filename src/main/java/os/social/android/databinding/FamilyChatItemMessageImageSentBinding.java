package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Views of a sent image message row. Besides the views of the received row, it holds a failure
 * icon and a progress bar for the sending state.
 */
public abstract class FamilyChatItemMessageImageSentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ImageView sendFailedView;

  @NonNull
  public final ProgressBar sendingProgressBar;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageImageSentBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, ImageView imageView,
      FamilyChatProfileItemView profileView, ImageView sendFailedView,
      ProgressBar sendingProgressBar) {
    // Zero local fields, so no observable object is registered for change callbacks.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.profileView = profileView;
    this.sendFailedView = sendFailedView;
    this.sendingProgressBar = sendingProgressBar;
  }
}
