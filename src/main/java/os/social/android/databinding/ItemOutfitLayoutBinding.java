/*
 * Abstract binding for an item with two shapeable images and three texts named cover, thumb,
 * title, subtitle and price, storing the views a subclass passes in.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemOutfitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final ShapeableImageView thumbView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  public ItemOutfitLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView coverView, ShapeableImageView thumbView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView priceView) {
    // Zero observed local fields are declared, and the component goes up as a plain Object.
    super((Object) _bindingComponent, _root, 0);
    // Each view is stored as passed, so the constructor argument order decides which view each
    // field names.
    this.coverView = coverView;
    this.thumbView = thumbView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

}
