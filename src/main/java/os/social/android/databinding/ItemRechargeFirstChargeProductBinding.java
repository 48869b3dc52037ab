package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the product card. Every field is final and fixed at construction.
 */
public abstract class ItemRechargeFirstChargeProductBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final AppCompatTextView bonusesGoldText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatImageView goldIcon;
    @NonNull
    public final ConstraintLayout produceLayout;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final ConstraintLayout newbieLayout;
    @NonNull
    public final AppCompatTextView newbieGoldText;
    @NonNull
    public final AppCompatTextView newbieBonusesGoldText;
    @NonNull
    public final AppCompatTextView newbiePriceText;

    @NonNull
    public final ConstraintLayout leftTopMarkLayout;

    static {
        layoutId = 0;
    }

    /**
     * Arguments are positional and several share a type, so callers must keep this exact order. A
     * swap compiles but binds the wrong view. produceCl becomes produceLayout and newbieCl becomes
     * newbieLayout. The 0 passed up registers no observable fields.
     */
    public ItemRechargeFirstChargeProductBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView bonusesGoldText, AppCompatTextView priceText, AppCompatImageView goldIcon, ConstraintLayout produceCl, TextView goldText, ConstraintLayout newbieCl, AppCompatTextView newbieGoldText, AppCompatTextView newbieBonusesGoldText, AppCompatTextView newbiePriceText, ConstraintLayout leftTopMarkLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.bonusesGoldText = bonusesGoldText;
        this.priceText = priceText;
        this.goldIcon = goldIcon;
        this.produceLayout = produceCl;
        this.goldText = goldText;
        this.newbieLayout = newbieCl;
        this.newbieGoldText = newbieGoldText;
        this.newbieBonusesGoldText = newbieBonusesGoldText;
        this.newbiePriceText = newbiePriceText;
        this.leftTopMarkLayout = leftTopMarkLayout;

    }



}
