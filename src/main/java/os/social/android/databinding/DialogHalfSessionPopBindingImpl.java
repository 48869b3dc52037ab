/*
 * The concrete session pop binding. On each rebinding pass after invalidateAll, it gives
 * dividerView a shape background in the Navy990 color. dirtyFlags holds the pending state: 0 after
 * construction, 1 after invalidateAll, and back to 0 once executeBindings copies it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class DialogHalfSessionPopBindingImpl
        extends DialogHalfSessionPopBinding {
    /**
     * These are set after the super constructor returns, so they refer to the same dividerView and
     * contentLayout instances.
     */
    public final View maskView = dividerView; // the view the mapper clears the tag of
    public final View sessionLayout = contentLayout; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // The same id-to-slot entries as the session fragment binding: tvTitle at 2 and
        // contentContainer at 3.
        idMap.put(R.id.tvTitle, 2);
        idMap.put(R.id.contentContainer, 3);
    }
    public static final SparseIntArray sViewsWithIds = idMap;

    /**
     * Bit 0 is the only bit executeBindings checks.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public DialogHalfSessionPopBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final View dividerView,
            final ConstraintLayout contentLayout) {
        super(bindingComponent, root, dividerView, contentLayout);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing while still holding the lock means a concurrent invalidateAll either lands
            // before the copy and is handled now, or lands after it and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: a dirtyFlags of 1 gives 1 & 0x1 = 1, so dividerView is styled; a dirtyFlags of
        // 0 gives 0, and the pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeStyler.setShapeBackground(this.dividerView,
                    getColorFromResource(this.dividerView, R.color.Navy990),
                    0,
                    0.0f,
                    5.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    0,
                    0.0f,
                    null,
                    null,
                    0,
                    null,
                    0.0f,
                    null,
                    null,
                    null,
                    0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
