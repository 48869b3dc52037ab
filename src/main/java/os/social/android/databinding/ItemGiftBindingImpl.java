/*
 * Concrete binding for a gift item that holds ten views passed in by the caller. It binds no
 * expressions, so its single dirty bit only schedules and clears an empty pass. Variables set on
 * it are accepted and ignored.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ItemGiftBindingImpl extends ItemGiftBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  static {
    // Lists the ten view ids with slot numbers 1 to 10, while the constructor takes its views as
    // arguments in alphabetical order, so slot numbers and argument positions differ.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.giftIV, 1);
    sViewsWithIds.put(R.id.tagIV, 2);
    sViewsWithIds.put(R.id.wealthLevelLockIv, 3);
    sViewsWithIds.put(R.id.nameTV, 4);
    sViewsWithIds.put(R.id.priceIV, 5);
    sViewsWithIds.put(R.id.priceTV, 6);
    sViewsWithIds.put(R.id.leftTagIv, 7);
    sViewsWithIds.put(R.id.rightTagIv, 8);
    sViewsWithIds.put(R.id.bagGiftTime, 9);
    sViewsWithIds.put(R.id.bagGiftNumber, 10);
  }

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

  public ItemGiftBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView bagGiftNumber, TextView bagGiftTime, ImageView giftIV, ImageView leftTagIv,
      TextView nameTV, ImageView priceIV, TextView priceTV, ImageView rightTagIv,
      ImageView tagIV, ImageView wealthLevelLockIv) {
    // Views go to the superclass in the same order as the parameters, so callers must pass them in
    // that order, with bagGiftNumber first and wealthLevelLockIv last.
    super(bindingComponent, root, bagGiftNumber, bagGiftTime, giftIV, leftTagIv, nameTV, priceIV,
        priceTV, rightTagIv, tagIV, wealthLevelLockIv);
  }

}
