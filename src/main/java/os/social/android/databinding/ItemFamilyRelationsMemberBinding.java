/*
 * Abstract binding for a family relations member row with its avatar, nickname, real-name and tag
 * views. The inflate overloads inflate the row without attaching it, add it to the parent when
 * asked, and then call bind. bind wraps the view in the concrete binding with no binding
 * component.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;

public abstract class ItemFamilyRelationsMemberBinding extends ViewDataBinding {
  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final AppCompatTextView nicknameView;

  @NonNull
  public final AppCompatTextView realNameView;

  @NonNull
  public final AppCompatTextView tagView;

  public ItemFamilyRelationsMemberBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, AppCompatTextView nicknameView,
      AppCompatTextView realNameView, AppCompatTextView tagView) {
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
    this.realNameView = realNameView;
    this.tagView = tagView;
  }

  @NonNull
  public static ItemFamilyRelationsMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself rather than parent, so bind always
    // receives the row view.
    View view = inflater.inflate(R.layout.item_family_relations_member, parent, false);
    // A null parent skips attaching even when attachToParent is true.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFamilyRelationsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRelationsMemberBinding bind(@NonNull View view) {
    return new ItemFamilyRelationsMemberBindingImpl(null, view);
  }
}
