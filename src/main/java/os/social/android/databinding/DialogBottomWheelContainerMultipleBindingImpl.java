/*
 * Builds the wheel dialog's binding from an inflated root. The two-argument constructor has
 * mapBindings scan the tree into a nine-slot array using the id table, the private constructor
 * casts six of those slots into typed views, and the forwarding constructor stores them. Only then
 * is the root's plain tag cleared, this binding recorded on the root, and a first pass scheduled
 * by invalidateAll. That pass only zeroes dirtyFlags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class DialogBottomWheelContainerMultipleBindingImpl extends DialogBottomWheelContainerMultipleBinding {

    /**
     * Ids of the child views mapped to slots 1 to 8; slot 0 has no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 0 means no pending pass; it is guarded by the instance lock in every method of this class.
     */
    public long dirtyFlags;

    public DialogBottomWheelContainerMultipleBindingImpl(DataBindingComponent component, View view, View view2, TextView textView, TextView textView2, TextView textView3, View view3, FrameLayout frameLayout) {
        super(component, view, view2, textView, textView2, textView3, view3, frameLayout);
    }

    public DialogBottomWheelContainerMultipleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 covers indices 0 to 8, one past the highest table index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
        // Drops the plain tag on the root now that mapBindings has read the tree.
        root.setTag(null);
        // Records this binding on the root so that DataBindingUtil lookups on that view return it.
        setRootTag(root);
        // Runs last so the first pass sees a fully built binding.
        invalidateAll();
    }

    private DialogBottomWheelContainerMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: tvTitle is 4 in the table, so bindings[4] becomes titleText, and tvConfirm is 8,
        // so bindings[8] becomes confirmText; slots 2 and 3 (s_line, llTitle) stay in the array
        // and are not stored.
        this(bindingComponent, root, (View) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8], (View) bindings[6], (FrameLayout) bindings[7]);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the pass it schedules finds work pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    static {
        viewIdMap.put(R.id.v_line, 1);
        viewIdMap.put(R.id.s_line, 2);
        viewIdMap.put(R.id.llTitle, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvSubTitle, 5);
        viewIdMap.put(R.id.popup_divider, 6);
        viewIdMap.put(R.id.wheel_container, 7);
        viewIdMap.put(R.id.tvConfirm, 8);
    }
}
