/*
 * Builds the binding for its layout. mapBindings fills thirteen slots and three plain Views go to
 * the parent. executeBindings gives controlBarView and videoMaskView shape backgrounds when dirty
 * bit 0x1 is set. Both calls pass null where the other bindings pass a fill color, and each puts
 * the same literal into one of two neighbouring argument positions. The usual lock-guarded
 * mDirtyFlags links invalidateAll, hasPendingBindings and executeBindings.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;
import os.social.android.R;

public class ActivityFumiShowPreviewBindingImpl extends ActivityFumiShowPreviewBinding {
  @Nullable
        public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
        // Ids start at slot 3. Slots 1 and 2 are videoMaskView and controlBarView, which are
        // located by tag.
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.playerContainer, 4);
        sViewsWithIds.put(R.id.pauseIv, 5);
        sViewsWithIds.put(R.id.backIv, 6);
        sViewsWithIds.put(R.id.muteIv, 7);
        sViewsWithIds.put(R.id.moreIv, 8);
        sViewsWithIds.put(R.id.videoCallRl, 9);
        sViewsWithIds.put(R.id.callIv, 10);
        sViewsWithIds.put(R.id.titleTv, 11);
        sViewsWithIds.put(R.id.priceTv, 12);
    }

  public ActivityFumiShowPreviewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 13 is the highest slot, 12, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityFumiShowPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // controlBarView is slot 2 and videoMaskView is slot 1, so the parent receives them out of
    // slot order.
    super(bindingComponent, root
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[1]
        );
    // Both styled views and the root have their binding tags cleared.
    this.videoMaskView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.controlBarView.setTag(null);
    setRootTag(root);
    // Must follow the field assignment so the first bind can style both views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The single bit covers both backgrounds.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than styling the views now.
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
    // No layout variables exist; any id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshots and clears the flags under the lock; the two backgrounds are applied outside it.
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x1, so both views get their backgrounds on
    // the first bind. Later binds skip them until invalidateAll runs again.
    if ((dirtyFlags & 0x1L) != 0) {
        // apply the layout's gradient backgrounds
        ShapeStyler.setShapeBackground(this.controlBarView, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 1493172224, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // Passes the same literal as controlBarView but one argument earlier, with 0 where
        // controlBarView has it. The two calls differ only in that position and in the view.
        ShapeStyler.setShapeBackground(this.videoMaskView, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1493172224, 0, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
