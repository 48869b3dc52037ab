/*
 * Concrete binding for the history item layout with no data variables. invalidateAll sets flag 0x1
 * and requests a rebind, hasPendingBindings reports whether any flag is set, and executeBindings
 * clears the flags under the lock without updating any view. Views are handed in through the
 * single constructor rather than collected from the id table.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.lottie.CylaRaLottieView;

public class CylaRaHistoryItemBindingImpl extends CylaRaHistoryItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.lavOnMic, 2);
        sViewsWithIds.put(R.id.tvRoomName, 3);
        // The id resource here is spelled tvRoomID, which differs in case from the tvRoomId field
        // name.
        sViewsWithIds.put(R.id.tvRoomID, 4);
        sViewsWithIds.put(R.id.tvRoomStatus, 5);
    }

    public CylaRaHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeableImageView ivCover, CylaRaLottieView lavOnMic, AppCompatTextView tvRoomName,
            AppCompatTextView tvRoomId, AppCompatTextView tvRoomStatus) {
        super(bindingComponent, root, ivCover, lavOnMic, tvRoomName, tvRoomId, tvRoomStatus);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // All three flag methods read and write the flag under one lock, which keeps
        // hasPendingBindings consistent with calls made from other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
