/*
 * Holds five views of a layout, two LinearLayout containers and three AppCompatTextView labels, as
 * final fields that callers reach directly. Arguments are stored by position, so each one lands in
 * the field at the same place in the list. Passing 0 to ViewDataBinding declares no observed local
 * fields, and LayoutBasicTopInfoBindingImpl adds the rebind steps.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBasicTopInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView totalBalanceText;
    @NonNull
    public final LinearLayout totalBalanceContainer;
    @NonNull
    public final AppCompatTextView firstTwoMinText;
    @NonNull
    public final AppCompatTextView revenueMinText;
    @NonNull
    public final LinearLayout revenueContainer;

    public LayoutBasicTopInfoBinding(DataBindingComponent component, View root
        , AppCompatTextView totalBalanceText
        , LinearLayout totalBalanceContainer
        , AppCompatTextView firstTwoMinText
        , AppCompatTextView revenueMinText
        , LinearLayout revenueContainer
        ) {
        super((Object) component, root, 0);
        this.totalBalanceText = totalBalanceText;
        this.totalBalanceContainer = totalBalanceContainer;
        this.firstTwoMinText = firstTwoMinText;
        this.revenueMinText = revenueMinText;
        this.revenueContainer = revenueContainer;
    }

}
