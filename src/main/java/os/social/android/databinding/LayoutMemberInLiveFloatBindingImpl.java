/*
 * Concrete binding for the live float layout with no binding expressions: its constructor just
 * forwards the root layout, and its dirty flag only tracks whether a rebind is pending.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports whether it is still set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutMemberInLiveFloatBindingImpl extends LayoutMemberInLiveFloatBinding {

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The lottie id is listed, but no field of this class or its base receives that view.
        sViewsWithIds.put(R.id.lottie, 1);
    }

    public LayoutMemberInLiveFloatBindingImpl(
        DataBindingComponent _bindingComponent,
        View _root,
        androidx.constraintlayout.widget.ConstraintLayout rootLayoutArg) {
        // No mapBindings or invalidateAll call here, so dirtyFlags starts at 0 and
        // hasPendingBindings stays false until invalidateAll runs.
        super(_bindingComponent, _root, rootLayoutArg);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // The flag is set before the rebind request so that executeBindings sees it.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
