/*
 * Binds a layout whose one expression styles titleText's background. The public constructor maps
 * the tree into 4 slots, and the private one passes slots 2, 3 and 1 to the base class, clears the
 * root and titleText tags and calls invalidateAll. invalidateAll sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and, if that bit was set,
 * calls ShapeStyler.setShapeBackground with fixed arguments.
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

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LoginCircleItemBindingImpl extends LoginCircleItemBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // Only the two image views are listed; slot 0 is the root and slot 1 is titleText.
        viewIdIndices.put(R.id.ivArrow, 2);
        viewIdIndices.put(R.id.ivLoginType, 3);
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        boolean __r = true;
        return __r;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public LoginCircleItemBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // 4 slots: the root, titleText and the two listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private LoginCircleItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Cleared after mapping, like the root's tag, since mapBindings has already read it.
        titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under one lock so an invalidateAll racing this pass is not lost: it
            // is either seen now or leaves 1 for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the first pass after construction sees 1 and applies the style; a later pass
        // without invalidateAll sees 0 and leaves the background as is.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.titleText, null, 0, 0.0F, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F, -47530, -48401, 6, 0.0F,
                    null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }
}
