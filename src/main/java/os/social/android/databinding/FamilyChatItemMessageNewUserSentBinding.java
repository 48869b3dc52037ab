/*
 * Holds a view binding for the layout of a sent message that introduces a new user, with the same
 * three views as the received variant. The inflate methods build the layout from
 * R.layout.family_chat_item_message_new_user_sent and pass the root to bind. bind constructs the
 * concrete subclass, which finds the avatar, new-user and profile views by id and stores them in
 * the final fields. No data variables are tracked.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatItemNewUserView;
import os.social.android.family.view.FamilyChatProfileItemView;

public abstract class FamilyChatItemMessageNewUserSentBinding extends ViewDataBinding {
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

  public FamilyChatItemMessageNewUserSentBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView,
      FamilyChatItemNewUserView newUserView,
      FamilyChatProfileItemView profileView) {
    // A local field count of 0 means no observable fields are watched by this binding.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.newUserView = newUserView;
    this.profileView = profileView;
  }

  @NonNull
  public static FamilyChatItemMessageNewUserSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true and
    // parent is non-null, so a null parent never causes a failure.
    View view = inflater.inflate(R.layout.family_chat_item_message_new_user_sent, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageNewUserSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageNewUserSentBinding bind(@NonNull View view) {
    // A null component is passed, so no custom binding component is involved.
    return new FamilyChatItemMessageNewUserSentBindingImpl(null, view);
  }
}
