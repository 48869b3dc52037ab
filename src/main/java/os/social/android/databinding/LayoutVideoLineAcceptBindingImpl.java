/*
 * Binds this layout's views with one styling step. The public constructor maps the view tree into
 * a 13-slot array through viewIdIndices. The private constructor passes typed slots to the base
 * class, clears tags and calls invalidateAll. invalidateAll sets bit 0x1 of dirtyFlags under the
 * instance lock and requests a rebind. executeBindings later takes and clears the flags under the
 * same lock and, if that bit was set, styles titleTv's background through ShapeStyler with fixed
 * arguments.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutVideoLineAcceptBindingImpl extends LayoutVideoLineAcceptBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root ConstraintLayout, and
     * slot 1, titleTv, have no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.hangupIV, 2);
        viewIdIndices.put(R.id.hangupTV, 3);
        viewIdIndices.put(R.id.bottomCenterGroup, 4);
        viewIdIndices.put(R.id.beautyGroup, 5);
        viewIdIndices.put(R.id.beautyIV, 6);
        viewIdIndices.put(R.id.beautyTV, 7);
        viewIdIndices.put(R.id.openCloseCameraGroup, 8);
        viewIdIndices.put(R.id.openCloseCameraIV, 9);
        viewIdIndices.put(R.id.openCloseCameraTV, 10);
        viewIdIndices.put(R.id.acceptIV, 11);
        viewIdIndices.put(R.id.acceptTV, 12);
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings tests only bit 0x1, so setting that bit is enough to restyle titleTv
            // on the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        // Every variable id is reported as handled and the value is dropped, since this class
        // keeps no variable fields.
        boolean __r = true;
        return __r;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public LayoutVideoLineAcceptBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // 13 is the slot count: one more than the highest index, 12, in viewIdIndices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndices));
    }

    private LayoutVideoLineAcceptBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Casts each slot to the type the base constructor expects; a slot holding another view
        // type throws ClassCastException here.
        super(bindingComponent, root, (TextView) bindings[1], (AppCompatImageView) bindings[11], (Group) bindings[5],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[2], (Group) bindings[8],
                (AppCompatImageView) bindings[9], (TextView) bindings[10]);
        // titleTv and the root are untagged once mapBindings has read them, then setRootTag marks
        // the root with this binding.
        titleTv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Marking everything dirty here makes the first executeBindings style titleTv.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying, then zeroing, under the lock means a concurrent invalidateAll either lands
            // before the copy or leaves a fresh flag for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 1, and 1 & 0x1 = 1, so the style is applied; a
        // second pass with no invalidate sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.titleTv, null, 0, 0.0F, 34.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1431041, -65536, 6, 0.0F,
                    null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
