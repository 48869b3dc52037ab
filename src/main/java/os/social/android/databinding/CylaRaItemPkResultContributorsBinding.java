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
  public final ImageView bg;

  @NonNull
  public final ImageView borderIv;

  @NonNull
  public final TextView contributeValueTv;

  @NonNull
  public final TextView nameTv;

  public CylaRaItemPkResultContributorsBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView avatarIv, ImageView bg, ImageView borderIv, TextView contributeValueTv,
      TextView nameTv) {
    super(_bindingComponent, _root, 0);
    this.avatarIv = avatarIv;
    this.bg = bg;
    this.borderIv = borderIv;
    this.contributeValueTv = contributeValueTv;
    this.nameTv = nameTv;
  }
}
