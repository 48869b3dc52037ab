/*
 * Concrete 12-mic binding that maps its layout's views into an eight-slot array, passes them to
 * the base in parameter order and gives labelView a background after each invalidation. The
 * private constructor sets every dirty bit, clears the tag on slot 0, tags the root and calls
 * invalidateAll, which narrows the flags to 0x1 and requests a rebind. executeBindings copies and
 * clears the flags under the lock and, for bit 0x1, passes the Black_35 color to ShapeStyler for
 * labelView.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.widget.NoPaddingTextView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;

public class LayoutCylaRaMic12BindingImpl extends LayoutCylaRaMic12Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Values are slot numbers 2 to 7 in the eight-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.micLAV, 2);
        sViewsWithIds.put(R.id.micIV, 3);
        sViewsWithIds.put(R.id.micFrameIV, 4);
        sViewsWithIds.put(R.id.micStatusIV, 5);
        sViewsWithIds.put(R.id.micTV, 6);
        sViewsWithIds.put(R.id.emojiContainer, 7);
    }

    public LayoutCylaRaMic12BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 through 7, so the last slot, 7, is the one emojiContainer comes from.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutCylaRaMic12BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes first as emojiContainer, then slots 4, 3 and 2 as micLAV, micFrameIV and
        // micWaveLAV, slot 1 as labelView, slot 5 as micIV and slot 6 as micNameTV.
        this(bindingComponent, root, (FrameLayout) bindings[7], (CylaRaAvatarLottieView) bindings[4], (ShapeableImageView) bindings[3], (CylaRaWaveLottieView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[5], (NoPaddingTextView) bindings[6]);
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public LayoutCylaRaMic12BindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout emojiContainer, CylaRaAvatarLottieView micLAV, ShapeableImageView micFrameIV,
            CylaRaWaveLottieView micWaveLAV, AppCompatTextView labelView, AppCompatImageView micIV,
            NoPaddingTextView micNameTV) {
        super(bindingComponent, root, emojiContainer, micLAV, micFrameIV, micWaveLAV, labelView, micIV, micNameTV);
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
        // Reports true between an invalidateAll and the executeBindings that clears the flag.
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
            // Reading and zeroing together under the lock means an invalidateAll that lands while
            // labelView is being styled sets 0x1 anew and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0x1 is set by invalidateAll: restyle the mic label background
        if ((dirtyFlags & 0x1L) != 0) {
            // labelView is the only view this binding styles, and only when the 0x1 flag was set.
            ShapeStyler.setShapeBackground(this.labelView, getColorFromResource(this.labelView, R.color.Black_35), 0, 0.0F, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    public long mDirtyFlags;
}
