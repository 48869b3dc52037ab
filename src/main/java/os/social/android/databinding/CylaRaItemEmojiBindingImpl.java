/*
 * Wraps an emoji item whose ImageView is passed in directly, and keeps a pending-rebind mark in
 * dirtyFlags under the instance lock.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CylaRaItemEmojiBindingImpl extends CylaRaItemEmojiBinding  {


    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemEmojiBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView emojiImage) {
        // No index map is read and invalidateAll is not called here, so dirtyFlags starts at 0 and
        // hasPendingBindings is false until something invalidates the binding.
        super(bindingComponent, root, emojiImage);

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned 1 rather than combined with the old value, so any earlier mark is
                // replaced.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
