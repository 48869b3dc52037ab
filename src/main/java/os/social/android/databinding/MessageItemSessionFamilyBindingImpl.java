/*
 * Binds a family message-session row and, on a full rebind, applies ShapeStyler.setShapeBackground
 * to three text views. labelText gets literal color values, while countText and badgeText get the
 * Red600 and Navy001 resource colors. The constructor fills ten slots and passes nine to the
 * parent. It clears the tags of the root and the three styled views, sets the root tag and queues
 * one rebind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class MessageItemSessionFamilyBindingImpl extends MessageItemSessionFamilyBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 4 to 9 come from ids, which is why mapBindings is sized 10;
        // slots 1 to 3 have no id and are found by their data-binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 4);
        sViewsWithIds.put(R.id.nameTV, 5);
        sViewsWithIds.put(R.id.messageTV, 6);
        sViewsWithIds.put(R.id.timeTV, 7);
        sViewsWithIds.put(R.id.rightArrowIv, 8);
        sViewsWithIds.put(R.id.giftIv, 9);
    }

    public MessageItemSessionFamilyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MessageItemSessionFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so slots 3, 2 and
        // 1 land in the last text-view positions.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (os.social.android.widget.VipNickNameView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag of each view that carries a binding is cleared once mapping is done.
        this.labelText.setTag(null);
        this.countText.setTag(null);
        this.badgeText.setTag(null);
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
        // The flags are snapshotted and zeroed under the lock so that a flag raised during styling
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every full invalidation sets 0x1, so this branch runs for the first bind and whenever
        // invalidateAll is called again; no other bit is ever tested.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.labelText, 872397653, -17579, 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.countText, getColorFromResource(countText, R.color.Red600), getColorFromResource(countText, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.badgeText, getColorFromResource(badgeText, R.color.Red600), getColorFromResource(badgeText, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
