/*
 * Concrete binding for the gift broadcast banner; its only work is painting a Navy001 shape
 * background onto backgroundIV. invalidateAll sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then styles the background only
 * if that bit was set. hasPendingBindings reports whether any bit is set, while setVariable and
 * onFieldChange take part in no binding.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.giftknapsack.view.GiftBroadcastNumberView;
import os.social.android.widget.lottie.CylaRaLottieView;

public class CylaRaLayoutGiftBroadcastBindingImpl extends CylaRaLayoutGiftBroadcastBinding {
  /**
   * Instance initializers run after the base constructor returns, so this already holds the same
   * view object as backgroundIV.
   */
  public final View backgroundImage = backgroundIV; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots start at 2. infoCL gets a slot without a field, and backgroundIV is not listed.
    viewsWithIds.put(R.id.infoCL, 2);
    viewsWithIds.put(R.id.backgroundLAV, 3);
    viewsWithIds.put(R.id.nicknameTV, 4);
    viewsWithIds.put(R.id.receiversGroup, 5);
    viewsWithIds.put(R.id.infoTV, 6);
    viewsWithIds.put(R.id.receiversRv, 7);
    viewsWithIds.put(R.id.receiversNumber, 8);
    viewsWithIds.put(R.id.giftIV, 9);
    viewsWithIds.put(R.id.tvNumber, 10);
    viewsWithIds.put(R.id.numberGBNV, 11);
  }
  public static final SparseIntArray sViewsWithIds = viewsWithIds;

  public long mDirtyFlags;

  public CylaRaLayoutGiftBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, ImageView backgroundIV,
      CylaRaLottieView backgroundLAV, ImageView giftIV,
      TextView nicknameTV, TextView infoTV,
      GiftBroadcastNumberView numberGBNV, Group receiversGroup,
      TextView receiversNumber, RecyclerView receiversRv,
      TextView tvNumber) {
    super(bindingComponent, root, backgroundIV, backgroundLAV, giftIV, nicknameTV, infoTV, numberGBNV, receiversGroup, receiversNumber, receiversRv, tvNumber);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means an invalidateAll that lands while the
      // styling below runs sets a fresh bit and schedules another pass, instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll, dirtyFlags is 0x1 and 0x1 & 0x1 is nonzero, so the background
    // is applied. A second call with no new invalidation sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      // The color is resolved through the view's own context; the remaining numbers and nulls go
      // to ShapeStyler as fixed values.
      ShapeStyler.setShapeBackground(this.backgroundIV
          , ViewDataBinding.getColorFromResource(this.backgroundIV, R.color.Navy001)
          , 0
          , 0.0f
          , 16.0f
          , 0.0f
          , 0.0f
          , 0.0f
          , 0.0f
          , null
          , null
          , 0
          , 0.0f
          , null
          , null
          , 0
          , null
          , 0.0f
          , null
          , null
          , null
          , 0
      );
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
