/*
 * Holds the three views of a mode item as final fields set once in the constructor: two
 * ShapeableImageViews, ivBg and ivSelect, and the tvMicCount text.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaModeItemBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ShapeableImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvMicCount;

  public CylaRaModeItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView ivBg, ShapeableImageView ivSelect,
      AppCompatTextView tvMicCount) {
    // No observable fields are registered, and the views are stored as given.
    super((Object) _bindingComponent, _root, 0);
    this.ivBg = ivBg;
    this.ivSelect = ivSelect;
    this.tvMicCount = tvMicCount;
  }
}
