/*
 * Holds the icon, link and tips views of a system tip row so that subclasses can style it, with
 * zero observed fields given to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageSystemTipsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final TextView linkTV;
  @NonNull
  public final ImageView iconIV;
  @NonNull
  public final TextView tipsTV;

  /**
   * Parameter order (icon, link, tips) differs from field order. linkTV and tipsTV share a type,
   * so swapping them compiles but wires the wrong views.
   */
  public ChatItemMessageSystemTipsBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconIV, TextView linkTV, TextView tipsTV) {
    super((Object) bindingComponent, root, 0);
    this.linkTV = linkTV;
    this.iconIV = iconIV;
    this.tipsTV = tipsTV;
  }
}
