/*
 * Holds the single ShapeableImageView of a home photo item, with no data-bound variable, and
 * inflates it from home_item_photo through DataBindingUtil. The constructor stores the view as
 * passed and registers no observable fields with ViewDataBinding.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeItemPhotoBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    @NonNull
    public final ShapeableImageView photoIV;

    public HomeItemPhotoBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView photoIV) {
        super((Object) _bindingComponent, _root, 0);
        this.photoIV = photoIV;
    }

  @NonNull
  public static HomeItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to HomeItemPhotoBinding on return, so a mapper that creates
    // another type fails here.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_photo, root, attachToRoot);
  }
}
