package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatItemNewUserView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Views of a received row for a new user: avatar, profile header and the new-user view. No
 * variables are bound.
 */
public abstract class FamilyChatItemMessageNewUserReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final FamilyChatItemNewUserView newUserView;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageNewUserReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView,
      FamilyChatItemNewUserView newUserView,
      FamilyChatProfileItemView profileView) {
    // Zero local fields, so no observable objects are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.newUserView = newUserView;
    this.profileView = profileView;
  }
}
