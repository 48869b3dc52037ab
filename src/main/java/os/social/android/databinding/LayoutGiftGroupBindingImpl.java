/*
 * Concrete binding for the gift group layout, whose root is a NestedScrollableHost: mapBindings
 * fills three slots, the constructor hands the banner and empty view to the abstract binding, and
 * the root's tag is cleared. No expressions are bound, so a rebind only clears the dirty flags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.common.view.EmptyListView;
import os.social.android.widget.NestedScrollableHost;
import com.youth.banner.Banner;

public class LayoutGiftGroupBindingImpl extends LayoutGiftGroupBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the Banner and slot 2 the EmptyListView; slot 0 is the root.
        sViewsWithIds.put(R.id.giftBN, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
    }

    public long mDirtyFlags = -1L;

    public LayoutGiftGroupBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutGiftGroupBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 goes first because the superclass takes the EmptyListView before the Banner; the
        // root slot must really be a NestedScrollableHost or the cast throws.
        super(bindingComponent, root, (EmptyListView) bindings[2], (Banner) bindings[1]);
        ((NestedScrollableHost) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Zeroing the flags makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
