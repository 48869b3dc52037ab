/*
 * Tracks whether the emoji page binding needs a rebind with a single dirty flag, and binds no
 * data. invalidateAll raises the flag and asks the base class to rebind, executeBindings lowers
 * it, and hasPendingBindings reports it. The empty view and list arrive already found, through the
 * constructor.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.common.view.EmptyListView;

public class CylaRaPageEmojiBindingImpl extends CylaRaPageEmojiBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    /**
     * Zero means nothing is pending and invalidateAll writes 1; every read and write of it happens
     * under the instance lock.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.emptyView, 1);
        viewIdToIndex.put(R.id.rv, 2);
    }
    /**
     * This is the same array object as viewIdToIndex, not a copy.
     */
    public static final SparseIntArray sViewsWithIds = viewIdToIndex;

    /**
     * No fields are observed, so a change never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int valueIndex, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public CylaRaPageEmojiBindingImpl(DataBindingComponent bindingComponent, View root, EmptyListView emptyView,
                                         RecyclerView rv) {

        super(bindingComponent, root, emptyView, rv);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
