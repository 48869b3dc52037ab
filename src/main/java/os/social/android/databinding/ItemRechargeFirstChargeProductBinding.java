/*
 * Abstract base for a product card layout, holding ten views (three constraint layouts, six text
 * views and one image) as public final fields. Subclasses hand the views to the constructor by
 * position, and the static inflate hands the layout resource to DataBindingUtil, which builds and
 * returns the binding for it.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import os.social.android.R;

public abstract class ItemRechargeFirstChargeProductBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final AppCompatTextView bonusesGoldTV;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatImageView leftTopMarkIv;
    /**
     * The card container that ItemRechargeFirstChargeProductBindingImpl styles in executeBindings.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView newbieBonusesGoldTV;

    @NonNull
    public final ConstraintLayout newbieCL;
    @NonNull
    public final AppCompatTextView newbieGoldText;
    @NonNull
    public final AppCompatTextView rechargePriceText;
    @NonNull
    public final AppCompatTextView bonusesPriceText;

    @NonNull
    public final ConstraintLayout produceCL;

    static {
        layoutId = 0;
    }

    /**
     * Arguments are positional and several share a type, so callers must keep this exact order. A
     * swap compiles but binds the wrong view. The 0 passed up registers no observable fields.
     */
    public ItemRechargeFirstChargeProductBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView bonusesGoldText, AppCompatTextView priceText, AppCompatImageView goldIcon, ConstraintLayout produceCl, TextView goldText, ConstraintLayout newbieCl, AppCompatTextView newbieGoldText, AppCompatTextView newbieBonusesGoldText, AppCompatTextView newbiePriceText, ConstraintLayout leftTopMarkLayout) {
        super((Object) _bindingComponent, _root, 0);
        // Each field takes the argument at the same position, whatever the parameter is called:
        // goldIcon is stored as leftTopMarkIv, produceCl as contentLayout and leftTopMarkLayout as
        // produceCL, so read field names, not parameter names, to know which view is which.
        this.bonusesGoldTV = bonusesGoldText;
        this.priceText = priceText;
        this.leftTopMarkIv = goldIcon;
        this.contentLayout = produceCl;
        this.newbieBonusesGoldTV = goldText;
        this.newbieCL = newbieCl;
        this.newbieGoldText = newbieGoldText;
        this.rechargePriceText = newbieBonusesGoldText;
        this.bonusesPriceText = newbiePriceText;
        this.produceCL = leftTopMarkLayout;

    }

    @NonNull
    public static ItemRechargeFirstChargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root must be non-null and the inflated layout is added to it;
        // with false, a non-null root only supplies layout params. The cast to this type happens
        // through the generic return of DataBindingUtil.inflate.
        return DataBindingUtil.inflate(inflater, R.layout.item_recharge_first_charge_product, root, attachToRoot);
    }
}
