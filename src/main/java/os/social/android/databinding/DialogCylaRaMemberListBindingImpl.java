/*
 * Keeps the member-list binding's rebind state in dirtyFlags. invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings zeroes
 * it, each under the instance lock. The five-entry id table is reachable under two names that
 * share one SparseIntArray.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;
import os.social.tablayout.OSSlidingTabLayout;

public class DialogCylaRaMemberListBindingImpl extends DialogCylaRaMemberListBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The same object as viewIdMap, not a copy, so a put through either name shows in both.
     */
    public static final SparseIntArray sViewsWithIds = viewIdMap;
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    /**
     * Only forwards to the base constructor, keeping its root-first argument order.
     */
    public DialogCylaRaMemberListBindingImpl(View view, View view2, DataBindingComponent component, ViewPager2 viewPager, OSSlidingTabLayout tabLayout) {
        super(view, view2, component, viewPager, tabLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; there are no variables.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled pass sees work pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Every variable id is reported as set, and nothing is kept.
        return true;
    }

    static {
        // Indices 1 to 5 in layout order; slot 0 has no entry.
        viewIdMap.put(R.id.topBg, 1);
        viewIdMap.put(R.id.v_line, 2);
        viewIdMap.put(R.id.s_line, 3);
        viewIdMap.put(R.id.stlTitle, 4);
        viewIdMap.put(R.id.viewPager, 5);
    }
}
