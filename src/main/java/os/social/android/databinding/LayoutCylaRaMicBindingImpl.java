package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

/**
 * statusText gets a fixed Black_35 styled background, as in the other mic layouts. Nothing else is
 * bound.
 */
public class LayoutCylaRaMicBindingImpl extends LayoutCylaRaMicBinding  {
    public final View labelView = statusText; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids fill slots 2 through 8, with pkBgIv taking slot 2 ahead of the mic views. Each
        // id needs a distinct slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pkBgIv, 2);
        sViewsWithIds.put(R.id.micLAV, 3);
        sViewsWithIds.put(R.id.micIV, 4);
        sViewsWithIds.put(R.id.micFrameIV, 5);
        sViewsWithIds.put(R.id.micStatusIV, 6);
        sViewsWithIds.put(R.id.micTV, 7);
        sViewsWithIds.put(R.id.emojiContainer, 8);
    }
    public long mDirtyFlags;

    /**
     * Nine views are forwarded in the base constructor's order, so view7 becomes
     * micBackgroundImage.
     */
    public LayoutCylaRaMicBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout layout,
            CylaRaAvatarLottieView view1, ShapeableImageView view2, CylaRaWaveLottieView view3,
            AppCompatTextView view4, AppCompatImageView view5, NoPaddingTextView view6, ImageView view7) {
        super(bindingComponent, root, layout, view1, view2, view3, view4, view5, view6, view7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With one dirty bit, an assignment is enough. requestRebind then schedules
                // executeBindings.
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
        // Copying and clearing under the lock means a concurrent invalidateAll sets the bit again
        // and is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Runs only when bit 0x1 was set, so the background is not reapplied between
                // invalidations.
                ShapeStyler.setShapeBackground(this.statusText, getColorFromResource(this.statusText, R.color.Black_35), 0, 0.0F,
                    100.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
}
