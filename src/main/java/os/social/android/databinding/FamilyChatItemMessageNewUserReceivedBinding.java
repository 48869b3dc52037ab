/*
 * Holds a view binding for the layout of a received message that introduces a new user. It exposes
 * the avatar, the new-user view and the profile view as final fields. The inflate methods create
 * the layout and call bind, which constructs the concrete subclass. That subclass finds the three
 * views by id and fills these fields. Callers fill the views themselves, because the binding
 * tracks no variables or observable fields.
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
    // Zero local fields are passed, so the base class creates no listeners for observable data.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.newUserView = newUserView;
    this.profileView = profileView;
  }

  @NonNull
  public static FamilyChatItemMessageNewUserReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView only when attachToParent is true and parent is
    // non-null gives the same result as attaching directly, without failing on a null parent.
    View view = inflater.inflate(R.layout.family_chat_item_message_new_user_received, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageNewUserReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageNewUserReceivedBinding bind(@NonNull View view) {
    return new FamilyChatItemMessageNewUserReceivedBindingImpl(null, view);
  }
}
