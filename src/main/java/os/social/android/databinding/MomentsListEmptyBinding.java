/*
 * Abstract data-binding base for the empty moments list view. It holds the image and the two title
 * views, and inflate builds it from moments_list_empty through DataBindingUtil, which returns the
 * concrete subclass for that layout.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MomentsListEmptyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvFirstTitle;

    @NonNull
    public final TextView tvSecondTitle;

    public MomentsListEmptyBinding(DataBindingComponent bindingComponent, View view, ImageView ivEmpty, TextView tvFirstTitle, TextView tvSecondTitle) {
        // The final 0 is the count of observable local fields, so none of these views is watched
        // for changes.
        super((Object) bindingComponent, view, 0);
        this.ivEmpty = ivEmpty;
        this.tvFirstTitle = tvFirstTitle;
        this.tvSecondTitle = tvSecondTitle;
    }

    public static final int defaultIndex = 0;

  @NonNull
  public static MomentsListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return DataBindingUtil.inflate(inflater, R.layout.moments_list_empty, root, attachToRoot);
  }
}
