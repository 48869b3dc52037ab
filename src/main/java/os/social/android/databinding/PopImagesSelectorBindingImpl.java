/*
 * A binding for a popup with camera, photo and cancel text views and two plain divider views. It
 * keeps no variables and writes nothing to its views, so its only state is a dirty flag:
 * invalidateAll raises the flag and executeBindings clears it. The static table maps each view id
 * to a binding slot from 1 to 5.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class PopImagesSelectorBindingImpl extends PopImagesSelectorBinding  {

    // view id -> binding index
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. Keys are view ids and values are slot indices, for
        // example cancelTV maps to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.cameraTV, 1);
        sViewsWithIds.put(os.social.android.R.id.dividerLine, 2);
        sViewsWithIds.put(os.social.android.R.id.photoTV, 3);
        sViewsWithIds.put(os.social.android.R.id.v_separator, 4);
        sViewsWithIds.put(os.social.android.R.id.cancelTV, 5);
    }

    /**
     * Pending-work bits. Any nonzero value means a rebind is due, and every read or write here
     * holds this object's lock.
     */
    public long mDirtyFlags;

    public PopImagesSelectorBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView cameraTV,
            AppCompatTextView cancelTV, View dividerLine, AppCompatTextView photoTV, View separatorView) {
        super(bindingComponent, root, cameraTV, cancelTV, dividerLine, photoTV, separatorView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the single bit before requestRebind, so the scheduled pass and
            // hasPendingBindings both see work waiting.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings stores 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true for every variableId and value, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
