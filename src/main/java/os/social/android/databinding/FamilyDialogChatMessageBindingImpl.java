/*
 * Concrete chat-message dialog binding. The mapper fills six slots: ids place the avatar,
 * nickname, content and reply views in slots 2 to 5, and slot 0 holds the root ConstraintLayout,
 * which becomes the layout argument. Construction sets the root tag and calls invalidateAll, which
 * sets mDirtyFlags to 1 and schedules a rebind; executeBindings clears the flag and styles rootCL
 * with a fixed shape background.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyDialogChatMessageBindingImpl extends FamilyDialogChatMessageBinding  {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyDialogChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // sViewsWithIds is filled in the static block, which runs at class initialisation before
        // this constructor, even though it is declared below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FamilyDialogChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Cast order matches the public constructor: avatar, nickname, content, root layout,
        // reply.
        this(bindingComponent, root, (com.google.android.material.imageview.ShapeableImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 by default; only invalidateAll sets it and executeBindings clears it.
     */
    public  long mDirtyFlags ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.avatarIV, 2);
        sViewsWithIds.put( R.id.nicknameTV, 3);
        sViewsWithIds.put( R.id.contentTV, 4);
        sViewsWithIds.put( R.id.replyTV, 5);
    }

    public FamilyDialogChatMessageBindingImpl(DataBindingComponent component, View root, ShapeableImageView avatarIV, TextView nicknameTV, TextView contentTV, ConstraintLayout layout, TextView replyTV) {
        super(component, root, avatarIV, nicknameTV, contentTV, layout, replyTV);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so the work happens outside it and a concurrent
            // invalidateAll survives.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // views and attributes
        if ((dirtyFlags & 1L) != 0L) {
            // The integer arguments here are literals rather than resource lookups, and 1F and
            // 100F are the only non-zero floats.
            ShapeStyler.setShapeBackground(rootCL, 872397653, -17579, 1F,  100F,  0F,  0F,  0F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings()  {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags  = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
