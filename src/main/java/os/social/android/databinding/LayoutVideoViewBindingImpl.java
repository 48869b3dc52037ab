package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * A binding with no views or expressions; a rebind only clears mDirtyFlags.
 */
public class LayoutVideoViewBindingImpl extends LayoutVideoViewBinding {

    // Non-zero while a rebind is pending.
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    /**
     * mDirtyFlags starts at zero and invalidateAll is not called here, so nothing is pending until
     * a caller invalidates.
     */
    public LayoutVideoViewBindingImpl(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Set under the lock shared with executeBindings so the bit cannot be lost.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        // Every variable id is reported as handled; none is stored.
        return true;
    }
}
