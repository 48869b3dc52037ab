/*
 * Maps the member apply list dialog's views into its base binding and runs binding passes that
 * only clear the dirty flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class DialogCylaRaMemberApplyListBindingImpl extends DialogCylaRaMemberApplyListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots are topBg 1, v_line 2, s_line 3, tvTitle 4 and fragment 5, with the root at 0;
        // only tvTitle and v_line are kept, as titleText and divider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.s_line, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.fragment, 5);
    }

    public long mDirtyFlags;

    public DialogCylaRaMemberApplyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogCylaRaMemberApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText comes from slot 4 (tvTitle) and divider from slot 2 (v_line). The other mapped
        // views are not kept past this call.
        this(bindingComponent, root, (AppCompatTextView) bindings[4], (View) bindings[2]);
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag links the root back to this binding, so the
        // root can be traced to this instance.
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public DialogCylaRaMemberApplyListBindingImpl(DataBindingComponent component, View view, AppCompatTextView titleText,
            View divider) {
        super(component, view, titleText, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any bits, including the -1 set by the constructor, with 0x1 before
                // requestRebind schedules a pass.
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
        // Clearing without reading means every pass ends with hasPendingBindings returning false
        // and no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
