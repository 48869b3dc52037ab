package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class WeightDialogCylaRaMemberItemBindingImpl extends WeightDialogCylaRaMemberItemBinding {

  /**
   * Indices 1 to 3 in layout order; space has an index but no field.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public static final SparseIntArray sViewsWithIds = viewIdMap;

  /**
   * Non-zero means a rebind is pending; only 0x1 is set, and always under this instance's lock.
   */
  public long dirtyFlags;
  public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  static {
    viewIdMap.put(R.id.ivAvatar, 1);
    viewIdMap.put(R.id.space, 2);
    viewIdMap.put(R.id.ivRole, 3);
  }

  public WeightDialogCylaRaMemberItemBindingImpl(DataBindingComponent bindingComponent,
      View root, ShapeableImageView avatarImage, ShapeableImageView roleImage,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, avatarImage, roleImage, rootLayout );
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the lock that invalidateAll and executeBindings write under.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Set before requestRebind so hasPendingBindings stays true until executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole rebind; no view changes.
      this.dirtyFlags = 0;
    }
  }

}
