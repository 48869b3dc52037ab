/*
 * Concrete lottery binding that finds its three views in an inflated root by id and binds no data
 * to them. Construction maps the tree into a four-slot array and sends slots 2, 1 and 3 to
 * coinLNV, lotteryIV and lotteryLAV. It then clears slot 0's tag, tags the root and calls
 * invalidateAll. The rebind that follows only clears the dirty flag, so hasPendingBindings turns
 * false again.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.cylara.view.CylaRaLotteryNumberView;
import os.social.android.widget.lottie.CylaRaLottieView;

public class LayoutCylaRaLotteryBindingImpl extends LayoutCylaRaLotteryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3, which the private constructor reads by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lotteryIV, 1);
        sViewsWithIds.put(R.id.coinLNV, 2);
        sViewsWithIds.put(R.id.lotteryLAV, 3);
    }

    public LayoutCylaRaLotteryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutCylaRaLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, with coinLNV first, which is why slot 2
        // comes before slot 1.
        this(bindingComponent, root, (CylaRaLotteryNumberView) bindings[2], (ImageView) bindings[1], (CylaRaLottieView) bindings[3]);
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public LayoutCylaRaLotteryBindingImpl(DataBindingComponent bindingComponent, View root,
            CylaRaLotteryNumberView coinLNV, ImageView lotteryIV, CylaRaLottieView lotteryLAV) {
        super(bindingComponent, root, coinLNV, lotteryIV, lotteryLAV);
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
        // No view depends on data, so the pass just resets the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
