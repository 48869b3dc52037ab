/*
 * Styles two views of a video feed item each time the binding is invalidated, and binds nothing
 * else. The constructor maps the inflated tree into an 8-slot array, hands slots 2 to 7 to the
 * base binding and keeps slot 1 as maskView. It then calls invalidateAll, which sets the single
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears that bit under the
 * lock and paints both shape backgrounds.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

/**
 * Data binding for a video feed item. It has no variables; its only work is styling the
 * backgrounds of maskView and dividerView whenever the binding is invalidated.
 */
public class VideoFeedsItemBindingImpl extends VideoFeedsItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 3 to 7 of the bindings array. Slots 0 to 2 are the root,
        // maskView and dividerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoViewContainer, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.tvNickname, 5);
        sViewsWithIds.put(R.id.tvCountry, 6);
        sViewsWithIds.put(R.id.ivCall, 7);
    }
    /**
     * Taken from slot 1 here, whereas dividerView (slot 2) is passed to the base class.
     */
    @NonNull
    public final View maskView;

    public VideoFeedsItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the slot count for indices 0 to 7, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VideoFeedsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ShapeableImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[3]
            , (View) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.maskView = (View) bindings[1];
        this.maskView.setTag(null);
        this.dividerView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first pass that paints the
        // backgrounds.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll arriving during the pass sets
        // a fresh bit that the next pass picks up, instead of that bit being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x1 is set only by invalidateAll, so both backgrounds are repainted only after an
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // Colors are resolved from resources against each view at bind time. maskView gets
            // Black_0 and Black_55 with two 12.0f values; dividerView below gets Green600 and
            // Navy001 with 1.0f and 8.0f.
            ShapeStyler.setShapeBackground(maskView, null, 0, 0, 0, 0, 12.0f, 0, 12.0f, getColorFromResource(maskView, R.color.Black_0), getColorFromResource(maskView, R.color.Black_55), 0, 0, null, null, 0, null, 0, null, null, null, 0);
            ShapeStyler.setShapeBackground(dividerView, getColorFromResource(dividerView, R.color.Green600), getColorFromResource(dividerView, R.color.Navy001), 1.0f, 8.0f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
