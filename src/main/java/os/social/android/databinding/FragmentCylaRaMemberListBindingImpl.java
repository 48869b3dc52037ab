package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * No bound expressions exist, so executeBindings only resets the dirty flag.
 */
public class FragmentCylaRaMemberListBindingImpl extends FragmentCylaRaMemberListBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvMember, 1);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    /**
     * Remains 0 after construction, since invalidateAll is not called here.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentCylaRaMemberListBindingImpl(@Nullable DataBindingComponent component, View view, RecyclerView rvMember, SmartRefreshLayout refreshLayout) {
        super(component, view, rvMember, refreshLayout);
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
        // Setting the single bit makes hasPendingBindings true until the next executeBindings
        // clears it.
        synchronized (this) {
            dirtyFlags = 0x0000000000000001L;
        }
        requestRebind();
    }

    /**
     * Accepts every id and value, including null, without keeping anything.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
