/*
 * Holds the avatar, the text view and a lazily inflated view stub of a received red packet text
 * row, with zero observed fields given to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ChatItemMessageRedPacketTextReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView avatarIV;
  @NonNull
  public final ViewStubProxy diamondVS;
  @NonNull
  public final TextView contentView;

  /**
   * Views bind by position with the stub last. The stub's inflated view and binding exist only
   * after inflation, so code reaching into it must check for that first.
   */
  public ChatItemMessageRedPacketTextReceivedBinding(DataBindingComponent bindingComponent,
      View root, ImageView avatarIV, TextView contentView,
      ViewStubProxy diamondVS) {
    super((Object) bindingComponent, root, 0);
    this.avatarIV = avatarIV;
    this.diamondVS = diamondVS;
    this.contentView = contentView;
  }

}
