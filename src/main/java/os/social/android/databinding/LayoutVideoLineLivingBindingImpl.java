/*
 * Binds a layout with no expressions. The public constructor maps the view tree into a 10-slot
 * array using viewIdIndices. The private constructor passes six of those slots to
 * LayoutVideoLineLivingBinding, clears the root tag, tags the root and calls invalidateAll.
 * executeBindings only resets dirtyFlags under the lock, so a rebind changes no view state.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;

public class LayoutVideoLineLivingBindingImpl extends LayoutVideoLineLivingBinding {

    /**
     * Ids take slots 1 to 9; slot 0 is left for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.tipsTV, 1);
        viewIdIndices.put(R.id.switchCameraIV, 2);
        viewIdIndices.put(R.id.switchCameraTV, 3);
        viewIdIndices.put(R.id.openCloseCameraIV, 4);
        viewIdIndices.put(R.id.openCloseCameraTV, 5);
        viewIdIndices.put(R.id.beautyIV, 6);
        viewIdIndices.put(R.id.beautyTV, 7);
        viewIdIndices.put(R.id.giftIV, 8);
        viewIdIndices.put(R.id.giftTV, 9);
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // dirtyFlags starts at -1, so hasPendingBindings is already true before this call;
            // after it the value is 1 until executeBindings clears it.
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
        // Any id returns true; nothing is stored because this class has no variable fields.
        boolean __r = true;
        return __r;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public LayoutVideoLineLivingBindingImpl(@NonNull final View root,
            @Nullable final DataBindingComponent bindingComponent) {
        // 10 slots: index 0 for the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndices));
    }

    private LayoutVideoLineLivingBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 6 first, and the
        // tips text from slot 1 last. Slots 3, 7 and 9 are not passed.
        super(bindingComponent, root
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass; hasPendingBindings then returns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
