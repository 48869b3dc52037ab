/*
 * Concrete binding for the mode item. It keeps a three-entry id-to-slot table and a dirty flag
 * cycled by invalidateAll and executeBindings. No view is written during a rebind, so the flag
 * only feeds hasPendingBindings.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaModeItemBindingImpl extends CylaRaModeItemBinding {

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Every listed view has a matching field, and the slots run from 1 to 3.
    viewsWithIds.put(R.id.ivBg, 1);
    viewsWithIds.put(R.id.tvMicCount, 2);
    viewsWithIds.put(R.id.ivSelect, 3);
  }
  /**
   * An alias of viewsWithIds; both names refer to the same object.
   */
  public static final SparseIntArray sViewsWithIds = viewsWithIds;

  public long mDirtyFlags;

  public CylaRaModeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, ShapeableImageView ivBg, ShapeableImageView ivSelect,
      AppCompatTextView tvMicCount) {
    super(bindingComponent, root, ivBg, ivSelect, tvMicCount);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
          // Example: after this line, hasPendingBindings is true until executeBindings resets the
          // flag to 0.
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
