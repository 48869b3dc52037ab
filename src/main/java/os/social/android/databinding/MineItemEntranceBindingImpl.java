/*
 * Entrance binding built from views the caller already holds rather than from a mapped view tree;
 * the constructor only forwards them to the parent. It does not set the root tag or call
 * invalidateAll, and mDirtyFlags starts at 0. So hasPendingBindings returns false until
 * invalidateAll is called, and the rebind that follows only clears the flags again.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class MineItemEntranceBindingImpl extends MineItemEntranceBinding  {
    /**
     * Field initializers run after super() returns, so entranceContainer is already assigned when
     * this is read, and the field refers to the same container.
     */
    public final View rootLayout = entranceContainer; // the view the mapper clears the tag of

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.entranceTV, 1);
        sViewsWithIds.put(R.id.entranceHintTV, 2);
    }

    public MineItemEntranceBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView entranceText,
            LinearLayout entranceContainer, AppCompatTextView entranceHintText) {
        super(bindingComponent, root, entranceText, entranceContainer, entranceHintText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
