/*
 * Binds a layout with no expressions. The public constructor maps the tree into a 3-slot array
 * through viewIdIndices. The private constructor passes two slots to the base class, clears the
 * root ConstraintLayout's tag, tags the root and calls invalidateAll. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind; executeBindings only clears it under the lock, so
 * rebinding changes no view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;

public class ManagerMusicItemBindingImpl extends ManagerMusicItemBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // tvName takes slot 1 and ivDelete slot 2; slot 0 is the root.
        viewIdIndices.put(R.id.tvName, 1);
        viewIdIndices.put(R.id.ivDelete, 2);
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Before the first call dirtyFlags is -1, which hasPendingBindings also treats as
            // pending.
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
        // Reports any variable id as handled and keeps nothing.
        boolean __r = true;
        return __r;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public ManagerMusicItemBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private ManagerMusicItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // ivDelete reads slot 2 and musicTitle slot 1, matching viewIdIndices.
        super(bindingComponent, root
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing the flag completes the pass, and hasPendingBindings
            // then returns false.
            this.dirtyFlags = 0;
        }
    }
}
