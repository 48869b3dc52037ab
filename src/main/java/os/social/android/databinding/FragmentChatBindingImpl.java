/*
 * Concrete chat binding that passes the ChatView up to the base class and keeps one dirty flag.
 * invalidateAll sets the flag to 1 and requests a rebind; executeBindings clears it without
 * touching any view. setVariable returns true for every id, and onFieldChange returns false for
 * every change.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.chat.view.ChatView;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentChatBindingImpl(@Nullable DataBindingComponent component, View view, ChatView chatView) {
        super(component, view, chatView);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int fieldChange) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            // Written under the lock, so hasPendingBindings on another thread sees 1 until
            // executeBindings clears it.
            dirtyFlags = 0x0000000000000001L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
