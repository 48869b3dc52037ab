/*
 * Wraps a chat text row whose seven views are passed in directly and records a pending rebind in
 * mDirtyFlags. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports
 * it. executeBindings only clears it, so binding changes no view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemChatTextBindingImpl extends CylaRaItemChatTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 7 in the order chatBgIv, contentCL, avatarIV, contentTV,
        // translatingIV, translateTV, autoTranslateIV.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatBgIv, 1);
        sViewsWithIds.put(R.id.contentCL, 2);
        sViewsWithIds.put(R.id.avatarIV, 3);
        sViewsWithIds.put(R.id.contentTV, 4);
        sViewsWithIds.put(R.id.translatingIV, 5);
        sViewsWithIds.put(R.id.translateTV, 6);
        sViewsWithIds.put(R.id.autoTranslateIV, 7);
    }

    public CylaRaItemChatTextBindingImpl(DataBindingComponent bindingComponent, View root
        , ImageView autoTranslateIV
        , ImageView avatarIV
        , ShapeableImageView chatBgIv
        , ConstraintLayout contentCL
        , TextView contentTV
        , TextView translateTV
        , ImageView translatingIV
    ) {
        super(bindingComponent, root, autoTranslateIV, avatarIV, chatBgIv, contentCL, contentTV, translateTV,
                translatingIV);
    }
    /**
     * Starts at 0, since the constructor does not call invalidateAll.
     */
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
        // Every id is accepted and the value is not kept; the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no change is reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock pairs with invalidateAll and hasPendingBindings, which touch the same field.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
