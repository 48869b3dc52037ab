/*
 * Declares the recharge screen's views as final, non-null fields, plus a bindable adapter whose
 * setter each subclass must provide. getAdapter returns whatever is currently in mAdapter, which
 * is null until something stores an adapter there.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.finance.adapter.RechargeAdapter;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final RecyclerView rvRecharge;
    @NonNull
    public final View statusBar;
    @Bindable
    public RechargeAdapter mAdapter;

    public ActivityRechargeBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull TextView tvTitle,
            @NonNull TextView tvSummary,
            @NonNull TextView tvNotice,
            @NonNull RecyclerView rvRecharge,
            @NonNull View statusBar) {
        super((Object) bindingComponent, root, 0);
        this.tvTitle = tvTitle;
        // The tvSummary argument is stored in tvAmount, so both names refer to the same view.
        this.tvAmount = tvSummary;
        this.tvNotice = tvNotice;
        this.rvRecharge = rvRecharge;
        this.statusBar = statusBar;
    }
    /**
     * Abstract, so whether mAdapter gets updated depends on the subclass. getAdapter reads only
     * that field.
     */
    public abstract void setAdapter(@Nullable RechargeAdapter adapter);

    @Nullable
    public RechargeAdapter getAdapter() {
        return mAdapter;
    }
}
