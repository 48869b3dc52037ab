/*
 * Binds the children of a VipLevelView, inflating its layout into that view and requiring the
 * ivVip image.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;

import os.social.android.widget.VipLevelView;

public final class ViewVipLevelBinding implements ViewBinding {
  @NonNull
  public final VipLevelView vipLevelView;

  @NonNull
  public final AppCompatImageView ivVip;

  public ViewVipLevelBinding(@NonNull VipLevelView vipLevelView, @NonNull AppCompatImageView ivVip) {
    this.vipLevelView = vipLevelView;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return vipLevelView;
  }

  /** Inflates the layout's children into parent, a VipLevelView, and binds them. */
  @NonNull
  public static ViewVipLevelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent, this inflate overload attaches the layout's children to parent.
    inflater.inflate(R.layout.view_vip_level, parent);
    // parent must be the VipLevelView itself, since bind casts the root to that type.
    return bind(parent);
  }

  @NonNull
  public static ViewVipLevelBinding bind(@NonNull View rootView) {
    AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, R.id.ivVip);
    // A missing ivVip throws with its resource name, so no binding is produced with a null field.
    if (ivVip == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivVip)));
    }
    return new ViewVipLevelBinding((VipLevelView) rootView, ivVip);
  }
}
