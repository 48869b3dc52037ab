/*
 * Concrete broadcast binding built from a component, a root view and a local field count, all
 * forwarded unchanged to the base. Its only state is a dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without changing any view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import os.social.android.R;

public class LayoutCylaRaBroadcastBindingImpl extends LayoutCylaRaBroadcastBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 4 to backgroundIV, broadcastTV, iconIV and jumpIV.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundIV, 1);
        sViewsWithIds.put(R.id.broadcastTV, 2);
        sViewsWithIds.put(R.id.iconIV, 3);
        sViewsWithIds.put(R.id.jumpIV, 4);
    }

    /**
     * Takes the component as a plain Object along with a caller-supplied field count, whereas the
     * other bindings here fix the count at 0.
     */
    public LayoutCylaRaBroadcastBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
