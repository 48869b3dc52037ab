/*
 * Concrete binding for a layout with one text view and two icons. Views arrive through the full
 * constructor. Its one binding task is giving hangupText a shape background on the first pass
 * after each invalidateAll. A single dirty bit tracks that, and setVariable and onFieldChange
 * never add work.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutAudioLineAcceptBindingImpl extends LayoutAudioLineAcceptBinding {
    /**
     * Field initializers run right after the super constructor returns, so hangupText is already
     * set and titleView refers to the same view.
     */
    public final View titleView = hangupText; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2; slot 1 has no ID entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hangupIV, 2);
        sViewsWithIds.put(R.id.hangupTV, 3);
        sViewsWithIds.put(R.id.acceptIV, 4);
        sViewsWithIds.put(R.id.acceptTV, 5);
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock keeps an invalidateAll that arrives during
        // the pass from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only runs after invalidateAll; the call passes no fill color object and two literal int
        // colors, and its arguments are positional, so they must stay in
        // ShapeStyler.setShapeBackground's order.
        if((dirtyFlags & 0x1L) != 0) {
            // rounded gradient background
            ShapeStyler.setShapeBackground(hangupText, null, 0, 0.0F, 34.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1431041, -65536, 6, 0.0F, null, null, 0, null, 0.0F,
                    null, null, null, 0);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is set before requestRebind so the scheduled pass styles hangupText.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any ID; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    public LayoutAudioLineAcceptBindingImpl(DataBindingComponent bindingComponent, View root, TextView hangupText,
            AppCompatImageView hangupIcon, AppCompatImageView acceptIcon) {
        // Forwards the three views unchanged in the base's order.
        super(bindingComponent, root, hangupText, hangupIcon, acceptIcon);
    }
}
