/*
 * Maps the empty music layout into its binding and keeps the dirty flag that marks a pending
 * rebind. The public constructor fills a three-slot array via mapBindings, passes slot 1 to the
 * base as the image view and clears the root's tag. invalidateAll then marks the binding dirty and
 * schedules executeBindings, which only clears the flag since no view is styled.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class LayoutMusicEmptyBindingImpl extends LayoutMusicEmptyBinding {

    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmpty, 1);
        sViewsWithIds.put(R.id.tvEmpty, 2);
    }

    public LayoutMusicEmptyBindingImpl(
        @NonNull View _root,
        @Nullable DataBindingComponent _bindingComponent) {
        // Three slots: 0 for the tagged root, 1 for ivEmpty and 2 for tvEmpty, as numbered in
        // sViewsWithIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LayoutMusicEmptyBindingImpl(
        DataBindingComponent _bindingComponent,
        View _root,
        Object[] bindings) {
        // Slot 1 is ivEmpty per sViewsWithIds; if the layout holds a different view type there,
        // the cast throws ClassCastException.
        super(_bindingComponent, _root, (AppCompatImageView) bindings[1]);
        // The empty-state text view is only type-checked; no field keeps it.
        AppCompatTextView emptyText = (AppCompatTextView) bindings[2];

        // The value -1 is replaced by 1 when invalidateAll runs before this constructor returns.
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root view with this binding once all slots have been read.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset, because this layout has no expressions to evaluate.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Every variable id gets true and nothing is stored, since the layout binds no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
