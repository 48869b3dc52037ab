/*
 * Binds the recharge screen's views and keeps two things in step with them: a RechargeAdapter set
 * on the RecyclerView, and fixed shaped backgrounds on the content layout and the background view.
 * setAdapter and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the instance lock and applies only the work they select.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.finance.adapter.RechargeAdapter;
import os.social.android.widget.AppBar;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerIV, 4);
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.balanceTV, 7);
        sViewsWithIds.put(R.id.detailTV, 8);
        sViewsWithIds.put(R.id.headerS, 9);
        sViewsWithIds.put(R.id.topUpTV, 10);
        sViewsWithIds.put(R.id.agreementTV, 11);
    }
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View backgroundView;
    /**
     * Bit 0x1 marks a new adapter and bit 0x2 a full invalidation. The constructor's invalidateAll
     * overwrites the starting -1L with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityRechargeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 12 slots cover indexes 0 to 11; agreementTV at 11 is the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8],
                (RecyclerView) bindings[3], (View) bindings[5]);
        // views without a field here are only checked for their type
        AppBar appBar = (AppBar) bindings[6];
        ImageView headerImage = (ImageView) bindings[4];
        Space headerSpace = (Space) bindings[9];
        TextView topUpText = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.rvRecharge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, but a pending 0x1 is not lost, because the
                // adapter step tests mask 0x3 and 0x2 also matches it.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled, through setAdapter. Other ids return false, and an object that is
        // not a RechargeAdapter throws ClassCastException.
        if (1 == variableId) {
            setAdapter((RechargeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable RechargeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a bit set while the views are being updated
            // stays set for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeAdapter adapter = this.mAdapter;

        // Example: right after construction dirtyFlags is 0x2, so both backgrounds and the adapter
        // are applied. A later setAdapter leaves only 0x1, which skips the backgrounds and reruns
        // just the adapter line.
        if ((dirtyFlags & 0x2L) != 0) {
            ShapeStyler.setShapeBackground(contentLayout,
                    ViewDataBinding.getColorFromResource(contentLayout, R.color.White_100), 0, 0F, 0F, 16F, 0F, 16F,
                    0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
            ShapeStyler.setShapeBackground(backgroundView,
                    ViewDataBinding.getColorFromResource(backgroundView, R.color.Gray990), 0, 0F, 100F, 0F, 0F, 0F,
                    0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    this.rvRecharge.setAdapter(adapter);
        }
    }
}
