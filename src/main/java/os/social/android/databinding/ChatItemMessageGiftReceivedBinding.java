/*
 * Holds typed references to a received-gift chat row's views, filled once through the constructor
 * by a subclass in parameter order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Chat row of a received gift.
 */
public abstract class ChatItemMessageGiftReceivedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final ConstraintLayout giftLayout;

  /**
   * A ViewStubProxy wraps a ViewStub whose content is inflated only on demand. Until then its root
   * and binding are empty, so check isInflated before using them.
   */
  @NonNull
  public final ViewStubProxy giftStub;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final TextView giftTV;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final TextView tipsTV;

  public ChatItemMessageGiftReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatarIV, ConstraintLayout giftLayout, ViewStubProxy giftStub, ImageView giftIV,
      TextView giftTV, TextView numberTV, TextView tipsTV) {
    // 0 local fields: the row watches no observable variables.
    super(_bindingComponent, _root, 0);
    this.avatarIV = avatarIV;
    this.giftLayout = giftLayout;
    this.giftStub = giftStub;
    this.giftIV = giftIV;
    this.giftTV = giftTV;
    this.numberTV = numberTV;
    this.tipsTV = tipsTV;
  }
}
