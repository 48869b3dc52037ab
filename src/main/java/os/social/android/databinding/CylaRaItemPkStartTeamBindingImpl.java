/*
 * Concrete binding that maps R.id.contentTv and R.id.selectIv to slots 1 and 2 but binds no
 * values. Its cycle of invalidateAll, requestRebind and executeBindings therefore only sets and
 * clears bit 0x1 under the lock on this.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CylaRaItemPkStartTeamBindingImpl extends CylaRaItemPkStartTeamBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    /**
     * Stays 0 after construction because the only constructor just forwards views, so
     * hasPendingBindings is false until invalidateAll.
     */
    public long mDirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(os.social.android.R.id.contentTv, 1);
        viewIds.put(os.social.android.R.id.selectIv, 2);
    }
    public static final android.util.SparseIntArray sViewsWithIds = viewIds;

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
     * Reports every variable id as accepted and ignores the value.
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

    
    /**
     * Forwards the caller's views unchanged and in the order the base constructor expects.
     */
    public CylaRaItemPkStartTeamBindingImpl(View view, ImageView selectIcon, TextView contentText, DataBindingComponent bindingComponent) {
        super(view, selectIcon, contentText, bindingComponent);
    }}
