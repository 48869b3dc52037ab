/*
 * Holds the views of a moments_detail_item row: an ImageView, a rename-status AppCompatImageView,
 * a VipLevelView, a VipNickNameView, a nested RecyclerView and several text views. There are no
 * bindable variables, so callers fill these views themselves. inflate resolves the layout through
 * DataBindingUtil, which builds the subclass that maps the views into the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;

public abstract class MomentsDetailItemBinding extends ViewDataBinding {
  /**
   * Assigned zero in the static block because this layout observes no fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRenameStatus;

  @NonNull
  public final VipLevelView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGreetOrChat;

  @NonNull
  public final VipNickNameView tvNickname;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvViewers;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MomentsDetailItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView ivAvatar, AppCompatImageView ivRenameStatus,
      VipLevelView ivVip, RecyclerView recyclerView, AppCompatTextView tvAge,
      TextView tvContent, TextView tvGreetOrChat, VipNickNameView tvNickname, TextView tvPublishTime,
      TextView tvViewers) {
    // Passes zero as the observed-field count, which matches LOCAL_FIELD_COUNT.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivRenameStatus = ivRenameStatus;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvGreetOrChat = tvGreetOrChat;
    this.tvNickname = tvNickname;
    this.tvPublishTime = tvPublishTime;
    this.tvViewers = tvViewers;
  }

  @NonNull
  public static MomentsDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root at once. A RecyclerView view holder needs
    // false here, because RecyclerView adds the row itself.
    return DataBindingUtil.inflate(inflater, R.layout.moments_detail_item, root, attachToRoot);
  }
}
