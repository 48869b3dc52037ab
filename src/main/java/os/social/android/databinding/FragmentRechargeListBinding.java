/*
 * Holds the recharge list layout's list and three text views, plus a bindable RechargeAdapter, for
 * its subclass. The abstract setAdapter is how the adapter reaches the list: the subclass stores
 * it in rechargeAdapter and attaches it to recyclerView on the next binding pass.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.finance.adapter.RechargeAdapter;
import os.social.android.finance.view.MaxLinesRecyclerView;

public abstract class FragmentRechargeListBinding extends ViewDataBinding {

    @NonNull
    public final MaxLinesRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleTv;
    @NonNull
    public final AppCompatTextView balanceNameTv;
    @NonNull
    public final AppCompatTextView totalBalanceTv;
    /**
     * Setting this field directly, rather than through setAdapter, marks nothing dirty, so the
     * list keeps its previous adapter until some other rebind runs.
     */
    @Bindable
    public RechargeAdapter rechargeAdapter;

    public FragmentRechargeListBinding(DataBindingComponent __bindingComponent, View __root, AppCompatTextView titleTv,
                                       MaxLinesRecyclerView recyclerView, AppCompatTextView balanceNameTv,
                                       AppCompatTextView totalBalanceTv) {
        super((Object) __bindingComponent, __root, 0);
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
        this.balanceNameTv = balanceNameTv;
        this.totalBalanceTv = totalBalanceTv;
    }

    public abstract void setAdapter(@Nullable RechargeAdapter adapter);
}
