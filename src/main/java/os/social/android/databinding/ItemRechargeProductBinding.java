package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import os.social.android.R;

/**
 * One recharge product cell.
 */
public abstract class ItemRechargeProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusesGoldTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final AppCompatImageView goldIV;

  @NonNull
  public final ConstraintLayout produceCL;

  @NonNull
  public final TextView goldTV;

  @NonNull
  public final ConstraintLayout newbieCL;

  @NonNull
  public final TextView newbieGoldTV;

  @NonNull
  public final TextView newbieBonusesGoldTV;

  @NonNull
  public final TextView newbiePriceTV;

  @NonNull
  public final ConstraintLayout leftTopMarkIv;

  public ItemRechargeProductBinding(DataBindingComponent _bindingComponent, View _root, TextView bonusesGoldTV,
      TextView priceTV, AppCompatImageView goldIV, ConstraintLayout produceCL, TextView goldTV,
      ConstraintLayout newbieCL, TextView newbieGoldTV, TextView newbieBonusesGoldTV, TextView newbiePriceTV,
      ConstraintLayout leftTopMarkIv) {
    super(_bindingComponent, _root, 0);
    this.bonusesGoldTV = bonusesGoldTV;
    this.priceTV = priceTV;
    this.goldIV = goldIV;
    this.produceCL = produceCL;
    this.goldTV = goldTV;
    this.newbieCL = newbieCL;
    this.newbieGoldTV = newbieGoldTV;
    this.newbieBonusesGoldTV = newbieBonusesGoldTV;
    this.newbiePriceTV = newbiePriceTV;
    this.leftTopMarkIv = leftTopMarkIv;
  }

  @NonNull
  public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recharge_product, root, attachToRoot);
  }
}
