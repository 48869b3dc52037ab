package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Views of one received gift message row. giftBackgroundView and contentBackgroundView are typed
 * as plain View; the implementation gives both a styled background.
 */
public abstract class FamilyChatItemMessageGiftReceivedBinding extends ViewDataBinding {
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
  public final TextView contentTv;

  public FamilyChatItemMessageGiftReceivedBinding(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, View giftBackgroundView,
      View contentBackgroundView, TextView titleTv, ImageView giftIconIv,
      FamilyChatProfileItemView profileView, ShapeableImageView receiverAvatarIv,
      TextView contentTv) {
    // Zero observed local fields, so only invalidateAll schedules a rebind.
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.giftBackgroundView = giftBackgroundView;
    this.contentBackgroundView = contentBackgroundView;
    this.titleTv = titleTv;
    this.giftIconIv = giftIconIv;
    this.profileView = profileView;
    this.receiverAvatarIv = receiverAvatarIv;
    this.contentTv = contentTv;
  }
}
