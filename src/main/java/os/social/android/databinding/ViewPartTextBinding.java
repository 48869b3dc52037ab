/*
 * Binds a ConstraintLayout that holds an arrow image and two text views, looking up each child by
 * id and failing fast if any is missing.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;

public final class ViewPartTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivArrowPrefix;

  @NonNull
  public final AppCompatTextView tvPart;

  @NonNull
  public final AppCompatTextView tvPartArrow;

  public ViewPartTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ivArrowPrefix,
      @NonNull AppCompatTextView tvPart, @NonNull AppCompatTextView tvPartArrow) {
    this.rootLayout = rootLayout;
    this.ivArrowPrefix = ivArrowPrefix;
    this.tvPart = tvPart;
    this.tvPartArrow = tvPartArrow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewPartTextBinding bind(@NonNull View rootView) {
    // Order matters: indexes 0, 1 and 2 are cast below to ivArrowPrefix, tvPart and tvPartArrow.
    int[] ids = {R.id.ivArrowPrefix, R.id.tvPart, R.id.tvPartArrow};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches rootView's descendants for the id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Stops at the first missing view and names its resource in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ViewPartTextBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0],
        (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
  }
}
