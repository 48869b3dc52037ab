/*
 * Concrete game-mic binding that collects seven views from an inflated root by id and gives the
 * micTV label a background each time it is invalidated. The public constructor maps the tree into
 * a nine-slot array. The private constructor reorders the slots into the base constructor's
 * parameter order, clears the tag on slot 0, tags the root and calls invalidateAll.
 * executeBindings then snapshots and clears the dirty flag and, when bit 0x1 was set, passes the
 * Black_35 color to ShapeStyler for micTV.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;

public class LayoutCylaRaGameMicBindingImpl extends LayoutCylaRaGameMicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 2 to 8.
        sViewsWithIds.put(R.id.micLAV, 2);
        sViewsWithIds.put(R.id.micIV, 3);
        sViewsWithIds.put(R.id.micFrameIV, 4);
        sViewsWithIds.put(R.id.micStatusIV, 5);
        sViewsWithIds.put(R.id.ivGameState, 6);
        sViewsWithIds.put(R.id.micTV, 7);
        sViewsWithIds.put(R.id.emojiContainer, 8);
    }

    public LayoutCylaRaGameMicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 through 8, leave room for emojiContainer in slot 8, while no id here maps
        // to slot 1.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutCylaRaGameMicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 8 goes first as emojiContainer, slot 3
        // second as micIV and slot 2 third as micLAV.
        this(bindingComponent, root, (FrameLayout) bindings[8], (ShapeableImageView) bindings[3], (CylaRaWaveLottieView) bindings[2], (CylaRaAvatarLottieView) bindings[4], (AppCompatImageView) bindings[5], (TextView) bindings[7], (AppCompatImageView) bindings[6]);
        // Every bit is set until invalidateAll just below replaces them with 0x1.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public LayoutCylaRaGameMicBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout emojiContainer, ShapeableImageView micIV, CylaRaWaveLottieView micLAV,
            CylaRaAvatarLottieView micFrameIV, AppCompatImageView micStatusIV, TextView micTV,
            AppCompatImageView ivGameState) {
        super(bindingComponent, root, emojiContainer, micIV, micLAV, micFrameIV, micStatusIV, micTV, ivGameState);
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
            // Taking and zeroing the flags inside the lock and styling outside it keeps the lock
            // short. An invalidateAll during styling sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 is set by invalidateAll: restyle the mic label background
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.micTV, getColorFromResource(this.micTV, R.color.Black_35), 0, 0.0F, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    public long mDirtyFlags;
}
