/*
 * Implements the gift-panel receiver binding. mapBindings fills four slots from the root: the ids
 * in sViewsWithIds give slots 2 and 3, and slot 1 has no id entry. The private constructor passes
 * slot 1 as backgroundView. Construction ends in invalidateAll, whose bit 0x1 makes
 * executeBindings restyle backgroundView with a colour resolved from the transparent resource.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyItemGiftPanelReceiverBindingImpl extends FamilyItemGiftPanelReceiverBinding {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(os.social.android.R.id.avatarIv, 2);
        sViewsWithIds.put(os.social.android.R.id.nameTv, 3);
    }

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyItemGiftPanelReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // sViewsWithIds is declared above and filled in a static block, so it is ready before any
        // instance maps views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FamilyItemGiftPanelReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order differs from slot order: slot 2 becomes avatarView, slot 3
        // nameTextView, and slot 1 backgroundView.
        this(bindingComponent, root, (com.google.android.material.imageview.ShapeableImageView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FamilyItemGiftPanelReceiverBindingImpl(
            DataBindingComponent bindingComponent, View root, ShapeableImageView avatarView,
            TextView nameTextView, View backgroundView) {
        super(bindingComponent, root,
                avatarView, nameTextView, backgroundView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from being
        // dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource reads the colour through backgroundView each time the bit is
            // set, so the value is looked up on every pass rather than stored.
            ShapeStyler.setShapeBackground(
                    backgroundView,
                    getColorFromResource(backgroundView, R.color.transparent), 0xff7018ff, 2.0f, 20.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set without storing anything.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view id to binding index
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These pairs equal those in sViewsWithIds, but only sViewsWithIds is passed to
        // mapBindings.
        viewIdMap.put(R.id.avatarIv, 2);
        viewIdMap.put(R.id.nameTv, 3);
    }
}
