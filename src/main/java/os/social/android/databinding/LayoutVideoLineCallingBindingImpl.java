/*
 * Binds a layout with no expressions. The public constructor maps the tree into an 8-slot array
 * via viewIdIndices. The private constructor passes six slots to the base class, clears the root
 * tag, tags the root and calls invalidateAll. executeBindings only clears dirtyFlags under the
 * lock, so a rebind changes no view; hasPendingBindings reports whether that clear is still
 * outstanding.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;

public class LayoutVideoLineCallingBindingImpl extends LayoutVideoLineCallingBinding {

    /**
     * Ids take slots 1 through 7; slot 0 is the root ConstraintLayout and is not listed.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.tipsTV, 1);
        viewIdIndices.put(R.id.beautyGroup, 2);
        viewIdIndices.put(R.id.beautyIV, 3);
        viewIdIndices.put(R.id.beautyTV, 4);
        viewIdIndices.put(R.id.openCloseCameraGroup, 5);
        viewIdIndices.put(R.id.openCloseCameraIV, 6);
        viewIdIndices.put(R.id.openCloseCameraTV, 7);
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // dirtyFlags starts at -1, so hasPendingBindings is true even before this first call;
            // afterwards it holds 1 until executeBindings runs.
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
        // Returns true for any id and stores nothing, as this class has no variable fields.
        boolean __r = true;
        return __r;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public LayoutVideoLineCallingBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // 8 slots: the root at 0 plus the seven ids at 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndices));
    }

    private LayoutVideoLineCallingBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Arguments follow the base constructor's order, not slot numbers, so tipsText comes from
        // slot 1 though it is passed last; slot 4 is not passed.
        super(bindingComponent, root
                , (Group) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (Group) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing the flag is the whole pass, and hasPendingBindings
            // then returns false.
            this.dirtyFlags = 0;
        }
    }
}
