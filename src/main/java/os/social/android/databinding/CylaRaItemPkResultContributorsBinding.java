/*
 * Abstract data binding for one list row that keeps five views, passed in by a subclass, as final
 * public fields. It has no variables and no inflate or bind helper, so an instance can only come
 * from a concrete subclass.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * One contributor row of the PK result.
 */
public abstract class CylaRaItemPkResultContributorsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView borderView;

  @NonNull
  public final TextView contributeValueTv;

  @NonNull
  public final TextView nicknameTv;

  public CylaRaItemPkResultContributorsBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView avatarIv, ImageView bgIv, ImageView borderView, TextView contributeValueTv,
      TextView nicknameTv) {
    // 0 local fields: the row observes nothing itself, so the views change only when a caller sets
    // them.
    super(_bindingComponent, _root, 0);
    this.avatarIv = avatarIv;
    this.bgIv = bgIv;
    this.borderView = borderView;
    this.contributeValueTv = contributeValueTv;
    this.nicknameTv = nicknameTv;
  }
}
