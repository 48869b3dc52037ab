package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Both stubs are proxies present from construction; their inflated views and bindings exist only
 * after each stub is inflated.
 */
public abstract class ChatItemMessageTextReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ViewStubProxy firstStub;

  @NonNull
  public final ViewStubProxy secondStub;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView messageTV;

  /**
   * Parameter order differs from field order. Swapping leftIcon and rightIcon compiles but wires
   * the wrong views.
   */
  public ChatItemMessageTextReceivedBinding(DataBindingComponent bindingComponent, View root,
      ImageView leftIcon, ImageView rightIcon, TextView messageTV,
      ViewStubProxy firstStub, ViewStubProxy secondStub) {
    super((Object) bindingComponent, root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.messageTV = messageTV;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

}
