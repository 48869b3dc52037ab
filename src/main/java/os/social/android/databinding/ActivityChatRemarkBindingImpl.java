/*
 * Maps the inflated remark layout onto the three view fields of ActivityChatRemarkBinding and runs
 * the usual dirty-flag cycle. Construction maps the slots, clears the root's tag, registers the
 * binding on the root and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings then only zeroes the flags, because the layout binds no values.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;

public class ActivityChatRemarkBindingImpl extends ActivityChatRemarkBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The appBar in slot 1 is mapped but not stored in any field; there are 5 slots in all,
        // counting the root at 0.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.remarkET, 2);
        sViewsWithIds.put(R.id.nicknameTV, 3);
        sViewsWithIds.put(R.id.saveBtn, 4);
    }

    public ActivityChatRemarkBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityChatRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass order nicknameText, remarkEdit, saveButton, which
        // differs from the slot order 3, 2, 4.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (Button) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
