/*
 * Wraps a gift praise row and gives contentView a Black_45 shape background on each rebind.
 * invalidateAll marks bit 0x1 and asks for a rebind. executeBindings takes and clears the flags
 * under the lock and applies the background only when that bit was set. The constructor leaves the
 * flags at 0, so nothing is drawn until invalidateAll is called.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class CylaRaItemChatGiftPriseBindingImpl extends CylaRaItemChatGiftPriseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIV, 2);
        sViewsWithIds.put(R.id.contentTV, 3);
        sViewsWithIds.put(R.id.ivGreetOrOnePlus, 4);
    }

    /**
     * Views are passed in ready to use. executeBindings styles contentView, not the root.
     */
    public CylaRaItemChatGiftPriseBindingImpl(View root
        , View contentView
        , ImageView avatarIV
        , ImageView ivGreetOrOnePlus
        , TextView contentTV
        , DataBindingComponent bindingComponent
    ) {
        super(root, contentView, avatarIV, ivGreetOrOnePlus, contentTV, bindingComponent);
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
        long dirtyFlags = 0;
        // Copying and zeroing under one lock keeps an invalidateAll that arrives during the pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each invalidation restyles contentView with R.color.Black_45, resolved through that
        // view's own context.
        if ((dirtyFlags & 0x1L) != 0) {
            View background = this.contentView;
            ShapeStyler.setShapeBackground(background, ViewDataBinding.getColorFromResource(background, R.color.Black_45), 0,
                    0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
}
