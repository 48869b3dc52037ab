/*
 * Binds the visitor list screen, whose only dynamic work is giving recyclerView its adapter. The
 * view-mapping constructor fills an 8-slot array, casts the slots into the base fields, clears
 * tags, tags the root and calls invalidateAll. Bit 0x1 comes from setAdapter and bit 0x2 from
 * invalidateAll. executeBindings snapshots and clears them under the lock and sets the adapter if
 * either bit is present.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.vip.VisitorListAdapter;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

public class VipActivityVisitorListBindingImpl extends VipActivityVisitorListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id; slot 0 is the root and slot 1 is the recyclerView, both of
        // which get their tags cleared in the mapping constructor.
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.ivEmptyBg, 5);
        sViewsWithIds.put(R.id.ivEmptyButton, 6);
        sViewsWithIds.put(R.id.tvEmptyDesc, 7);
    }

    /**
     * Called with views already in hand, this constructor leaves dirtyFlags at 0 and requests no
     * rebind, so nothing is pending until setAdapter or invalidateAll.
     */
    public VipActivityVisitorListBindingImpl(DataBindingComponent bindingComponent, View root, AppBar appBar,
            ImageView emptyBg, TextView emptyTitle, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
            View statusBar, TextView emptyDesc) {
        super(bindingComponent, root, appBar, emptyBg, emptyTitle, recyclerView, smartRefreshLayout, statusBar,
                emptyDesc);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the adapter; other ids return false.
        if (1 == variableId) {
            setAdapter((VisitorListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable VisitorListAdapter Adapter) {
        // Written before the bit is set, so the next pass reads this value.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VisitorListAdapter adapter = mAdapter;

        // 0x3 covers both bits, so after invalidateAll (0x2) or setAdapter (0x1) the adapter is
        // reapplied, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    public long dirtyFlags;

    /** Binds an inflated vip_activity_visitor_list view (what the data-binding mapper does for this layout). */
    public VipActivityVisitorListBindingImpl(DataBindingComponent component, View root) {
        // The array has 8 slots, indices 0 to 7, matching the casts in the private constructor.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private VipActivityVisitorListBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (AppBar) b[3], (ImageView) b[5], (TextView) b[6], (RecyclerView) b[1], (SmartRefreshLayout) b[4], (View) b[2], (TextView) b[7]);
        // invalidateAll, four lines down, replaces this value with 0x2.
        dirtyFlags = -1L;
        ((View) b[0]).setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view.
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Requests the first pass, which sets the adapter held at that time.
        invalidateAll();
    }
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags
}
