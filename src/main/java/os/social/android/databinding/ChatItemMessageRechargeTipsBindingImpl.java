/*
 * Builds the recharge tip row binding from an inflated view tree. mapBindings collects the views
 * into a five-slot array, and the private constructor casts them into fields, clears tags, tags
 * the root and invalidates. executeBindings later paints constContainer's background in a color
 * resource through ShapeStyler. Dirty tracking uses one bit, 0x1, which invalidateAll sets and
 * executeBindings consumes under the object lock. No variables or observable fields exist, so
 * invalidateAll is the only trigger for work.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageRechargeTipsBindingImpl extends ChatItemMessageRechargeTipsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 to 4. Slots 0 and 1 are not listed, and the array size 5 passed to
    // mapBindings covers indexes 0 to 4.
    sViewsWithIds.put(R.id.tipsTV, 2);
    sViewsWithIds.put(R.id.leftTV, 3);
    sViewsWithIds.put(R.id.rightTV, 4);
  }

  /**
   * The -1 set here is replaced by 0x1 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout constContainer;

  public ChatItemMessageRechargeTipsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The public constructor takes the view first and the component second, the reverse of the
    // private constructor it calls.
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ChatItemMessageRechargeTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[3], [4] and [2] go to leftTV, rightTV and tipsTV, matching the slots sViewsWithIds
    // gives those ids. If a layout has other view types at these slots, or at slots 0 and 1 below,
    // a ClassCastException is thrown here.
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.constContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constContainer.setTag(null);
    // Tags the root with this binding, after the tags of slots 0 and 1 have been cleared.
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so the first pass applies the background.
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
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so an invalidateAll that arrives during the pass sets the
    // bit again for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: a snapshot of 1 passes the test and styles constContainer, while a snapshot of 0
    // skips all work.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.constContainer, ((getColorFromResource(constContainer, R.color.Navy110))), 0,
          0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f,
          null, null, null, 0);
    }
  }

}
