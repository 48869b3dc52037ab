/*
 * Holds typed references to the four views of the family_item_detail_manager layout. Every inflate
 * path ends in bind, which wraps the root in a new FamilyItemDetailManagerBindingImpl with a null
 * binding component.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;

public abstract class FamilyItemDetailManagerBinding extends ViewDataBinding {
    @NonNull
    public final FamilyAvatarView avatarView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final View onlineView;

    @NonNull
    public final FamilyRoleView roleView;

    public FamilyItemDetailManagerBinding(DataBindingComponent _bindingComponent, View _root,
            FamilyAvatarView avatarView, TextView nameTextView, View onlineView, FamilyRoleView roleView) {
        // The 0 registers no observable local fields for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameTextView = nameTextView;
        this.onlineView = onlineView;
        this.roleView = roleView;
    }

  @NonNull
  public static FamilyItemDetailManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true and
    // parent is non-null. Otherwise it is returned detached, with layout params taken from parent
    // when one is given.
    View view = inflater.inflate(R.layout.family_item_detail_manager, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyItemDetailManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemDetailManagerBinding bind(@NonNull View view) {
    return new FamilyItemDetailManagerBindingImpl(null, view);
  }
}
