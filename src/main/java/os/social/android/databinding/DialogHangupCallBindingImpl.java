/*
 * The concrete hang-up dialog binding, with no bound values. It only keeps the dirty flag
 * protocol: invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it
 * to 0, and hasPendingBindings reports the gap between the two.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class DialogHangupCallBindingImpl
        extends DialogHangupCallBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps five view ids to slots 1 to 5, following the order of the puts.
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    public long mDirtyFlags;

    /**
     * Arguments reach the base constructor by position, whatever their names here: the first view
     * becomes ivClose, the second tvCancel and the third tvConfirm.
     */
    public DialogHangupCallBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final AppCompatImageView backgroundView,
            final TextView titleText,
            final AppCompatTextView confirmText) {
        super(bindingComponent, root, backgroundView, titleText, confirmText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id; the value is not stored.
        return true;
    }
}
