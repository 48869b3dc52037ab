/*
 * Concrete binding that restyles its time text through ShapeStyler.setShapeBackground each time
 * executeBindings finds bit 0x1 set. The flags start at 0 because the only constructor just
 * forwards views. invalidateAll must therefore run first; it sets the bit and calls requestRebind.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

public class CylaRaItemRedPacketTimeBindingImpl extends CylaRaItemRedPacketTimeBinding {
    
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block keeps an invalidateAll that lands
        // during styling from being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Resolves White_100 through the text view's context, then passes it on with the fixed
            // arguments.
            ShapeStyler.setShapeBackground(this.timeText, getColorFromResource(this.timeText, os.social.android.R.color.White_100), 0, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, -48128, 40.0f, null, null, null, 0);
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

    
    public CylaRaItemRedPacketTimeBindingImpl(DataBindingComponent bindingComponent, View root, TextView timeText) {
        super(bindingComponent, root, timeText);
    }

}
