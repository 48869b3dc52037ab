package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;

/**
 * Row binding for a manager entry. The four view references are fixed at construction.
 */
public abstract class FamilyItemDetailManagerBinding extends ViewDataBinding {
    @NonNull
    public final FamilyAvatarView avatarView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final View lineView;

    @NonNull
    public final FamilyRoleView roleView;

    public FamilyItemDetailManagerBinding(DataBindingComponent _bindingComponent, View _root,
            FamilyAvatarView avatarView, TextView nameTextView, View lineView, FamilyRoleView roleView) {
        // Zero observable fields are registered, so no field changes are tracked for this row.
        super((Object) _bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameTextView = nameTextView;
        this.lineView = lineView;
        this.roleView = roleView;
    }
}
