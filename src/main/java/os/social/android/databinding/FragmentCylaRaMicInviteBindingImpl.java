package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Layout with nothing to bind, so each rebind just clears the dirty flag.
 */
public class FragmentCylaRaMicInviteBindingImpl extends FragmentCylaRaMicInviteBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tipsTV, 1);
        viewIdMap.put(R.id.userSRL, 2);
        viewIdMap.put(R.id.userRV, 3);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    /**
     * Zero until invalidateAll runs, which this constructor never does.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    /**
     * rvUser and userSRL are passed by position as userList and refreshLayout.
     */
    public FragmentCylaRaMicInviteBindingImpl(@Nullable DataBindingComponent component, View view, RecyclerView rvUser, SmartRefreshLayout userSRL) {
        super(component, view, rvUser, userSRL);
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
            dirtyFlags = 0x0000000000000001L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id or value, null too, and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
