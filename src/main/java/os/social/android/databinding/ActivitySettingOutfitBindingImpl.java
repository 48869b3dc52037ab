/*
 * Creates the outfit-setting binding from an inflated root and runs a binding cycle that carries
 * no data. The mapper-facing constructor maps the tree into a seven-slot array, and the private
 * constructor pulls the status bar, pager and tab layout out of it by slot. The root is then
 * untagged, linked to the binding and invalidated. Afterwards only a dirty flag changes:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;
import os.social.tablayout.OSSlidingTabLayout;

public class ActivitySettingOutfitBindingImpl extends ActivitySettingOutfitBinding  {

    /**
     * Maps view IDs to slots 1 to 6; slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 1);
        sViewsWithIds.put(R.id.vpOutfit, 2);
        sViewsWithIds.put(R.id.topBgBottom, 3);
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.stlOutfit, 6);
    }

    /**
     * 1 while a rebind is pending, otherwise 0; guarded by this object's lock.
     */
    public long mDirtyFlags;

    public ActivitySettingOutfitBindingImpl(View root, View topBg, DataBindingComponent bindingComponent, ViewPager2 vpOutfit, OSSlidingTabLayout stlOutfit) {
        // The second argument, named topBg here, becomes the superclass's statusBar. The private
        // constructor fills it from slot 4, the statusBar slot.
        super(root, topBg, bindingComponent, vpOutfit, stlOutfit);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that hasPendingBindings and executeBindings use.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /** For the app's data-binding mapper: maps the root's views as DataBinderMapperImpl's case does. */
    public ActivitySettingOutfitBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the IDs at 1 to 6. mapBindings runs before any
        // constructor body, as a static call inside the this(...) argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
        // The root's plain tag is cleared once mapping is done and before setRootTag links this
        // binding to the root.
        root.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs once for the new binding.
        invalidateAll();
    }

    private ActivitySettingOutfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slots 4, 2 and 6 give the status bar, pager and tab layout. Slots 1, 3 and 5 (topBg,
        // topBgBottom, appBar) are mapped but not kept.
        this(root, (View) b[4], bindingComponent, (ViewPager2) b[2], (OSSlidingTabLayout) b[6]);
    }
}
