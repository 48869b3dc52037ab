/*
 * Binds the home screen's entrance adapter to entranceRv; the other views are only held. The
 * public two-argument constructor maps seven slots from the inflated root and hands the cast views
 * to the field constructor. It then clears the tags on slots 0 and 1, tags the root and calls
 * invalidateAll. setVariable id 1 and setEntranceAdapter set dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings clears the flags and sets the adapter when either bit is present.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import os.social.android.R;
import os.social.android.home.adapter.HomeEntranceAdapter;
import os.social.android.home.view.GuideTipsView;
import os.social.tablayout.OSSlidingTabLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Field initializers run after the super constructor returns, so entranceRv is already
     * assigned and this refers to the same view.
     */
    public final View recyclerView = entranceRv; // the view the mapper clears the tag of

    /**
     * Maps five layout ids to slots 2 through 6. Slot 1, cast to the entrance list, and slot 0
     * have no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewIndexMap;
    static {
        viewIndexMap.put(R.id.appBar, 2);
        viewIndexMap.put(R.id.collapsingToolbar, 3);
        viewIndexMap.put(R.id.locationPermissionGuideView, 4);
        viewIndexMap.put(R.id.homeSTL, 5);
        viewIndexMap.put(R.id.homeVP, 6);
    }

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags


    /** Built from an inflated fragment_home view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes entranceRv and slot 4 the guide view; the casts must follow the field
        // constructor's parameter order.
        this(bindingComponent, root, (AppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[3], (RecyclerView) bindings[1], (OSSlidingTabLayout) bindings[5], (ViewPager2) bindings[6], (GuideTipsView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Runs after the fields and tags are set. The resulting 0x2 makes the first rebind install
        // the current adapter, which is null unless one was set.
        invalidateAll();
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
                                   AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                   RecyclerView entranceRv, OSSlidingTabLayout homeSTL, ViewPager2 homeVP,
                                   GuideTipsView locationPermissionGV) {
        super(bindingComponent, root, appBar, collapsingToolbar, entranceRv, homeSTL, homeVP, locationPermissionGV);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is the entrance adapter; any other id returns false.
        if (1 == variableId) {
            setEntranceAdapter((HomeEntranceAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEntranceAdapter(@Nullable HomeEntranceAdapter EntranceAdapter) {
        this.mEntranceAdapter = EntranceAdapter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending 0x1. The adapter is still rebound, because
                // executeBindings masks with 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeEntranceAdapter EntranceAdapter = mEntranceAdapter;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so entranceRv
        // gets mEntranceAdapter even if it is still null. After setEntranceAdapter, 0x1 & 0x3 =
        // 0x1 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            this.entranceRv.setAdapter(EntranceAdapter);
        }
    }

}
