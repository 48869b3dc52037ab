/*
 * Abstract binding for a login account record row with its account text, avatar, id text and flag
 * image, which the subclass builds and styles.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoginAccountRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTV;

  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final TextView idTV;

  @NonNull
  public final ImageView ivFlag;

  public ItemLoginAccountRecordBinding(DataBindingComponent _bindingComponent, View _root,
      TextView accountTV, ImageView avatarIV, TextView idTV, ImageView ivFlag) {
    // Zero local fields are declared because the row watches no observable values.
    super((Object) _bindingComponent, _root, 0);
    this.accountTV = accountTV;
    this.avatarIV = avatarIV;
    this.idTV = idTV;
    this.ivFlag = ivFlag;
  }

}
