/*
 * Concrete binding for a layout with a text view and an image view that binds no values.
 * executeBindings only clears the dirty flags, so the views change only through the public fields
 * the super constructor sets. invalidateAll sets bit 0x1 and asks for a rebind, and
 * hasPendingBindings reports whether any bit is still set; all three use the lock on this.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CylaRaItemPkStartBindingImpl extends CylaRaItemPkStartBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    /**
     * Starts at 0 because no constructor here marks it, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // Keys are view ids from R.id and values are their slot numbers, 1 and 2 here.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(os.social.android.R.id.contentTv, 1);
        viewIds.put(os.social.android.R.id.selectIv, 2);
    }
    /**
     * The same SparseIntArray object as viewIds, not a copy, so an entry put into either shows in
     * both.
     */
    public static final android.util.SparseIntArray sViewsWithIds = viewIds;

    
    public CylaRaItemPkStartBindingImpl(View view, ImageView selectIcon, TextView contentText, DataBindingComponent bindingComponent) {
        super(view, selectIcon, contentText, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id, drops the value and returns true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
