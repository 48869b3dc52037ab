package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.StrokeTextView;
import com.youth.banner.Banner;

/**
 * No variables are bound. The class only tracks whether a pass is pending.
 */
public class CylaRaItemRankBindingImpl extends CylaRaItemRankBinding {
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        // Five view ids map to slots 1 to 5, one more than the four view fields on the base class.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(os.social.android.R.id.groupBanner, 1);
        viewIds.put(os.social.android.R.id.nextBG, 2);
        viewIds.put(os.social.android.R.id.currentBG, 3);
        viewIds.put(os.social.android.R.id.bannerRank, 4);
        viewIds.put(os.social.android.R.id.tvRankName, 5);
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
        // The flag is set and read under the same monitor, so hasPendingBindings agrees with a
        // concurrent executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    public CylaRaItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Banner groupBanner, ShapeableImageView nextBg, ShapeableImageView currentBg, StrokeTextView rankName) {
        super(bindingComponent, root, groupBanner, nextBg, currentBg, rankName);
    }

}
