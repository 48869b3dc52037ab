/*
 * Builds the notice-setting binding from an inflated view tree and runs a binding cycle that
 * carries no data. The public constructor maps the tree into an eleven-slot array, and the private
 * one picks the eight kept views out by slot and passes them on. It then clears the root's tag,
 * links the root to the binding and invalidates it. After that, the only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.widget.LateralItemView;

public class ActivitySettingNoticeBindingImpl extends ActivitySettingNoticeBinding  {

    /**
     * Assigns slots 1 to 10 by view ID. Slot 0 is left for the root, which the private constructor
     * reads as a NestedScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.partNotice, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.clAudio, 6);
        sViewsWithIds.put(R.id.tvNoticeVoice, 7);
        sViewsWithIds.put(R.id.ivNoticeVoice, 8);
        sViewsWithIds.put(R.id.tvNoticeShock, 9);
        sViewsWithIds.put(R.id.ivNoticeShock, 10);
    }

    /**
     * 1 while a rebind is pending and 0 otherwise. It is read and written under this object's
     * lock.
     */
    public long mDirtyFlags;

    /** The views of the inflated layout, by the slots of sViewsWithIds. */
    public ActivitySettingNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 for the root plus indices 1 to 10 from the ID table. A view
        // missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivitySettingNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the field each ID names: R.id.ivNoticeShock maps to 10, so
        // bindings[10] becomes ivNoticeShock. Slots 2 (appBar) and 6 (clAudio) are mapped but not
        // stored.
        this(bindingComponent, root, (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[8], (LateralItemView) bindings[3], (RecyclerView) bindings[5], (View) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7]);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // The root's tag is cleared first, and then setRootTag attaches this binding to the root
        // for later lookup.
        setRootTag(root);
        // Ends construction with a pending rebind, so the framework runs executeBindings at least
        // once.
        invalidateAll();
    }

    public ActivitySettingNoticeBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView ivNoticeShock, AppCompatImageView ivNoticeVoice, LateralItemView partNotice, RecyclerView recyclerView, View statusBar, AppCompatTextView tvHint, AppCompatTextView tvNoticeShock, AppCompatTextView tvNoticeVoice) {
        // Forwards the views by position, so any caller of this public constructor must keep the
        // superclass order.
        super(bindingComponent, root, ivNoticeShock, ivNoticeVoice, partNotice, recyclerView, statusBar, tvHint, tvNoticeShock, tvNoticeVoice);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any change notification returns false and schedules nothing.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
