/*
 * Gives the free-card row's single text view a shape background coloured Gray250, resolved through
 * that view's own resources. One dirty bit drives it. invalidateAll sets the bit and requests a
 * rebind, and executeBindings clears it under the lock and styles only if it was set.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageFreeCard1BindingImpl extends ChatItemMessageFreeCard1Binding  {
    /**
     * This is set after super() returns, so it aliases textView, the same view that
     * executeBindings styles.
     */
    public final View cardText = textView; // the view the mapper clears the tag of

    public long mDirtyFlags;

    public ChatItemMessageFreeCard1BindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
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
        // Returns true for any id and value without storing either; this layout binds no
        // variables.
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

        // A second executeBindings with no invalidateAll in between finds zero here and leaves the
        // background as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.textView,
                    ViewDataBinding.getColorFromResource(this.textView, R.color.Gray250), 0, 0.0F, 12.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
