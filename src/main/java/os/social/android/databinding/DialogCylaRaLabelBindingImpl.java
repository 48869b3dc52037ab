/*
 * Maps the label dialog's views into its base binding through a six-slot array. It keeps the
 * dirty-flag protocol, but its binding pass only clears the flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;

import os.social.android.R;

public class DialogCylaRaLabelBindingImpl extends DialogCylaRaLabelBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five ids take slots 1 to 5 and the root takes slot 0. Only v_line (1), a_line (4) and
        // group (5) are passed on, so s_line and tvTitle are mapped but held in no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 1);
        sViewsWithIds.put(R.id.s_line, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.a_line, 4);
        sViewsWithIds.put(R.id.group, 5);
    }

    public long mDirtyFlags;

    public DialogCylaRaLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogCylaRaLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is aLine, chipGroup, vLine, which reads slots 4, 5 and 1.
        this(bindingComponent, root, (View) bindings[4], (ChipGroup) bindings[5], (View) bindings[1]);
        // The -1 is temporary; invalidateAll below leaves 0x1 and schedules the first pass.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag links the root view back to this binding.
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public DialogCylaRaLabelBindingImpl(DataBindingComponent component, View view, View aLine, ChipGroup chipGroup,
            View vLine) {
        super(component, view, aLine, chipGroup, vLine);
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
        // Clears the flag without reading it, so each scheduled pass ends with hasPendingBindings
        // returning false and no view changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
