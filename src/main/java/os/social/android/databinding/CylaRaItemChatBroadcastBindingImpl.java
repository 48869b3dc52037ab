/*
 * Fills a chat broadcast row from its inflated root and paints the root ConstraintLayout with a
 * Black_45 shape background. The public constructor maps the root into four slots. The private one
 * casts them into the view fields, clears the root tag, registers the binding on the root and
 * calls invalidateAll. That sets bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags and applies the background while the bit is set.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class CylaRaItemChatBroadcastBindingImpl extends CylaRaItemChatBroadcastBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must agree with the casts in the private constructor: 1 backgroundIV,
        // 2 broadcastTV, 3 jumpIV. Slot 0 is the root, giving four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundIV, 1);
        sViewsWithIds.put(R.id.broadcastTV, 2);
        sViewsWithIds.put(R.id.jumpIV, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public CylaRaItemChatBroadcastBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CylaRaItemChatBroadcastBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[2], bindingComponent,
                (ShapeableImageView) bindings[1]);
        // The root of the layout must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. An invalidateAll that lands after the copy
        // sets the bit again, so it is styled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout background = this.mboundView0;
            ShapeStyler.setShapeBackground(background, ViewDataBinding.getColorFromResource(background, R.color.Black_45), 0,
                    0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
    /**
     * All bits are set from the field initializer, which runs before the constructor body.
     * invalidateAll at the end of the constructor then narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
