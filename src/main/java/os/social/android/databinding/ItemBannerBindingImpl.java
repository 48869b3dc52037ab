/*
 * Concrete banner item binding that binds no expressions, so its dirty flag only drives an empty
 * rebind pass, and variables set on it are accepted without effect.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.widget.lottie.BannerLottieView;

public class ItemBannerBindingImpl extends ItemBannerBinding {
  /**
   * Field initializers run after the super constructor, so lottieView is already assigned when
   * this reference is taken.
   */
  public final View bannerView = lottieView; // the view the mapper clears the tag of

  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reading under the same lock that invalidateAll and executeBindings use keeps this answer
      // consistent with them.
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  public ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      BannerLottieView lottieView) {
    super(bindingComponent, root, lottieView);
  }

}
