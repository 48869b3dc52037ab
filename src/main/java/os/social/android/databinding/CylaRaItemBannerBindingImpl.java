/*
 * Concrete binding for the banner item layout. The two-argument constructor collects the views
 * into a four-slot array by id, and the private constructor casts them out by index, passes them
 * on, then marks the binding dirty and requests a rebind. After that, the flag methods are the
 * only logic, and executeBindings applies nothing to the views.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class CylaRaItemBannerBindingImpl extends CylaRaItemBannerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bannerView, 1);
        sViewsWithIds.put(R.id.circleIndicatorLayout, 2);
        sViewsWithIds.put(R.id.circleIndicator, 3);
    }

    public CylaRaItemBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CylaRaItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes do not follow argument order: the indicator comes from index 3 and its layout
        // from index 2, matching the id table above. Any mismatch between the table and these
        // casts would hand the wrong view to a field.
        this(bindingComponent, root, (Banner) bindings[1], (CircleIndicator) bindings[3], (FrameLayout) bindings[2]);
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // This runs after the fields are assigned. invalidateAll comes last so that the rebind it
        // requests sees a fully built binding.
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public CylaRaItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Banner bannerView,
            CircleIndicator circleIndicator, FrameLayout circleIndicatorLayout) {
        super(bindingComponent, root, bannerView, circleIndicator, circleIndicatorLayout);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
