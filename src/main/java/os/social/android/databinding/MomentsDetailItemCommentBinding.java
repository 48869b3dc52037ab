/*
 * Holds the views of a moments_detail_item_comment row: a ShapeableImageView, an ImageView named
 * ivMore, an AppCompatTextView nickname beside a rename-status image, and age, content and
 * publish-time text. With no bindable variables, callers fill these views directly. inflate
 * resolves the layout through DataBindingUtil, which builds the subclass that maps the views into
 * the constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class MomentsDetailItemCommentBinding extends ViewDataBinding {
  /**
   * Zero, assigned in the static block, because this row observes no fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRenameStatus;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublishTime;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MomentsDetailItemCommentBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ShapeableImageView ivAvatar,
      ImageView ivMore, AppCompatImageView ivRenameStatus, AppCompatTextView tvNickname,
      TextView tvAge, TextView tvContent, TextView tvPublishTime) {
    // The zero observed-field count matches LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivRenameStatus = ivRenameStatus;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvPublishTime = tvPublishTime;
  }

  @NonNull
  public static MomentsDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root immediately. RecyclerView view holders must
    // pass false, because RecyclerView attaches rows itself.
    return DataBindingUtil.inflate(inflater, R.layout.moments_detail_item_comment, root, attachToRoot);
  }
}
