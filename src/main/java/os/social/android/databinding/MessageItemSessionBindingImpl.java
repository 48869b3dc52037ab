/*
 * Binds a message-session row and, on a full rebind, applies ShapeStyler.setShapeBackground to
 * three views. The root gets literal arguments, and the divider and badge get colors resolved from
 * resources. The constructor fills eleven slots, passes nine to the parent, keeps the root as
 * mboundView0, clears the tags of the three styled views and queues a rebind. executeBindings
 * copies and clears the flags under the lock and applies the backgrounds outside it.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class MessageItemSessionBindingImpl extends MessageItemSessionBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 10 have ids here; slots 0, 1 and 2 (the root, badge and divider) are the
        // views with bindings, which mapBindings locates by their data-binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 3);
        sViewsWithIds.put(R.id.nameTV, 4);
        sViewsWithIds.put(R.id.ivVip, 5);
        sViewsWithIds.put(R.id.messageTV, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.intimacyTV, 8);
        sViewsWithIds.put(R.id.timeTV, 9);
        sViewsWithIds.put(R.id.tvDeepChatReward, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageItemSessionBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MessageItemSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (os.social.android.widget.VipLevelView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (os.social.android.widget.VipNickNameView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are needed only while mapping, so each of the three bound views has its
        // tag cleared once the slots are filled.
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
        // Copying then zeroing under the lock means a flag set while the backgrounds are being
        // applied survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll or the all-ones initial value, so this branch runs on
        // the first pass and on every full invalidation, and each run reapplies all three
        // backgrounds.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.mboundView0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, 436535551, 268397552, -1, 6);
            ShapeStyler.setShapeBackground(this.divider, getColorFromResource(divider, R.color.Green600), getColorFromResource(divider, R.color.Navy001), 2.0f, 14.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.badge, getColorFromResource(badge, R.color.Red600), getColorFromResource(badge, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
