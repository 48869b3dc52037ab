/*
 * Holds the avatar, image, title, description and link views plus the enclosing layout of a
 * received template row, with zero observed fields given to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageTemplateAReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final TextView linkTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Views bind by position in this parameter order. titleTV, descriptionTV and linkTV share one
   * type, as do avatarIV and imageIV, so swaps within either group compile but wire the wrong
   * views.
   */
  public ChatItemMessageTemplateAReceivedBinding(DataBindingComponent bindingComponent,
      View root, ImageView avatarIV, ConstraintLayout rootLayout,
      TextView titleTV, ImageView imageIV, TextView descriptionTV, TextView linkTV) {
    super((Object) bindingComponent, root, 0);
    this.avatarIV = avatarIV;
    this.rootLayout = rootLayout;
    this.titleTV = titleTV;
    this.imageIV = imageIV;
    this.descriptionTV = descriptionTV;
    this.linkTV = linkTV;
  }

}
