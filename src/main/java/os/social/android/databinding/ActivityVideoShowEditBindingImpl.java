/*
 * Supplies the binding behaviour for the video show editing screen. Once per invalidation,
 * executeBindings gives the content layout a shape background in color Navy110. Views arrive
 * already resolved through the constructor. mDirtyFlags, guarded by this binding's lock, is the
 * state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ActivityVideoShowEditBindingImpl extends ActivityVideoShowEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 2 through 15. This class's constructor receives its views directly
        // rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.firstFrameIv, 4);
        sViewsWithIds.put(R.id.videoCallRl, 5);
        sViewsWithIds.put(R.id.callIv, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
        sViewsWithIds.put(R.id.priceTv, 8);
        sViewsWithIds.put(R.id.videoInfoFirstFrameIv, 9);
        sViewsWithIds.put(R.id.videoInfoTitleTv, 10);
        sViewsWithIds.put(R.id.videoInfoStatusTv, 11);
        sViewsWithIds.put(R.id.deleteIv, 12);
        sViewsWithIds.put(R.id.videoShowTitleTv, 13);
        sViewsWithIds.put(R.id.bottomContainerFl, 14);
        sViewsWithIds.put(R.id.submitTv, 15);
    }

    public ActivityVideoShowEditBindingImpl(DataBindingComponent bindingComponent, View root, View statusBarView,
            ConstraintLayout contentLayout) {
        // No rebind is requested here and mDirtyFlags stays 0, so the background is applied only
        // after a caller invokes invalidateAll.
        super(bindingComponent, root, statusBarView, contentLayout);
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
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
        // Snapshot and clear under the lock, so an invalidation made during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes only from invalidateAll; when it is clear, the pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                ShapeStyler.setShapeBackground(this.contentLayout, ViewDataBinding.getColorFromResource(this.contentLayout, R.color.Navy110), 0, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
