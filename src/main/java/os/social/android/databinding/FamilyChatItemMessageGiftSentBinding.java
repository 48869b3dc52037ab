/*
 * Gives typed access to the views of a sent gift chat item. It has the same fields as the received
 * gift item, with tvTo where that one has tvFrom, plus a failure icon and a progress bar. inflate
 * builds the layout against an optional parent, attaches it only on request with a non-null
 * parent, and returns bind's result, which wraps the view in the concrete subclass. The
 * constructor keeps each of the ten views in the final field of the same name.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public abstract class FamilyChatItemMessageGiftSentBinding extends ViewDataBinding {
  public static final int includeId = 0;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final View giftBackgroundView;

  @NonNull
  public final View contentBackgroundView;

  @NonNull
  public final TextView tvTo;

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

  @NonNull
  public final TextView tvGiftAndAmount;

  /**
   * Order matters, because the subclass passes slots 1 to 10 by position. The two View parameters,
   * and giftIconIv with sendFailedIV, would accept each other's arguments without a compile error.
   */
  public FamilyChatItemMessageGiftSentBinding(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, View giftBackgroundView,
      View contentBackgroundView, TextView tvTo, ImageView giftIconIv,
      FamilyChatProfileItemView profileView, ShapeableImageView receiverAvatarIv,
      ImageView sendFailedIV, ProgressBar sendingPB, TextView tvGiftAndAmount) {
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.giftBackgroundView = giftBackgroundView;
    this.contentBackgroundView = contentBackgroundView;
    this.tvTo = tvTo;
    this.giftIconIv = giftIconIv;
    this.profileView = profileView;
    this.receiverAvatarIv = receiverAvatarIv;
    this.sendFailedIV = sendFailedIV;
    this.sendingPB = sendingPB;
    this.tvGiftAndAmount = tvGiftAndAmount;
  }

  @NonNull
  public static FamilyChatItemMessageGiftSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root rather than the parent.
    View view = inflater.inflate(R.layout.family_chat_item_message_gift_sent, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageGiftSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageGiftSentBinding bind(@NonNull View view) {
    return new FamilyChatItemMessageGiftSentBindingImpl(null, view);
  }
}
