/*
 * Builds the mic binding from an inflated root. BindingAccess.mapBindings fills eight slots guided
 * by sViewsWithIds, and the private constructor casts them into the base's seven view fields. It
 * then sets every dirty bit, clears the root's plain tag, passes root to BindingAccess.setRootTag
 * and calls invalidateAll. The public seven-view constructor skips those steps, so its flags stay
 * 0 until invalidateAll runs.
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

/**
 * Binds no variables and watches no fields. The only binding is a fixed styled background on
 * labelView, applied once per invalidation.
 */
public class LayoutCylaRaMic20BindingImpl extends LayoutCylaRaMic20Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 2 to 7, slot 0 is the root and slot 1 becomes labelView, which is
        // why 8 slots are requested.
        sViewsWithIds.put(R.id.micLAV, 2);
        sViewsWithIds.put(R.id.micIV, 3);
        sViewsWithIds.put(R.id.micFrameIV, 4);
        sViewsWithIds.put(R.id.micStatusIV, 5);
        sViewsWithIds.put(R.id.micTV, 6);
        sViewsWithIds.put(R.id.emojiContainer, 7);
    }
    public long mDirtyFlags;

    public LayoutCylaRaMic20BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutCylaRaMic20BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: slot 7 to emojiContainer, 4 to micLottieAvatar, 3 to
        // micImage, 2 to micWaveLottie, 1 to labelView, 5 to statusImage, 6 to micText. A view of
        // another type in a slot makes its cast throw ClassCastException.
        this(bindingComponent, root, (FrameLayout) bindings[7], (CylaRaAvatarLottieView) bindings[4], (ShapeableImageView) bindings[3], (CylaRaWaveLottieView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[5], (NoPaddingTextView) bindings[6]);
        // Set after this(...) returns, since nothing may come before that call; -1 keeps every bit
        // pending until invalidateAll narrows it to 0x1.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public LayoutCylaRaMic20BindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout layout,
            CylaRaAvatarLottieView view1, ShapeableImageView view2, CylaRaWaveLottieView view3,
            AppCompatTextView view4, AppCompatImageView view5, NoPaddingTextView view6) {
        super(bindingComponent, root, layout, view1, view2, view3, view4, view5, view6);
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
        // Returns true for every id and value without storing either; no variable feeds the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so field updates never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share invalidateAll's lock, so an invalidation landing afterwards
        // sets the bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Only Black_35 is resolved at run time, from labelView's context. The remaining
                // arguments are literals.
                ShapeStyler.setShapeBackground(this.labelView, getColorFromResource(this.labelView, R.color.Black_35), 0, 0.0F,
                    100.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null,
                    null, 0);
        }
    }
}
