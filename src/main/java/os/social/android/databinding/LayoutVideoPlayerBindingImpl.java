/*
 * Binds a layout with a texture view and a progress bar and no expressions. The public constructor
 * maps the tree into a 3-slot array through viewIdIndices. The private constructor casts slots 2
 * and 1 for the base class, clears the root FrameLayout's tag, tags the root and calls
 * invalidateAll. executeBindings then only clears dirtyFlags under the lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;
import os.social.android.widget.OsTextureView;

public class LayoutVideoPlayerBindingImpl extends LayoutVideoPlayerBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        // textureView takes slot 1 and loadingPb slot 2; slot 0 is the root.
        viewIdIndices.put(R.id.textureView, 1);
        viewIdIndices.put(R.id.loadingPb, 2);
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
        // Returns true for every id without storing the value.
        return __r;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public LayoutVideoPlayerBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private LayoutVideoPlayerBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // loadingPb is the first base argument but comes from slot 2; if the two casts were
        // swapped, construction would throw ClassCastException.
        super(bindingComponent, root
                , (ProgressBar) bindings[2]
                , (OsTextureView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
