package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.family.view.ShadowFrameLayout;

/**
 * Binds no expressions. The dirty flag only records a pending rebind request.
 */
public class QuickReplyTopUnreadBindingImpl extends QuickReplyTopUnreadBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(os.social.android.R.id.shadowView, 1);
        sViewIds.put(os.social.android.R.id.tv_content, 2);
    }
    public static final android.util.SparseIntArray sViewsWithIds = sViewIds;

    public long mDirtyFlags;

    public QuickReplyTopUnreadBindingImpl(DataBindingComponent bindingComponent, View root, ShadowFrameLayout shadowView) {
        super(bindingComponent, root, shadowView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set, not OR-ed, because 0x1 is the only flag bit.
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
            // Clearing is the whole rebind. The shadow view keeps whatever state it already had.
            mDirtyFlags = 0;
        }
    }
}
