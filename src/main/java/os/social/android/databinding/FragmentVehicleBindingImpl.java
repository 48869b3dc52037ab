/*
 * Binds the vehicle layout, which has no bound expressions. executeBindings only clears the dirty
 * flags, and invalidateAll sets them to 1. The view-mapping constructor calls
 * ViewDataBinding.mapBindings with the id table and passes the slots to the private constructor.
 * It then clears the root's tag, records this binding on the root and requests the first bind.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class FragmentVehicleBindingImpl extends FragmentVehicleBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public long mDirtyFlags;

    static {
        // These slot numbers decide which constructor argument each view becomes; see the private
        // constructor.
        viewsWithIds.put(R.id.playPag, 1);
        viewsWithIds.put(R.id.rvFrame, 2);
        viewsWithIds.put(R.id.btnWear, 3);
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 1;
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
        // Every id is accepted, and nothing is stored.
        return true;
    }

    public FragmentVehicleBindingImpl(DataBindingComponent dataBindingComponent, View view, Button button, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(dataBindingComponent, view, button, frameLayout, recyclerView);
    }


    /** For the app's data-binding mapper: maps the root's views as DataBinderMapperImpl's case does. */
    public FragmentVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Asks for 4 slots: index 0 for the root and 1 to 3 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
        // The root's plain tag is cleared first. setRootTag then stores this binding on the root,
        // which is where DataBindingUtil.getBinding looks for it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private FragmentVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot 3 (btnWear) becomes the button, slot 1 (playPag) the frame and slot 2 (rvFrame) the
        // recycler view. Changing the table without updating this mapping breaks the casts.
        this(bindingComponent, root, (Button) b[3], (FrameLayout) b[1], (RecyclerView) b[2]);
    }
}
