/*
 * Concrete binding for the room list item layout. The two-argument constructor gathers the views
 * into a fifteen-slot array keyed by the id table. The private constructor casts each slot to its
 * view type, feeds them to the full constructor in parameter order, then marks the binding dirty
 * and requests the first rebind. No data variables are bound, so the dirty flag is the only state
 * and executeBindings just clears it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemBindingImpl extends CylaRaItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fourteen ids map to indexes 1 to 14.
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.ivGameState, 2);
        sViewsWithIds.put(R.id.tagIv, 3);
        sViewsWithIds.put(R.id.ivLive, 4);
        sViewsWithIds.put(R.id.ivAvatar1, 5);
        sViewsWithIds.put(R.id.ivAvatar2, 6);
        sViewsWithIds.put(R.id.ivAvatar3, 7);
        sViewsWithIds.put(R.id.tvCount, 8);
        sViewsWithIds.put(R.id.groupCount, 9);
        sViewsWithIds.put(R.id.clType, 10);
        sViewsWithIds.put(R.id.ivType, 11);
        sViewsWithIds.put(R.id.tvType, 12);
        sViewsWithIds.put(R.id.tvRoomName, 13);
        sViewsWithIds.put(R.id.passwordLockIv, 14);
    }

    public CylaRaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots means index 0 plus the fourteen mapped ids, so the largest index read
        // below is 14.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CylaRaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast according to the id table, not in sequence. For example, clType comes
        // from index 10, groupCount from 9 and ivCover from 1, while ivType comes from 11 and
        // ivLive, the next argument, from 4. Changing an index in the table means changing its
        // cast here to match.
        this(bindingComponent, root, (ConstraintLayout) bindings[10], (Group) bindings[9], (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[7], (AppCompatImageView) bindings[2], (ImageView) bindings[11], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[3], (ImageView) bindings[14]);
        // All bits are set first, then invalidateAll sets 0x1 and requests a rebind, so a pending
        // binding exists as soon as construction ends.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public CylaRaItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout clType,
            Group groupCount, ShapeableImageView ivCover, ShapeableImageView ivAvatar1,
            ShapeableImageView ivAvatar2, ShapeableImageView ivAvatar3, AppCompatImageView ivGameState,
            ImageView ivType, AppCompatImageView ivLive, AppCompatTextView tvCount, AppCompatTextView tvType,
            AppCompatTextView tvRoomName, AppCompatImageView tagIv, ImageView passwordLockIv) {
        super(bindingComponent, root, clType, groupCount, ivCover, ivAvatar1, ivAvatar2, ivAvatar3, ivGameState,
                ivType, ivLive, tvCount, tvType, tvRoomName, tagIv, passwordLockIv);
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
        // With nothing to apply, clearing the flags is the whole bind, and hasPendingBindings
        // turns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
