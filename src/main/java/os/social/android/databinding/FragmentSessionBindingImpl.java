/*
 * Binds the session layout. One adapter variable drives the recycler view, and a long of dirty
 * bits records what must be rebound. setAdapter or setVariable sets bit 1 and asks for a rebind,
 * while invalidateAll replaces the flags with 2. executeBindings takes and clears the flags under
 * the lock, then hands the adapter to recyclerView when either bit is set. The view-mapping
 * constructor reads views from the array slots that viewsWithIds assigns and ends with a full
 * invalidation.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.main.adapter.SessionAdapter;
import os.social.android.message.view.SessionRecyclerView;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentSessionBindingImpl extends FragmentSessionBinding {

    /**
     * Maps each layout view id to the slot that view takes in the bindings array. The static block
     * fills it once.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * A second name for the same table object, not a copy of it.
     */
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    /**
     * Bit 1 means the adapter changed and bit 2 means everything is invalid. Every read and write
     * happens while holding this object's monitor.
     */
    public long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.statusCL, 2);
        viewsWithIds.put(R.id.statusTV, 3);
        viewsWithIds.put(R.id.messageSRL, 4);
    }

    @Override
    public final void setAdapter(@Nullable SessionAdapter sessionAdapter) {
        this.mAdapter = sessionAdapter;
        synchronized (this) {
            // The OR keeps bit 2 set if a full invalidation is still pending.
            this.mDirtyFlags |= 1;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A setAdapter that runs during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SessionAdapter sessionAdapter = this.mAdapter;
        // Mask 3 covers both bits. After setAdapter the flags are 1 and after invalidateAll they
        // are 2. In either case the adapter, which may be null, is set on the recycler view again.
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(sessionAdapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor ends with invalidateAll.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 on its own already passes the mask in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 1 is known; any other id is refused with false.
        if (1 != i) {
            return false;
        }
        // A non-null value of another type throws ClassCastException here, while null is stored as
        // no adapter.
        setAdapter((SessionAdapter) obj);
        return true;
    }

    public FragmentSessionBindingImpl(DataBindingComponent dataBindingComponent, View view, SessionRecyclerView sessionRecyclerView, SmartRefreshLayout smartRefreshLayout, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, sessionRecyclerView, smartRefreshLayout, constraintLayout);
    }

    /** Binds an inflated fragment_session view (what the data-binding mapper does for this layout). */
    public FragmentSessionBindingImpl(DataBindingComponent component, View root) {
        // Asks for 5 slots: slot 0 holds the root and slots 1 to 4 hold the views.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 5, null, viewsWithIds));
    }

    private FragmentSessionBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // Following the table, slot 2 (statusCL) becomes statusLayout and slot 4 (messageSRL)
        // becomes refreshLayout. Slot 1 becomes recyclerView.
        this(component, root, (SessionRecyclerView) b[1], (SmartRefreshLayout) b[4], (ConstraintLayout) b[2]);
        // invalidateAll overwrites this moments later by setting the flags to 2.
        mDirtyFlags = -1L;
        ((View) b[0]).setTag(null);
        // Tags are cleared on the root and the recycler view before setRootTag links this binding
        // to the root.
        this.recyclerView.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Schedules the first bind, so the adapter reaches the recycler view even if it is still
        // null.
        invalidateAll();
    }
}
