/*
 * Holds the avatar, autoTranslateIV, message text and two view stubs of a received text row,
 * passing zero observed fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ChatItemMessageTextReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView avatarIV;

  /**
   * A stub proxy whose inflated view and binding exist only after inflation. Before that its
   * binding is null, so readers must check inflation first.
   */
  @NonNull
  public final ViewStubProxy diamondStub;

  /**
   * Follows the same rule as diamondStub: nothing under it exists until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy translateStub;

  @NonNull
  public final ImageView autoTranslateIV;

  @NonNull
  public final TextView messageText;

  /**
   * Parameter order differs from field order. Swapping autoTranslateIV and avatarIV compiles but wires
   * the wrong views.
   */
  public ChatItemMessageTextReceivedBinding(DataBindingComponent bindingComponent, View root,
      ImageView autoTranslateIV, ImageView avatarIV, TextView messageText,
      ViewStubProxy diamondStub, ViewStubProxy translateStub) {
    // The 0 means no observable fields are tracked, so no field-change listeners are set up.
    super((Object) bindingComponent, root, 0);
    this.autoTranslateIV = autoTranslateIV;
    this.avatarIV = avatarIV;
    this.messageText = messageText;
    this.diamondStub = diamondStub;
    this.translateStub = translateStub;
  }

}
