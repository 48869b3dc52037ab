/*
 * Concrete music list binding with no layout mapping of its own. It passes the given RecyclerView
 * to the base and keeps a dirty flag that invalidateAll sets to 1 and executeBindings resets to 0.
 * setVariable returns true for any id and onFieldChange returns false, so only those two calls
 * change the flag.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentCylaRaMusicListBindingImpl extends FragmentCylaRaMusicListBinding {
    /**
     * Initialized after the base constructor stores musicList, so it holds the same RecyclerView
     * typed as View.
     */
    public final View recyclerView = musicList; // the view the mapper clears the tag of

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentCylaRaMusicListBindingImpl(@Nullable DataBindingComponent component, View view, RecyclerView rvMusic) {
        super(component, view, rvMusic);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int fieldChange) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the following executeBindings, since nothing
            // else writes dirtyFlags.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x00000000;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock so a concurrent hasPendingBindings sees the pending rebind.
            dirtyFlags = 0x0000000000000001L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
