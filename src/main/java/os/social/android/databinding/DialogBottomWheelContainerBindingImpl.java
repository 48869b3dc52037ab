/*
 * Holds the views of a nine-entry wheel dialog layout and one dirty flag that says whether a
 * rebind is pending. invalidateAll sets the flag and asks ViewDataBinding for a rebind,
 * hasPendingBindings reports the flag, and executeBindings clears it without touching a view,
 * because the class stores no variables and observes no fields.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class DialogBottomWheelContainerBindingImpl extends DialogBottomWheelContainerBinding {

    /**
     * Maps each layout view id to a binding-array index from 1 to 9, filled once by the static
     * initializer.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 means nothing is pending and any other value means a rebind is due; this class touches it
     * only inside synchronized blocks, so those 64-bit reads and writes are not torn.
     */
    public long mDirtyFlags;

    public DialogBottomWheelContainerBindingImpl(DataBindingComponent component, View view, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view3, FrameLayout frameLayout) {
        super(component, view, view2, textView, textView2, textView3, textView4, view3, frameLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the entire binding pass, since there are no expressions to
            // evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so that the scheduled pass, and any hasPendingBindings call
            // made before it, see work pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Reports every variable id as set and drops the object.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.v_line, 1);
        sViewsWithIds.put(R.id.s_line, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
        sViewsWithIds.put(R.id.llTitle, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubTitle, 7);
        sViewsWithIds.put(R.id.popup_divider, 8);
        sViewsWithIds.put(R.id.wheel_container, 9);
    }
}
