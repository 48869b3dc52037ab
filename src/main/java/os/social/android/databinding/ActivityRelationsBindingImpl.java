/*
 * Maps the relations screen's inflated views into the parent's fields and keeps the usual
 * dirty-flag bookkeeping, with no data to bind. The public (component, root) constructor builds a
 * five-slot array and the private one picks the status bar, pager and tab views from it. Then the
 * root's tag is cleared, the root tag is set and invalidateAll is called.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;
import os.social.tablayout.OSSlidingTabLayout;

public class ActivityRelationsBindingImpl extends ActivityRelationsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.stlRelations, 3);
        sViewsWithIds.put(R.id.vpRelations, 4);
    }
    /**
     * Starts at 0; invalidateAll sets 0x1 and executeBindings clears it.
     */
    public long mDirtyFlags;

    public ActivityRelationsBindingImpl(View root, View statusBar, DataBindingComponent bindingComponent,
            ViewPager2 viewPager, OSSlidingTabLayout tabLayout) {
        super(root, statusBar, bindingComponent, viewPager, tabLayout);
    }

    public ActivityRelationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots for indexes 0 to 4. The tab layout and pager are read from slots 3 and 4, the
        // stlRelations and vpRelations ids.
        this(root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds), bindingComponent);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private ActivityRelationsBindingImpl(View root, Object[] bindings, DataBindingComponent bindingComponent) {
        this(root, (View) bindings[1], bindingComponent, (ViewPager2) bindings[4], (OSSlidingTabLayout) bindings[3]);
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
            // Reports true for any id and stores nothing.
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
}
