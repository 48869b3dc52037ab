/*
 * Holds typed references to the five views of the family_item_detail_member layout. The inflate
 * overloads create the view, optionally add it to parent, and pass it to bind, which builds a
 * FamilyItemDetailMemberBindingImpl. That class maps the views and schedules their shape styling.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;

/**
 * Row binding for a member entry. onlineView is typed as a plain View.
 */
public abstract class FamilyItemDetailMemberBinding extends ViewDataBinding {
    @NonNull
    public final FamilyAvatarView avatarView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final View onlineView;

    @NonNull
    public final ImageView realCertificationIv;

    public FamilyItemDetailMemberBinding(DataBindingComponent _bindingComponent, View _root,
            FamilyAvatarView avatarView, TextView nameTextView,
            TextView subtitleTextView, View onlineView, ImageView realCertificationIv) {
        // Zero means no observable fields are tracked for this row.
        super((Object) _bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameTextView = nameTextView;
        this.subtitleTextView = subtitleTextView;
        this.onlineView = onlineView;
        this.realCertificationIv = realCertificationIv;
    }

  @NonNull
  public static FamilyItemDetailMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because the explicit addView below
    // does the attaching. A null parent skips that step.
    View view = inflater.inflate(R.layout.family_item_detail_member, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyItemDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemDetailMemberBinding bind(@NonNull View view) {
    // Creates a new Impl on each call with no binding component.
    return new FamilyItemDetailMemberBindingImpl(null, view);
  }
}
