/*
 * Implements the incoming-call dialog binding with one dirty flag and a six-entry id table, and
 * receives its views already built through the constructor. invalidateAll sets the flag to 1 and
 * asks for a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets
 * it to 0, each under the instance lock; the pass itself changes no view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class DialogChatCalledInMessageBindingImpl extends DialogChatCalledInMessageBinding {

    /**
     * Ids of the six child views mapped to slots 1 to 6; the outer layout has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    /**
     * Forwards every argument unchanged and in the same position, so the base constructor's
     * ordering applies here as well.
     */
    public DialogChatCalledInMessageBindingImpl(DataBindingComponent component, View view, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView2, TextView textView, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        super(component, view, appCompatImageView, shapeableImageView, appCompatImageView2, textView, appCompatImageView3, appCompatTextView, constraintLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The whole binding pass: no expressions exist to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // 0 means no pass is due.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind so the scheduled pass finds it nonzero.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Reports any variable id as set while keeping nothing.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.avatarIV, 2);
        sViewsWithIds.put(R.id.nicknameTV, 3);
        sViewsWithIds.put(R.id.contentTV, 4);
        sViewsWithIds.put(R.id.hangupIv, 5);
        sViewsWithIds.put(R.id.acceptIv, 6);
    }
}
