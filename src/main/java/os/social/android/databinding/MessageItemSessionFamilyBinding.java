/*
 * Nine views: avatar, gift and arrow icons, a VipNickNameView for the name, and message, count,
 * time, badge and label texts. Only the constructor is declared; it stores each view unchanged and
 * passes zero observable fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import os.social.android.widget.VipNickNameView;

/**
 * The family session row of the message list.
 */
public abstract class MessageItemSessionFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final VipNickNameView nameTV;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView labelText;

  /**
   * Several TextView parameters share a type, so their position here is the only thing tying each
   * text to its field.
   */
  public MessageItemSessionFamilyBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatarIV, ImageView giftIv, TextView messageTV, VipNickNameView nameTV, ImageView rightArrowIv,
      TextView countText, TextView timeTV, TextView badgeText, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.avatarIV = avatarIV;
    this.giftIv = giftIv;
    this.messageTV = messageTV;
    this.nameTV = nameTV;
    this.rightArrowIv = rightArrowIv;
    this.countText = countText;
    this.timeTV = timeTV;
    this.badgeText = badgeText;
    this.labelText = labelText;
  }
}
