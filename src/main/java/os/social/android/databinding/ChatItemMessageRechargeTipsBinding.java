/*
 * Holds the three text views of a recharge tip row so that subclasses can style them when bindings
 * run, with zero observed fields given to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageRechargeTipsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final AppCompatTextView leftTV;

  @NonNull
  public final AppCompatTextView rightTV;

  @NonNull
  public final AppCompatTextView tipsTV;

  /**
   * All three parameters share one type, so the compiler cannot catch swapped arguments. Each
   * argument is stored under the field of the same name.
   */
  public ChatItemMessageRechargeTipsBinding(DataBindingComponent bindingComponent, View root,
      AppCompatTextView leftTV, AppCompatTextView rightTV,
      AppCompatTextView tipsTV) {
    super((Object) bindingComponent, root, 0);
    this.leftTV = leftTV;
    this.rightTV = rightTV;
    this.tipsTV = tipsTV;
  }

}
