/*
 * Binds the session tab layout, which has views but no bound expressions. Dirty flags are still
 * kept so that hasPendingBindings and the rebind cycle work. invalidateAll sets the flags to 2 and
 * requests a rebind, and executeBindings only clears them. The view-mapping constructor reads the
 * three views from their table slots and ends with a full invalidation.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;
import os.social.android.home.view.GuideTipsView;
import os.social.android.main.adapter.SessionAdapter;
import os.social.android.quick_reply.tab.QuickReplyTabView;

public class FragmentTabSessionBindingImpl extends FragmentTabSessionBinding {

    /**
     * Gives each view id its slot, 1 to 3, in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.pushCenterGuideTipsView, 1);
        viewsWithIds.put(R.id.tabView, 2);
        viewsWithIds.put(R.id.viewPager2, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flags is all that ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 1 is accepted; every other id returns false.
        if (1 != i) {
            return false;
        }
        // The cast only type-checks the value. A non-null object that is not a SessionAdapter
        // throws ClassCastException, while null passes.
        SessionAdapter sessionAdapter = (SessionAdapter) obj;
        return true;
    }

    public FragmentTabSessionBindingImpl(DataBindingComponent dataBindingComponent, View view, GuideTipsView guideTipsView, QuickReplyTabView quickReplyTabView, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, guideTipsView, quickReplyTabView, viewPager2);
    }

    /** Binds an inflated fragment_tab_session view (what the data-binding mapper does for this layout). */
    public FragmentTabSessionBindingImpl(DataBindingComponent component, View root) {
        // Asks for 4 slots: the root at 0 plus the three mapped views.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 4, null, viewsWithIds));
    }

    private FragmentTabSessionBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // The slots follow the table: 1 is the guide tips, 2 is the tab view and 3 is the pager.
        this(component, root, (GuideTipsView) b[1], (QuickReplyTabView) b[2], (ViewPager2) b[3]);
        // invalidateAll below replaces this with 2.
        mDirtyFlags = -1L;
        ((View) b[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Leaves hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }
}
