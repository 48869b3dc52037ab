/*
 * A view binding for the family detail title bar, inflated straight into a required parent.
 * inflate adds the layout's views to the parent and binds on it, so getRoot is the parent. bind
 * resolves five children by id in declaration order, throwing a NullPointerException that names
 * the first missing one.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;

public final class FamilyDetailTitleBarBinding implements ViewBinding {
  /**
   * Either the view given to bind or, via inflate, the parent the layout's views were added into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView manageCenterIv;

  @NonNull
  public final ImageView manageCenterBadgeIv;

  @NonNull
  public final ImageView endIV;

  private FamilyDetailTitleBarBinding(@NonNull View rootView, @NonNull ImageView backIV, @NonNull TextView titleTV, @NonNull ImageView manageCenterIv, @NonNull ImageView manageCenterBadgeIv, @NonNull ImageView endIV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.titleTV = titleTV;
    this.manageCenterIv = manageCenterIv;
    this.manageCenterBadgeIv = manageCenterBadgeIv;
    this.endIV = endIV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent"; the inflate below needs a parent to add views to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(resource, root) with a non-null root attaches the inflated views to that root.
    inflater.inflate(R.layout.family_detail_title_bar, parent);
    // Binds on the parent because the title bar's views now live inside it.
    return bind(parent);
  }

  @NonNull
  public static FamilyDetailTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup runs before the constructor, so no binding is created unless all five views
    // exist.
    ImageView backIV = ViewBindings.findChildViewById(rootView, R.id.backIV);
    if (backIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backIV));
    }
    TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
    if (titleTV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleTV));
    }
    ImageView manageCenterIv = ViewBindings.findChildViewById(rootView, R.id.manageCenterIv);
    if (manageCenterIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.manageCenterIv));
    }
    ImageView manageCenterBadgeIv = ViewBindings.findChildViewById(rootView, R.id.manageCenterBadgeIv);
    if (manageCenterBadgeIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.manageCenterBadgeIv));
    }
    ImageView endIV = ViewBindings.findChildViewById(rootView, R.id.endIV);
    if (endIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.endIV));
    }
    // Arguments follow the field order; rootView is kept uncast as a View.
    return new FamilyDetailTitleBarBinding(rootView, backIV, titleTV, manageCenterIv, manageCenterBadgeIv, endIV);
  }
}
