/*
 * Looks up the two required children of the family_top_toast_view layout, a count text and an
 * image, and keeps them with the LinearLayout root. inflate builds the view unattached and passes
 * it to bind. bind finds each child by id and throws if one is absent.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;

public final class FamilyTopToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView applyCountTv;

  @NonNull
  public final AppCompatImageView goApplicantsIv;

  private FamilyTopToastViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView applyCountTv, @NonNull AppCompatImageView goApplicantsIv) {
    this.rootView = rootView;
    this.applyCountTv = applyCountTv;
    this.goApplicantsIv = goApplicantsIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTopToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyTopToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. With
    // false, the view is returned unattached whatever parent is.
    View root = inflater.inflate(R.layout.family_top_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTopToastViewBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when no descendant has the id, and that null is turned into
    // an exception naming the missing resource.
    AppCompatTextView applyCountTv = ViewBindings.findChildViewById(rootView, R.id.applyCountTv);
    if (applyCountTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.applyCountTv));
    }
    AppCompatImageView goApplicantsIv = ViewBindings.findChildViewById(rootView, R.id.goApplicantsIv);
    if (goApplicantsIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.goApplicantsIv));
    }
    // The cast requires the root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new FamilyTopToastViewBinding((LinearLayout) rootView, applyCountTv, goApplicantsIv);
  }
}
