/*
 * Concrete binding for a row of avatar, remove icon and nickname. Construction chains: the public
 * two-argument constructor has mapBindings fill slots by ID, the private one casts them into the
 * base, then clears slot 0's tag, attaches this binding to the root and queues a first pass. A
 * pass only clears the dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class ItemSettingBlackListBindingImpl extends ItemSettingBlackListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // IDs fill slots 1 to 3; slot 0 holds the layout's root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.ivRemove, 3);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass just marks the binding clean.
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so the queued pass sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any ID, with the value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    /** The views of the inflated layout, by the slots of sViewsWithIds. */
    public ItemSettingBlackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers slot 0 plus the three IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSettingBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the ivRemove view, goes second to match the base's removeIcon position.
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 must be a ConstraintLayout or the cast above throws ClassCastException; only
        // after its tag is cleared is this binding attached to the root.
        setRootTag(root);
        // Queues the first pass once all fields and tags are in place.
        invalidateAll();
    }

    public ItemSettingBlackListBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView avatar,
            AppCompatImageView removeIcon, AppCompatTextView nickname) {
        super(bindingComponent, root, avatar, removeIcon, nickname);
    }
}
