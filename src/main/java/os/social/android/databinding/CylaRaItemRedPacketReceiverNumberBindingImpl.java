/*
 * Concrete binding that styles its number text view through ShapeStyler.setShapeBackground
 * whenever bit 0x1 of mDirtyFlags is set. There is no view-mapping constructor, so the flags start
 * at 0. Nothing is styled until invalidateAll sets the bit and requestRebind leads to
 * executeBindings.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

public class CylaRaItemRedPacketReceiverNumberBindingImpl extends CylaRaItemRedPacketReceiverNumberBinding {
    
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a later invalidateAll causes
        // another styling pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // White_100 is resolved through the text view's context at call time and passed
            // together with the fixed literal arguments.
            ShapeStyler.setShapeBackground(this.numberText, getColorFromResource(this.numberText, os.social.android.R.color.White_100), 0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, -48128, 40.0f, null, null, null, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    public CylaRaItemRedPacketReceiverNumberBindingImpl(DataBindingComponent bindingComponent, View root, TextView numberText) {
        super(bindingComponent, root, numberText);
    }

}
