/*
 * Concrete binding for the applicants list layout. A static id table drives mapBindings, and the
 * mapped views go to the abstract parent. A one-bit dirty flag records that a rebind is pending,
 * even though there is nothing to bind.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.family.view.FamilyTopToastView;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

public class ActivityApplicantsListBindingImpl extends ActivityApplicantsListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.topToastView, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityApplicantsListBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Six slots cover the root plus the five ids in the table above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private ActivityApplicantsListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4],
                (View) bindings[1], (FamilyTopToastView) bindings[3]);
        // the app bar has no field of its own; only its view type is checked
        AppBar appBar = (AppBar) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Only clears the flag. There are no expressions to apply, so executing just ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
