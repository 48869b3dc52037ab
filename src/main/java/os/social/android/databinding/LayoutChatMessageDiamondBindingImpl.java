/*
 * Builds the diamond layout binding from an inflated root. mapBindings fills a four-slot array,
 * and the private constructor hands the slots to the base fields, clears the root's tag, ties the
 * binding to root and schedules a pass. That pass binds nothing and only zeroes mDirtyFlags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutChatMessageDiamondBindingImpl extends LayoutChatMessageDiamondBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and these ids take slots 1 to 3, which is why mapBindings is asked
        // for 4 slots.
        sViewsWithIds.put(R.id.subsidyTV, 1);
        sViewsWithIds.put(R.id.diamondIV, 2);
        sViewsWithIds.put(R.id.diamondTV, 3);
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutChatMessageDiamondBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutChatMessageDiamondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, not slot order: slot 2 to diamondImage, slot 3 to
        // diamondText, slot 1 to subsidyText. A view of another type at a slot makes its cast
        // throw ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
