package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a saved login account row, with account, avatar, id and flag views.
 */
public abstract class ItemLoginAccountRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView idView;

  @NonNull
  public final ImageView flagView;

  /**
   * Text and image views alternate in this signature, so swapped arguments of one type compile but
   * bind the wrong views.
   */
  public ItemLoginAccountRecordBinding(DataBindingComponent _bindingComponent, View _root,
      TextView accountView, ImageView avatarView, TextView idView, ImageView flagView) {
    super((Object) _bindingComponent, _root, 0);
    this.accountView = accountView;
    this.avatarView = avatarView;
    this.idView = idView;
    this.flagView = flagView;
  }

}
