/*
 * Builds the concrete binding for the system-tips layout. mapBindings fills five slots from the
 * root. Slots 0 and 1 are the root FrameLayout and the tips container, and slots 2 to 4 are views
 * found by id. The container is kept as a field, its binding tags are cleared, and the root is
 * tagged with this binding. invalidateAll then sets the dirty bit. When executeBindings sees that
 * bit, it styles the container's background from a color resource through ShapeStyler.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyChatItemMessageSystemTipsBindingImpl extends FamilyChatItemMessageSystemTipsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The mapped ids start at slot 2 because slots 0 and 1 hold the root and the container.
    // mapBindings finds those two by their binding tags, not by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconIV, 2);
    sViewsWithIds.put(R.id.tipsTV, 3);
    sViewsWithIds.put(R.id.linkTV, 4);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x1
   * before any rebind runs.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout tipsContainer;

  public FamilyChatItemMessageSystemTipsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The constructor takes the root first and the component second, which is the reverse of its
    // sibling bindings. The array size of 5 gives the root, the container and the three id-mapped
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FamilyChatItemMessageSystemTipsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 local fields, so no observable data is watched.
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    // Before this, the root's binding tag is cleared. The container's tag is also cleared, because
    // the tags were needed only for mapBindings to locate these views.
    this.tipsContainer = (ConstraintLayout) bindings[1];
    this.tipsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting bit 0x1 is what lets the next executeBindings apply the container background.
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
    // The flags are copied and reset under the lock, and the work is done outside it. For example,
    // right after construction the flags are 0x1, so the first call applies the background and
    // leaves 0. A later call without invalidateAll then skips the styling.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x1L) != 0) {
          // The color is resolved from R.color.Navy110 against the container's context. It is
          // passed to ShapeStyler along with 12f, and the remaining arguments are zeros and nulls.
          ShapeStyler.setShapeBackground(this.tipsContainer, getColorFromResource(this.tipsContainer, R.color.Navy110), 0, 0, 12f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
      }
  }
}
