/*
 * Concrete punish item binding that hands its five views to the base class and binds no data. It
 * keeps one dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, each under the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaPunishItemBindingImpl extends CylaRaPunishItemBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    /**
     * Starts at 0, so no binding is pending until invalidateAll runs.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    static {
        // Slots as the mapper reads them: avatar 1, status 2, id 3, cancel 4, name 5.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ivAvatar, 1);
        viewIdToIndex.put(R.id.tvName, 5);
        viewIdToIndex.put(R.id.tvID, 3);
        viewIdToIndex.put(R.id.tvStatus, 2);
        viewIdToIndex.put(R.id.tvCancel, 4);
    }
    /**
     * This is an alias of viewIdToIndex, not a copy.
     */
    public static final SparseIntArray sViewsWithIds = viewIdToIndex;

    public CylaRaPunishItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                          ShapeableImageView avatarImage, AppCompatTextView nameText, AppCompatTextView idText,
                                          AppCompatTextView statusText, AppCompatTextView cancelText) {

        super(bindingComponent, root, avatarImage, nameText, idText, statusText, cancelText);
    }

    @Override
    public final boolean onFieldChange(int valueIndex, Object obj, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and stores nothing, so every variable looks accepted to the caller.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock. The base class schedules executeBindings, which then resets the
        // flag to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes no view properties; it only marks the pending rebind as done.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
