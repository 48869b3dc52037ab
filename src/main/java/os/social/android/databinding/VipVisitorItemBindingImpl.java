/*
 * Maps the views of a visitor list item into fields and keeps a single dirty bit that drives no
 * view updates. invalidateAll sets 0x1 and requests a rebind, and hasPendingBindings reports that
 * bit. executeBindings only clears the bit, so this binding itself writes nothing into the views.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class VipVisitorItemBindingImpl extends VipVisitorItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.ivRenameStatus, 3);
        sViewsWithIds.put(R.id.tvAge, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
    }

    /**
     * The views are passed in rather than mapped. No rebind is requested here and mDirtyFlags
     * starts at 0.
     */
    public VipVisitorItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView avatarView, AppCompatImageView renameStatusView, AppCompatTextView ageText,
            TextView nicknameText, TextView descText) {
        super(bindingComponent, root, rootLayout, avatarView, renameStatusView, ageText, nicknameText, descText);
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /** Binds an inflated vip_visitor_item view (what the data-binding mapper does for this layout). */
    public VipVisitorItemBindingImpl(DataBindingComponent component, View root) {
        // 6 slots, indices 0 to 5, as the casts in the private constructor expect.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private VipVisitorItemBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (ConstraintLayout) b[0], (ImageView) b[1], (AppCompatImageView) b[3], (AppCompatTextView) b[4], (TextView) b[5], (TextView) b[2]);
        // invalidateAll at the end of this constructor replaces this value with 0x1.
        mDirtyFlags = -1L;
        // Clears the binding tag on the root layout once it is captured.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view.
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Requests a pass, which only clears the bit.
        invalidateAll();
    }
}
