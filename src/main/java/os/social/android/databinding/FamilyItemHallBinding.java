package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * One family row of the family hall.
 */
public abstract class FamilyItemHallBinding extends ViewDataBinding {
  @NonNull
  public final View descCL;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView operateTv;

  public FamilyItemHallBinding(DataBindingComponent _bindingComponent, View _root, View descCL,
      TextView titleTv, ShapeableImageView coverIv, TextView nameTv, View divider, TextView genderTv,
      TextView descTv, TextView timeTv, TextView operateTv) {
    super(_bindingComponent, _root, 0);
    this.descCL = descCL;
    this.titleTv = titleTv;
    this.coverIv = coverIv;
    this.nameTv = nameTv;
    this.divider = divider;
    this.genderTv = genderTv;
    this.descTv = descTv;
    this.timeTv = timeTv;
    this.operateTv = operateTv;
  }
}
