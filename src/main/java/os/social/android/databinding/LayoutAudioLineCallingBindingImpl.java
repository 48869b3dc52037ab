/*
 * Concrete binding for a layout with one text view, supplied through the full constructor. With no
 * variables or observed fields, a binding pass only clears the dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutAudioLineCallingBindingImpl extends LayoutAudioLineCallingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tipsTV maps to slot 1 of the array mapBindings would return.
        sViewsWithIds.put(R.id.tipsTV, 1);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass binds nothing and only marks the binding clean.
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so the queued pass sees pending work;
                // hasPendingBindings is true until then.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any ID as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public LayoutAudioLineCallingBindingImpl(DataBindingComponent bindingComponent, View root, TextView tips) {
        super(bindingComponent, root, tips);
    }
}
