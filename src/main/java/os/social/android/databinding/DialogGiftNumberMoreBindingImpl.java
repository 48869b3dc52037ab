/*
 * Tracks pending work in one dirty flag and binds no values. invalidateAll sets the flag to 1 and
 * requests a rebind. executeBindings clears it without touching any view. hasPendingBindings
 * reports whether it is non-zero.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import os.social.android.R;

public class DialogGiftNumberMoreBindingImpl
        extends DialogGiftNumberMoreBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the numberRV view id to binding slot 1.
        sViewsWithIds.put(R.id.numberRV, 1);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until the first invalidateAll.
     */
    public long mDirtyFlags;

    public DialogGiftNumberMoreBindingImpl(
            final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        // Every read and write of mDirtyFlags happens under the instance lock, so invalidation and
        // rebinding on different threads see one consistent value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // Returning false means a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id, ignores the value, and reports it as handled.
        return true;
    }
}
