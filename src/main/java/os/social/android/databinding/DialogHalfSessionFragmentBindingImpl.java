/*
 * The concrete session dialog binding; its only binding work is giving dividerView a shape
 * background in the Navy990 color. invalidateAll sets bit 0 of dirtyFlags and requests a rebind.
 * executeBindings takes the word under the lock, clears it, and styles dividerView if bit 0 was
 * set. A binding built by its constructor starts clean, so nothing is styled until invalidateAll
 * runs.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class DialogHalfSessionFragmentBindingImpl
        extends DialogHalfSessionFragmentBinding {
    /**
     * Field initializers run after the super constructor, so both aliases already point at the
     * stored dividerView and frameRoot. They are the same objects, not copies.
     */
    public final View maskView = dividerView; // the view the mapper clears the tag of
    public final View sessionLayout = frameRoot; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray idMap;

    static {
        idMap = new SparseIntArray();
        // Maps tvTitle to slot 2 and contentContainer to slot 3; slots 0 and 1 have no id entry.
        idMap.put(R.id.tvTitle, 2);
        idMap.put(R.id.contentContainer, 3);
    }
    public static final SparseIntArray sViewsWithIds = idMap;

    /**
     * Only bit 0 is read, so any value with it set, such as 1, triggers the styling pass.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public DialogHalfSessionFragmentBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final FrameLayout contentLayout,
            final View dividerView,
            final ConstraintLayout frameRoot,
            final TextView titleText) {
        super(bindingComponent, root, contentLayout, dividerView, frameRoot, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the word in one locked step means an invalidation during styling
            // schedules a new pass rather than being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as set, and the value is discarded.
        return true;
    }
}
