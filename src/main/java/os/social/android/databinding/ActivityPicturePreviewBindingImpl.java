/*
 * Binds the picture-preview screen, whose one bound view is the status bar. The two-argument
 * constructor maps a 3-slot array from sViewsWithIds and passes slot 1 on as statusBar, then
 * registers the binding on the root and invalidates it; no tags are cleared and no view is styled.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the binding's
 * lock, and a pass only resets it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

/**
 * Preview binding with no expressions. Its constructor takes the statusBar view directly instead
 * of resolving it through sViewsWithIds.
 */
public class ActivityPicturePreviewBindingImpl extends ActivityPicturePreviewBinding {


  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  public ActivityPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  /**
   * This constructor never sets all bits, so mDirtyFlags keeps its default 0 until invalidateAll
   * sets 0x1.
   */
  private ActivityPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (View) bindings[1]);
    androidx.databinding.BindingAccess.setRootTag(this, root);
    invalidateAll();
  }

  public ActivityPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, View statusBar) {
    super(bindingComponent, root, statusBar);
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
  public  long mDirtyFlags;
}
