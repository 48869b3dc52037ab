/*
 * A tab-item binding with no id table, no variables and no view updates. Its only state is the
 * dirty flag, which invalidateAll raises and executeBindings clears.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class QuickReplySessionTabItemBindingImpl extends QuickReplySessionTabItemBinding  {
    /**
     * Assigned after super() has set tabTextView, so both fields name the same view.
     */
    public final View tabText = tabTextView; // the view the mapper clears the tag of

    /**
     * Nonzero while a rebind is pending. It is always accessed under this object's lock.
     */
    public long mDirtyFlags;

    public QuickReplySessionTabItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView tabTextView) {
        super(bindingComponent, root, tabTextView);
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
        // This returns true for any id, though nothing is stored.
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
            // Only clears the flag; the text view is left as it is.
            mDirtyFlags = 0;
        }
    }
}
