/*
 * Abstract data binding for a banner item that exposes its Lottie view and inflates the item
 * layout through DataBindingUtil, which returns the concrete binding for that layout.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.BannerLottieView;

public abstract class ItemBannerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final BannerLottieView lottieView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemBannerBinding(DataBindingComponent _bindingComponent, View _root, BannerLottieView lottieView) {
    super((Object) _bindingComponent, _root, 0);
    this.lottieView = lottieView;
  }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and may be null, and the
        // caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_banner, root, attachToRoot);
    }
}
