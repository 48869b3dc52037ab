/*
 * Implements the call-ended popup binding with one dirty bit: invalidateAll sets 0x1 and schedules
 * a pass, and executeBindings clears it and gives topBgLayout a shaped background with two colours
 * resolved from resources. The only constructor takes the views directly, so nothing is pending
 * after construction until invalidateAll is called, and until then hasPendingBindings returns
 * false.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class PopCallEndedBindingImpl extends PopCallEndedBinding {
    /**
     * Initialised after super() returns, so it refers to the same object as topBgLayout.
     */
    public final View contentLayout = topBgLayout; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Maps thirteen view ids to slots 2 to 14; there is no entry for slot 0 or 1.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.topBgView, 2);
        VIEWS_WITH_IDS.put(R.id.reportTv, 3);
        VIEWS_WITH_IDS.put(R.id.nicknameTv, 4);
        VIEWS_WITH_IDS.put(R.id.typeTv, 5);
        VIEWS_WITH_IDS.put(R.id.durationTv, 6);
        VIEWS_WITH_IDS.put(R.id.rewardTitleTv, 7);
        VIEWS_WITH_IDS.put(R.id.diamondIv, 8);
        VIEWS_WITH_IDS.put(R.id.totalRevenueTv, 9);
        VIEWS_WITH_IDS.put(R.id.tipsOneTv, 10);
        VIEWS_WITH_IDS.put(R.id.penaltyDiamondIv, 11);
        VIEWS_WITH_IDS.put(R.id.penaltyDiamondTv, 12);
        VIEWS_WITH_IDS.put(R.id.cancelTv, 13);
        VIEWS_WITH_IDS.put(R.id.avatarIV, 14);
    }
    public static final SparseIntArray sViewsWithIds = VIEWS_WITH_IDS;
    /**
     * Starts at 0 because no constructor here invalidates.
     */
    public long mDirtyFlags;

    public PopCallEndedBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, ShapeableImageView avatarImage, AppCompatTextView reportText, ConstraintLayout topBgLayout, AppCompatTextView nicknameText, AppCompatTextView typeText, AppCompatImageView diamondIcon, AppCompatTextView durationText, AppCompatTextView rewardTitleText, AppCompatTextView tipsText, View divider, AppCompatTextView penaltyText, AppCompatTextView cancelText) {
        super(bindingComponent, root
            , avatarImage, reportText, topBgLayout, nicknameText, typeText, diamondIcon, durationText, rewardTitleText, tipsText, divider, penaltyText, cancelText);
    }
    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set during the pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every pass after invalidateAll restyles the background; there is no other bit, so a pass
        // without a prior invalidateAll does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                ShapeStyler.setShapeBackground(this.topBgLayout,
                    ViewDataBinding.getColorFromResource(this.topBgLayout, R.color.Navy110),
                    ViewDataBinding.getColorFromResource(this.topBgLayout, R.color.Gray250),
                    1.0f, 15.0f,
                    0.0f, 0.0f, 0.0f,
                    0.0f, null, null
                    , 0, 0.0f,
                    null, null
                    , 0, null,
                    0.0f, null,
                    null, null
                    , 0);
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass rather than running it inside this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
