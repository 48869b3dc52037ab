/*
 * Gives infoText a ShapeStyler background whose color comes from the Black_30 resource and whose
 * other arguments are literals. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings consumes that bit and applies the style, so invalidation is the only path to a
 * restyle.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutBasicInfoBindingImpl extends LayoutBasicInfoBinding  {
    /**
     * Runs after the super constructor has stored infoText, so it refers to the same view object.
     */
    public final View textView = infoText; // the view the mapper clears the tag of

    /**
     * Stays 0 after construction because no constructor here calls invalidateAll, so nothing is
     * styled until something calls it.
     */
    public long mDirtyFlags;

    public LayoutBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, TextView view1) {
        super(bindingComponent, root, view1);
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
        // Taking and clearing the flags under the lock lets an invalidateAll that arrives
        // afterwards set the bit again for a later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                ShapeStyler.setShapeBackground(this.infoText, getColorFromResource(this.infoText, R.color.Black_30), 0, 0.0F,
                    39.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
}
