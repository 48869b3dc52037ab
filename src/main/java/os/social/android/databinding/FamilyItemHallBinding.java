/*
 * Abstract data binding for one row of the family hall list, holding nine views as final public
 * fields, including the background, cover, name, country, divider, gender-share and member-count
 * texts, notice and join button. inflate hands family_item_hall to DataBindingUtil, which builds
 * the concrete subclass and returns it typed as this class. No variables are declared, so callers
 * fill each view directly.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

/**
 * One family row of the family hall.
 */
public abstract class FamilyItemHallBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView genderPercentView;

  @NonNull
  public final TextView membersCountView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView joinButton;

  public FamilyItemHallBinding(DataBindingComponent _bindingComponent, View _root, View backgroundView,
      TextView countryView, ShapeableImageView coverImage, TextView nameView, View dividerView, TextView genderPercentView,
      TextView membersCountView, TextView noticeView, TextView joinButton) {
    // 0 local fields: the row observes nothing, so every update comes from the caller.
    super(_bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.countryView = countryView;
    this.coverImage = coverImage;
    this.nameView = nameView;
    this.dividerView = dividerView;
    this.genderPercentView = genderPercentView;
    this.membersCountView = membersCountView;
    this.noticeView = noticeView;
    this.joinButton = joinButton;
  }

  @NonNull
  public static FamilyItemHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass false: the list attaches item views itself and rejects a view
    // that already has a parent. With true, the row is added to root at once.
    return DataBindingUtil.inflate(inflater, R.layout.family_item_hall, root, attachToRoot);
  }
}
