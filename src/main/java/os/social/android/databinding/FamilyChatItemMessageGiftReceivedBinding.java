/*
 * Gives typed access to the views of a received gift chat item: two background views, the tvFrom
 * text, the gift icon, the receiver avatar and the tvGiftAndAmount text. inflate builds the layout
 * against an optional parent, attaches it only when asked and the parent is non-null, and passes
 * the view to bind. bind wraps any view of this layout in the concrete subclass. The constructor
 * stores the eight views that the subclass pulls from the inflated tree.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public abstract class FamilyChatItemMessageGiftReceivedBinding extends ViewDataBinding {
  public static final int includeId = 0;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final View giftBackgroundView;

  @NonNull
  public final View contentBackgroundView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ShapeableImageView receiverAvatarIv;

  @NonNull
  public final TextView tvGiftAndAmount;

  /**
   * giftBackgroundView and contentBackgroundView are both plain View, so a call that swapped them
   * would compile and style the wrong one.
   */
  public FamilyChatItemMessageGiftReceivedBinding(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, View giftBackgroundView,
      View contentBackgroundView, TextView tvFrom, ImageView giftIconIv,
      FamilyChatProfileItemView profileView, ShapeableImageView receiverAvatarIv,
      TextView tvGiftAndAmount) {
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.giftBackgroundView = giftBackgroundView;
    this.contentBackgroundView = contentBackgroundView;
    this.tvFrom = tvFrom;
    this.giftIconIv = giftIconIv;
    this.profileView = profileView;
    this.receiverAvatarIv = receiverAvatarIv;
    this.tvGiftAndAmount = tvGiftAndAmount;
  }

  @NonNull
  public static FamilyChatItemMessageGiftReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root that bind expects.
    View view = inflater.inflate(R.layout.family_chat_item_message_gift_received, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageGiftReceivedBinding bind(@NonNull View view) {
    // bind can also wrap a view inflated elsewhere, as long as it comes from this layout, so that
    // its ids map into the slots.
    return new FamilyChatItemMessageGiftReceivedBindingImpl(null, view);
  }
}
