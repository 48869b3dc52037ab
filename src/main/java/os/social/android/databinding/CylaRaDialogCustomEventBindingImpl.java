package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;

public class CylaRaDialogCustomEventBindingImpl extends CylaRaDialogCustomEventBinding  {
    public final View topView = bottomView; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2. The constructor receives its views directly and does not read this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventView, 2);
        sViewsWithIds.put(R.id.bottomView, 3);
        sViewsWithIds.put(R.id.actionView, 4);
    }

    public CylaRaDialogCustomEventBindingImpl(DataBindingComponent bindingComponent, View root,
            CylaRaCustomEventActionView actionView, CylaRaCustomEventTabPagerView eventView, View bottomView) {
        // mDirtyFlags starts at 0 and this constructor does not call invalidateAll. The bottom
        // view styling is therefore applied only after a caller invokes it.
        super(bindingComponent, root, actionView, eventView, bottomView);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In this class, bit 0x1 is set only by invalidateAll. The flags were copied and cleared
        // under the lock first, so a concurrent invalidateAll triggers another pass.
        if ((dirtyFlags & 0x1L) != 0) {
                ShapeStyler.setShapeBackground(this.bottomView, ViewDataBinding.getColorFromResource(this.bottomView, R.color.Gray990), 0, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
