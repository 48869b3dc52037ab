/*
 * Concrete binding that finds the broadcast layout's views by id inside an inflated root and wires
 * them into the base class fields. The public two-argument constructor maps the view tree into a
 * nine-slot array, and the private constructor picks views out of it by index. The third
 * constructor then forwards those views to the base. After setup the binding tags the root and
 * calls invalidateAll, so one executeBindings pass follows, and that pass only clears the dirty
 * flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutCylaRaBroadcastPagStyleBindingImpl extends LayoutCylaRaBroadcastPagStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot a view lands in within the array mapBindings returns, and the
        // private constructor reads slots by the same numbers; for example, tvBroadcast comes from
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagViewContainer, 1);
        sViewsWithIds.put(R.id.tvBroadcast, 2);
        sViewsWithIds.put(R.id.ivIconAfterBroadcastTitle, 3);
        sViewsWithIds.put(R.id.tvBroadcast2, 4);
        sViewsWithIds.put(R.id.ivIconAfterBroadcast2Title, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.guidelineRight, 7);
        sViewsWithIds.put(R.id.jumpView, 8);
    }

    public LayoutCylaRaBroadcastPagStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 through 8, and 8 is the highest value in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutCylaRaBroadcastPagStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, not slot order: slot 5 goes to
        // ivIconAfterBroadcast2Title first and slot 3 to ivIconAfterBroadcastTitle second.
        this(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[3], (View) bindings[8], (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        // Every bit is set here, then invalidateAll just below narrows the flags to 0x1 and
        // requests a rebind.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public LayoutCylaRaBroadcastPagStyleBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivIconAfterBroadcast2Title, ImageView ivIconAfterBroadcastTitle, View jumpView,
            FrameLayout pagViewContainer, TextView tvBroadcast, TextView tvBroadcast2) {
        super(bindingComponent, root, ivIconAfterBroadcast2Title, ivIconAfterBroadcastTitle, jumpView,
                pagViewContainer, tvBroadcast, tvBroadcast2);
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
        // Nothing is bound to data, so clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
