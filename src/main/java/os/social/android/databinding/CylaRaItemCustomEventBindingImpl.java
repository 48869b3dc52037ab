package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

/**
 * Holds no bindable state: every override below only reports, sets or clears the single dirty bit.
 */
public class CylaRaItemCustomEventBindingImpl extends CylaRaItemCustomEventBinding  {

    /**
     * Maps each child view id to an index from 1 to 11. No entry uses 0, so get(int) on an
     * unmapped id returns 0, which reads as absent.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.topBg, 1);
        viewIndexMap.put(R.id.userAvatarsRv, 2);
        viewIndexMap.put(R.id.rightTag, 3);
        viewIndexMap.put(R.id.onlineTag, 4);
        viewIndexMap.put(R.id.bottomBg, 5);
        viewIndexMap.put(R.id.titleTv, 6);
        viewIndexMap.put(R.id.timeTv, 7);
        viewIndexMap.put(R.id.hostAvatarIv, 8);
        viewIndexMap.put(R.id.hostNameTv, 9);
        viewIndexMap.put(R.id.actionTv, 10);
        viewIndexMap.put(R.id.bottomView, 11);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    /**
     * Zero means nothing is pending. invalidateAll sets only the low bit.
     */
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemCustomEventBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView actionTv, ImageView bottomBg, View bottomView, ShapeableImageView hostAvatarIv,
            TextView hostNameTv, ShapeableImageView rightTag, TextView timeTv, TextView titleTv,
            ShapeableImageView topBg, RecyclerView userAvatarsRv) {
        super(bindingComponent, root, actionTv, bottomBg, bottomView, hostAvatarIv, hostNameTv, rightTag,
                timeTv, titleTv, topBg, userAvatarsRv);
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

    /**
     * Clears the pending bit and writes nothing to the views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
