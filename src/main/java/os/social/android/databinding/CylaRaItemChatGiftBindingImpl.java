/*
 * Wraps a chat gift row whose eight views are passed in directly and tracks a pending rebind in
 * mDirtyFlags. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports
 * it. executeBindings clears it without touching any view.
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

public class CylaRaItemChatGiftBindingImpl extends CylaRaItemChatGiftBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 8 in the order viewBg, ivAvatar, tvName, tvContent, ivGift, tvNumber,
        // tvReceiver, ivGreetOrOnePlus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ivGift, 5);
        sViewsWithIds.put(R.id.tvNumber, 6);
        sViewsWithIds.put(R.id.tvReceiver, 7);
        sViewsWithIds.put(R.id.ivGreetOrOnePlus, 8);
    }

    public CylaRaItemChatGiftBindingImpl(DataBindingComponent bindingComponent, View root
        , ShapeableImageView ivAvatar
        , AppCompatImageView ivGift
        , AppCompatImageView ivGreetOrOnePlus
        , AppCompatTextView tvContent
        , AppCompatTextView tvName
        , AppCompatTextView tvNumber
        , AppCompatTextView tvReceiver
        , View viewBg
    ) {
        super(bindingComponent, root, ivAvatar, ivGift, ivGreetOrOnePlus, tvContent, tvName, tvNumber, tvReceiver,
                viewBg);
    }
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings is
     * false until a caller does.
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
