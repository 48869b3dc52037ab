/*
 * Maps the tips row into its base binding while keeping the usual dirty-flag protocol.
 * invalidateAll sets the flag and schedules a pass, and hasPendingBindings reports it.
 * executeBindings only clears the flag and touches no view, so each requested rebind completes
 * without visible change.
 */
package os.social.android.databinding;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ChatItemMessageTipsBindingImpl extends ChatItemMessageTipsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // tipsTV is read from slot 1 of a two-slot array, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipsTV, 1);
    }

    public long mDirtyFlags;

    public ChatItemMessageTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ChatItemMessageTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public ChatItemMessageTipsBindingImpl(DataBindingComponent component, View view, TextView tipsText) {
        super(component, view, tipsText);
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
        // The flag is cleared without being read, so every pass ends with hasPendingBindings
        // returning false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
