/*
 * Wraps a system chat row whose message TextView is passed in directly. It restyles that TextView
 * with a Black_45 shape background whenever bit 0x1 of mDirtyFlags is set. invalidateAll sets the
 * bit and requests a rebind. executeBindings reads and clears the flags in one locked step before
 * styling.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class CylaRaItemChatSystemBindingImpl extends CylaRaItemChatSystemBinding {

    /**
     * No view mapping or invalidateAll happens here, so mDirtyFlags stays 0 and no background is
     * applied until a caller invalidates.
     */
    public CylaRaItemChatSystemBindingImpl(DataBindingComponent bindingComponent, View root
        , TextView messageText
    ) {
        super(bindingComponent, root, messageText);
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
        // Reports true from invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted; the value is dropped and true is returned.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll. Each time, the Black_45 background is applied to
        // messageText.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView background = this.messageText;
            ShapeStyler.setShapeBackground(background, ViewDataBinding.getColorFromResource(background, R.color.Black_45), 0,
                    0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
    public long mDirtyFlags;
}
