package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.widget.AppBar;

/**
 * Binding for the playlist music manager screen. It declares no variables, so there is nothing to
 * bind beyond the views passed in.
 */
public class ActivityPlaylistMusicManagerBindingImpl extends ActivityPlaylistMusicManagerBinding {
    public final View rootLayout = contentLayout; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. In this class only invalidateAll sets it (to 1), and
     * executeBindings clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.rvMusic, 3);
        sViewsWithIds.put(R.id.btnImport, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
    }

    public ActivityPlaylistMusicManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull AppBar appBar,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout btnBackView,
            @NonNull ConstraintLayout centerCardView,
            @NonNull RecyclerView recyclerViewMusic,
            @NonNull View statusBar) {
        super(bindingComponent, root, appBar,
            bottomLayout,
            btnBackView,
            centerCardView,
            recyclerViewMusic,
            statusBar);
    }
    /**
     * Clears the pending flag. There is no variable-driven view update to apply.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Accepts every id and value without storing either, so callers always get true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
