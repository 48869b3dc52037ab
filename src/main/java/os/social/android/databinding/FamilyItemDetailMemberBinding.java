package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;

/**
 * Row binding for a member entry. dividerView is typed as a plain View.
 */
public abstract class FamilyItemDetailMemberBinding extends ViewDataBinding {
    @NonNull
    public final FamilyAvatarView avatarView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView realCertificationView;

    public FamilyItemDetailMemberBinding(DataBindingComponent _bindingComponent, View _root,
            FamilyAvatarView avatarView, TextView nameTextView,
            TextView subtitleTextView, View dividerView, ImageView realCertificationView) {
        // Zero observable fields are registered, and onFieldChange in the implementation never
        // reports a change.
        super((Object) _bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameTextView = nameTextView;
        this.subtitleTextView = subtitleTextView;
        this.dividerView = dividerView;
        this.realCertificationView = realCertificationView;
    }
}
