package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.lottie.RechargeLottieView;

/**
 * No variables are bound, so a binding pass only clears the dirty flag.
 */
public class FragmentRechargeFirstChargeBindingImpl extends FragmentRechargeFirstChargeBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleTV, 1);
        viewIdMap.put(R.id.tipsTV, 2);
        viewIdMap.put(R.id.coin_bg_iv, 3);
        viewIdMap.put(R.id.left_coin_iv, 4);
        viewIdMap.put(R.id.goldTV, 5);
        viewIdMap.put(R.id.rightCoinIV, 6);
        viewIdMap.put(R.id.right_coins_mask_tv, 7);
        viewIdMap.put(R.id.bonusesGoldTV, 8);
        viewIdMap.put(R.id.addIv, 9);
        viewIdMap.put(R.id.priceTV, 10);
        viewIdMap.put(R.id.rechargeLV, 11);
        viewIdMap.put(R.id.freeTV, 12);
        viewIdMap.put(R.id.left_arrow_iv, 13);
        viewIdMap.put(R.id.guideline, 14);
        viewIdMap.put(R.id.freeGroup, 15);
        viewIdMap.put(R.id.moreTV, 16);
        viewIdMap.put(R.id.right_arrow_iv, 17);
        viewIdMap.put(R.id.closeIV, 18);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    /**
     * Views arrive ready-made from the caller, which decides which view backs each field. The flag
     * stays 0 until invalidateAll runs.
     */
    public FragmentRechargeFirstChargeBindingImpl(DataBindingComponent __bindingComponent,
                                                  View __root, AppCompatTextView titleTv,
                                                  AppCompatImageView leftCoinIv, Group freeGroup,
                                                  AppCompatTextView priceTv, AppCompatTextView moreTv,
                                                  View coinBgView, AppCompatTextView freeTv,
                                                  AppCompatTextView tipsTv,
                                                  RechargeLottieView rechargeLottieView) {
        super(__bindingComponent, __root, titleTv, leftCoinIv, freeGroup, priceTv, moreTv, coinBgView, freeTv, tipsTv, rechargeLottieView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock is shared with invalidateAll and hasPendingBindings, so the flag is seen
        // consistently across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks a full pass. Because executeBindings binds nothing, that pass only resets
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
