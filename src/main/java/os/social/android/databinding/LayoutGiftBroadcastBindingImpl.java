/*
 * Concrete binding for the gift broadcast layout: mapBindings fills seven slots, and the
 * constructor passes five of them to the abstract binding and clears tags on firstImage and the
 * root ConstraintLayout. The only bound effect is a shape background on firstImage, using the
 * Navy001 color resource, applied when executeBindings finds the dirty bit set.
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

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.giftknapsack.view.GiftBroadcastNumberView;

public class LayoutGiftBroadcastBindingImpl extends LayoutGiftBroadcastBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slot 0 is the root and slot 1, not listed here, is
        // firstImage, the view carrying a binding expression.
        sViewsWithIds.put(R.id.infoCL, 2);
        sViewsWithIds.put(R.id.nicknameTV, 3);
        sViewsWithIds.put(R.id.infoTV, 4);
        sViewsWithIds.put(R.id.giftIV, 5);
        sViewsWithIds.put(R.id.numberGBNV, 6);
    }

    public long mDirtyFlags = -1L;

    public LayoutGiftBroadcastBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LayoutGiftBroadcastBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 (infoTV) goes to infoText and slot 3 (nicknameTV) to nicknameText, matching the
        // superclass parameter order; slot 2, the infoCL layout, is not stored in a field.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (GiftBroadcastNumberView) bindings[6]);
        // Clears the binding tag on firstImage, the view styled in executeBindings.
        this.firstImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The initial -1L and invalidateAll both include bit 0x1, so the first rebind always
        // applies the background.
        if ((dirtyFlags & 0x1L) != 0) {
                ShapeStyler.setShapeBackground(this.firstImage, getColorFromResource(this.firstImage, R.color.Navy001), 0, 0.0f, 16.0f,
                0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
}
