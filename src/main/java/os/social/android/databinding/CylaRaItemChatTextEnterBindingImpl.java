/*
 * Wraps a chat entry row whose TextView is passed in directly. It restyles that view with a
 * Black_45 shape background when bit 0x1 of mDirtyFlags is set. invalidateAll sets the bit and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then styles
 * contentTV.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class CylaRaItemChatTextEnterBindingImpl extends CylaRaItemChatTextEnterBinding {
    /**
     * Initialised after the superclass constructor has set contentTV, so it refers to the same
     * view that was passed as inputTV.
     */
    public final View messageText = contentTV; // the view the mapper clears the tag of

    /**
     * inputTV becomes contentTV in the superclass. The constructor does not call invalidateAll, so
     * no style is applied until a caller does.
     */
    public CylaRaItemChatTextEnterBindingImpl(DataBindingComponent bindingComponent, View root
        , TextView inputTV
    ) {
        super(bindingComponent, root, inputTV);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Restyles contentTV with the Black_45 colour once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView background = this.contentTV;
            ShapeStyler.setShapeBackground(background, ViewDataBinding.getColorFromResource(background, R.color.Black_45), 0,
                    0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
    public long mDirtyFlags;
}
