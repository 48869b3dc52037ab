/*
 * Attaches a RechargeAdapter to the recharge list. setAdapter, or setVariable with ID 1, stores
 * the adapter, sets bit 1 and requests a rebind. executeBindings then hands the adapter to
 * recyclerView when bit 1 or the full-rebind bit 2 is set. Views arrive already resolved through
 * the constructor, and no constructor here calls invalidateAll, so mDirtyFlags starts at 0.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.finance.adapter.RechargeAdapter;
import os.social.android.finance.view.MaxLinesRecyclerView;

public class FragmentRechargeListBindingImpl extends FragmentRechargeListBinding {

    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleTv, 2);
        viewIdMap.put(R.id.balanceNameTV, 3);
        viewIdMap.put(R.id.totalBalanceTv, 4);
        viewIdMap.put(R.id.agreementTV, 5);
    }
    public static final SparseIntArray sViewsWithIds = viewIdMap;

    public FragmentRechargeListBindingImpl(DataBindingComponent __bindingComponent, View __root, AppCompatTextView titleTv,
                                           MaxLinesRecyclerView recyclerView, 
                                           AppCompatTextView balanceNameTv, AppCompatTextView totalBalanceTv
                                           ) {
        super(__bindingComponent, __root, titleTv, recyclerView, balanceNameTv, totalBalanceTv);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 1 is accepted; any other ID returns false and changes nothing, and a value of
        // another class fails at the cast.
        if (1 == variableId) {
            setAdapter((RechargeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RechargeAdapter adapter) {
        // The field is written outside the lock; the dirty bit set under it is what
        // executeBindings checks.
        this.rechargeAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setAdapter call during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeAdapter adapter = this.rechargeAdapter;

        // 0x3 covers bit 1 from setAdapter and bit 2 from invalidateAll. For example, flags of 2
        // after invalidateAll still pass this test and attach whatever adapter is stored, even
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any bits rather than ORing, since 2 alone already passes the 0x3 test.
            mDirtyFlags = 2;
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
