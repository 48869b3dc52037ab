/*
 * Builds the system tip row binding from an inflated tree. mapBindings fills a five-slot array,
 * and the private constructor casts three slots into the superclass fields, stores slot 1 as
 * constContainer, clears tags, tags the root and invalidates. executeBindings then paints
 * constContainer's shape background through ShapeStyler when bit 0x1 is set. No variables or
 * observable fields exist, so only invalidateAll triggers work.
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

public class ChatItemMessageSystemTipsBindingImpl extends ChatItemMessageSystemTipsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 2 to 4, and slots 0 and 1 are not listed. The size 5 given to mapBindings
    // covers indexes 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconIV, 2);
    sViewsWithIds.put(R.id.tipsTV, 3);
    sViewsWithIds.put(R.id.linkTV, 4);
  }

  /**
   * The -1 set here is overwritten with 0x1 by the constructor's invalidateAll call.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout constContainer;

  public ChatItemMessageSystemTipsBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The public constructor puts the view before the component, the reverse of the private
    // constructor it calls.
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ChatItemMessageSystemTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2], [4] and [3] become iconIV, linkTV and tipsTV, in the superclass parameter order
    // and matching the slots in sViewsWithIds. Wrong view types at these slots, or at slots 0 and
    // 1 below, throw ClassCastException.
    super(bindingComponent, root, (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3]);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    this.constContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constContainer.setTag(null);
    // Tags the root with this binding after the slot 0 and 1 tags are cleared.
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so the background appears on the first pass.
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
    // Snapshot and clear under the lock shared with invalidateAll, so a concurrent invalidation is
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the snapshot is 1 and the background is applied. A later pass
    // without invalidation sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.constContainer, ((getColorFromResource(constContainer, R.color.Navy110))), 0,
          0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f,
          null, null, null, 0);
    }
  }

}
