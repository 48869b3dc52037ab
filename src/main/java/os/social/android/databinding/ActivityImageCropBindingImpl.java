/*
 * Binds the image-crop screen's views, which have no data expressions. The public constructor has
 * mapBindings fill a four-slot array: the root at 0, then statusBar, appBar and ivCrop at the
 * slots sViewsWithIds gives them. The private constructor casts those slots into the base binding,
 * clears the root's tag, registers the binding on the root and invalidates it. mDirtyFlags is the
 * only shared state and is guarded by the binding's own monitor: invalidateAll sets it and asks
 * for a rebind, hasPendingBindings reads it, and executeBindings clears it without touching any
 * view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.AppBar;
import com.canhub.cropper.CropImageView;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding {


  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.ivCrop, 3);
  }

  public ActivityImageCropBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  // Hands the views collected by mapBindings to the base binding
  private ActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppBar) bindings[2]
        , (CropImageView) bindings[3]
        , (View) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set once the super constructor returns, before the rest of the constructor body
   * runs; invalidateAll at the end of construction then narrows them to the single bit 0x1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
