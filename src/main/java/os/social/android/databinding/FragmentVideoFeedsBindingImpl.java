/*
 * Binds the video feed layout, which has no bound expressions, so executeBindings only clears the
 * dirty flags that invalidateAll sets. The view-mapping constructor takes the recycler view from
 * slot 1 and uses the root itself as the refresh layout. It then clears the root's tag, stores the
 * binding on the root and requests the first bind.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class FragmentVideoFeedsBindingImpl extends FragmentVideoFeedsBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public long mDirtyFlags;

    static {
        // Only the recycler view has a table entry. The refresh layout needs none because it is
        // the root.
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // 1 marks the binding invalid until executeBindings resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted, and nothing is stored.
        return true;
    }


    /** Built from an inflated fragment_video_feeds view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public FragmentVideoFeedsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 2 slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private FragmentVideoFeedsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to SmartRefreshLayout, so the layout's top view must be one or
        // construction fails with ClassCastException.
        this(bindingComponent, root, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Leaves hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    public FragmentVideoFeedsBindingImpl(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(dataBindingComponent, view, recyclerView, smartRefreshLayout);
    }

}
