/*
 * Binds the inflated browser layout to the fields of ActivityBrowserBinding. The public
 * two-argument constructor maps the view tree into an array of slots. The private constructor
 * casts each slot into its field, marks the binding dirty, registers it on the root view and
 * invalidates it. invalidateAll sets the single dirty bit and requests a rebind. executeBindings
 * then clears that bit without touching any view, because the layout has no variables or
 * expressions.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.AppBar;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are keyed by view id, and slot 0 is left to the root layout, so the array
        // needs 4 entries (the highest slot, 3, plus one).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.containerFL, 3);
    }

    public ActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root, AppBar appBar,
            FrameLayout containerFL, ConstraintLayout rootLayout, View statusBar) {
        super(bindingComponent, root, appBar, containerFL, rootLayout, statusBar);
    }

    /** The generated constructor the data-binding mapper binds the inflated layout with. */
    public ActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go back to fields by number: 2 is appBar, 3 is containerFL, 0 is the root
        // ConstraintLayout and 1 is statusBar.
        this(bindingComponent, root, (AppBar) bindings[2], (FrameLayout) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[1]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
    // dirty flag
    public long mDirtyFlags;
}
