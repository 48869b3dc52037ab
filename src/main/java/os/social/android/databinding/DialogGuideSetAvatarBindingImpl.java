/*
 * Keeps the data binding lifecycle with a single dirty flag and binds no values. invalidateAll
 * marks the flag and requests a rebind. executeBindings only clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class DialogGuideSetAvatarBindingImpl
        extends DialogGuideSetAvatarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four view ids to binding slots 1 to 4, in the order of these puts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.viewFakeBg, 2);
        sViewsWithIds.put(R.id.ivClosed, 3);
        sViewsWithIds.put(R.id.tvReminder, 4);
    }

    /**
     * Zero until invalidateAll runs, so a freshly built binding reports no pending bindings.
     */
    public long mDirtyFlags;

    public DialogGuideSetAvatarBindingImpl(
            final DataBindingComponent bindingComponent, final View root, final View avatar) {
        super(bindingComponent, root, avatar);
    }

    @Override
    public final void executeBindings() {
        // Clearing happens under the lock so that it cannot interleave with the locked write in
        // invalidateAll.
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
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
