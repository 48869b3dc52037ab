package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Views of one sent gift message row: the received gift row's views plus sendFailedIV and
 * sendingPB. The constructor stores each argument into the field of the same name.
 */
public abstract class FamilyChatItemMessageGiftSentBinding extends ViewDataBinding {
  public static final int includeId = 0;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final View giftBackgroundView;

  @NonNull
  public final View contentBackgroundView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ShapeableImageView receiverAvatarIv;

  @NonNull
  public final ImageView sendFailedIV;

  @NonNull
  public final ProgressBar sendingPB;

  /**
   * Comes last in the constructor, after the send-state views, unlike the received gift row where
   * it follows receiverAvatarIv.
   */
  @NonNull
  public final TextView contentTv;

  public FamilyChatItemMessageGiftSentBinding(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, View giftBackgroundView,
      View contentBackgroundView, TextView titleTv, ImageView giftIconIv,
      FamilyChatProfileItemView profileView, ShapeableImageView receiverAvatarIv,
      ImageView sendFailedIV, ProgressBar sendingPB, TextView contentTv) {
    // Zero observed local fields means no field listener is attached, so only invalidateAll
    // triggers a rebind.
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.giftBackgroundView = giftBackgroundView;
    this.contentBackgroundView = contentBackgroundView;
    this.titleTv = titleTv;
    this.giftIconIv = giftIconIv;
    this.profileView = profileView;
    this.receiverAvatarIv = receiverAvatarIv;
    this.sendFailedIV = sendFailedIV;
    this.sendingPB = sendingPB;
    this.contentTv = contentTv;
  }
}
