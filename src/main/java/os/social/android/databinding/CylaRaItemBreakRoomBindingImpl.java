/*
 * Tracks a pending rebind for a break-room row in mDirtyFlags and holds four views. The public
 * two-argument constructor builds a five-slot array from the root. The private constructor casts
 * each slot to its view type, hands the views to the view-taking constructor, clears the tag of
 * slot 0 and calls invalidateAll. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings only clears the flags, so a rebind changes no view here.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemBreakRoomBindingImpl extends CylaRaItemBreakRoomBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array: 1 roomCoverIV, 2 roomNameTV, 3
        // ivGameState, 4 tagIv. Slot 0 holds the view whose tag is cleared, which is why 5 slots
        // are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roomCoverIV, 1);
        sViewsWithIds.put(R.id.roomNameTV, 2);
        sViewsWithIds.put(R.id.ivGameState, 3);
        sViewsWithIds.put(R.id.tagIv, 4);
    }

    public CylaRaItemBreakRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CylaRaItemBreakRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type, or this throws ClassCastException. The -1
        // written next is replaced by 0x1 when invalidateAll runs at the end.
        this(bindingComponent, root, (AppCompatImageView) bindings[3], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[4]);
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public CylaRaItemBreakRoomBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView ivGameState, ShapeableImageView roomCoverIV, AppCompatTextView roomNameTV,
            AppCompatImageView tagIv) {
        super(bindingComponent, root, ivGameState, roomCoverIV, roomNameTV, tagIv);
    }

    public long mDirtyFlags;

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
}
