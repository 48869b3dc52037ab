package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.DrawableCompatTextView;

/**
 * Layout with no bound expressions, so a rebind does nothing but clear the dirty flag.
 */
public class FragmentCylaRaGameBindingImpl extends FragmentCylaRaGameBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gameFL, 1);
        viewIdMap.put(R.id.tvRetry, 2);
        viewIdMap.put(R.id.btnRetry, 3);
        viewIdMap.put(R.id.groupRetry, 4);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    /**
     * Starts at 0 because this constructor does not call invalidateAll, so no rebind is pending
     * until one is requested.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public FragmentCylaRaGameBindingImpl(@Nullable DataBindingComponent component, View view, DrawableCompatTextView viewTvBtnRetry, LinearLayout gameFL, Group groupRetry) {
        super(component, view, viewTvBtnRetry, gameFL, groupRetry);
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
     * Returns true for any id and any value, null included, and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
