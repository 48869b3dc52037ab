package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

/**
 * Implementation with nothing to bind; every binding pass only clears the dirty bits.
 */
public class ActivityCylaRaEditNameBindingImpl extends ActivityCylaRaEditNameBinding {
    public final View rootLayout = containerLayout; // the view the mapper clears the tag of
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot assignments for the editor's views. The constructor here receives the views
        // directly.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.tvLength, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }

    public ActivityCylaRaEditNameBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatButton confirmButton, ConstraintLayout root2, AppCompatEditText et, View statusBar, AppCompatTextView hintTextView) {
        // No root tag is set and invalidateAll is not called, so mDirtyFlags starts at 0 and
        // hasPendingBindings is false until invalidateAll runs.
        super(bindingComponent, root, confirmButton, root2, et, statusBar, hintTextView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
