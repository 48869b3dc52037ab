/*
 * Abstract data-binding holder for one visitor row, keeping a root layout, avatar and status
 * images, and age, nickname and description texts. inflate delegates to DataBindingUtil for
 * vip_visitor_item, and the constructor stores the views by parameter name.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import os.social.android.R;

/**
 * One visitor row of the visitor list.
 */
public abstract class VipVisitorItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRenameStatus;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvDesc;

  /**
   * The parameter order puts tvDesc before tvNickname, the reverse of the field order, and the
   * assignments go by name. A caller must therefore pass the description view fifth and the
   * nickname view last. Both are TextView, so a mix-up still compiles.
   */
  public VipVisitorItemBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
      ImageView ivAvatar, AppCompatImageView ivRenameStatus, AppCompatTextView tvAge, TextView tvDesc,
      TextView tvNickname) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivRenameStatus = ivRenameStatus;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static VipVisitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.vip_visitor_item, root, attachToRoot);
  }
}
