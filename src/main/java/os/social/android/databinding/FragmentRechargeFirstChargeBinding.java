/*
 * Holds nine views of the first-charge recharge layout for its subclass, registering no observable
 * fields with ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.RechargeLottieView;

public abstract class FragmentRechargeFirstChargeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleTv;
    @NonNull
    public final AppCompatImageView closeIV;
    @NonNull
    public final Group freeGroup;
    @NonNull
    public final AppCompatTextView freeTV;
    @NonNull
    public final AppCompatTextView amountTV;
    @NonNull
    public final View coinBgView;
    @NonNull
    public final AppCompatTextView moreTV;
    @NonNull
    public final AppCompatTextView tipsTv;
    @NonNull
    public final RechargeLottieView rechargeLV;

    public FragmentRechargeFirstChargeBinding(DataBindingComponent dataBindingComponent, View root,
                                              AppCompatTextView titleTv, AppCompatImageView leftCoinIv, Group freeGroup,
                                              AppCompatTextView priceTv, AppCompatTextView moreTv, View coinBgView,
                                              AppCompatTextView freeTv, AppCompatTextView tipsTv,
                                              RechargeLottieView rechargeLottieView) {
        super((Object) dataBindingComponent, root, 0);
        this.titleTv = titleTv;
        // Fields are filled by argument position, not by parameter name. closeIV takes the second
        // view argument, freeTV the fourth, amountTV the fifth and moreTV the eighth, so callers
        // must order views by these fields.
        this.closeIV = leftCoinIv;
        this.freeGroup = freeGroup;
        this.freeTV = priceTv;
        this.amountTV = moreTv;
        this.coinBgView = coinBgView;
        this.moreTV = freeTv;
        this.tipsTv = tipsTv;
        this.rechargeLV = rechargeLottieView;
    }
}
