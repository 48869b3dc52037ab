/*
 * Holds typed references to nine views of one layout so activity code can reach them without
 * lookups. A subclass locates the views and hands them to the constructor. The constructor stores
 * each view in a final public field, and ViewDataBinding drives any rebinding from then on.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityFamilyCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeBgIv;

  @NonNull
  public final ImageView badgeBottomIv;

  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final TextView createDescTv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final View statusBar;

  /**
   * Parameters after _root arrive in field order, as the subclass supplies them positionally.
   */
  public ActivityFamilyCreateBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView badgeBgIv, ImageView badgeBottomIv, Group badgeGroup, TextView badgeTv,
      ShapeableImageView coverIv, TextView createDescTv, TextView createTv, EditText nameEdt,
      View statusBar) {
    // Passes 0 as the local field count, matching a binding that observes no fields. The
    // subclass's onFieldChange always returns false.
    super((Object) _bindingComponent, _root, 0);
    // Fields are assigned in parameter order. The subclass's super call must pass views in that
    // same order, or a field receives a view meant for another role; the casts catch this only
    // where the types differ.
    this.badgeBgIv = badgeBgIv;
    this.badgeBottomIv = badgeBottomIv;
    this.badgeGroup = badgeGroup;
    this.badgeTv = badgeTv;
    this.coverIv = coverIv;
    this.createDescTv = createDescTv;
    this.createTv = createTv;
    this.nameEdt = nameEdt;
    this.statusBar = statusBar;
  }
}
