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
  public final TextView goldTV;

  @NonNull
  public final AppCompatImageView leftTopMarkIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView newbieBonusesGoldTV;

  @NonNull
  public final ConstraintLayout newbieCL;

  @NonNull
  public final TextView newbieGoldTV;

  @NonNull
  public final TextView newbiePriceTV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ConstraintLayout produceCL;

  public ItemRechargeProductBinding(DataBindingComponent _bindingComponent, View _root, TextView bonusesGoldTV,
      TextView goldTV, AppCompatImageView leftTopMarkIv, ConstraintLayout contentLayout, TextView newbieBonusesGoldTV,
      ConstraintLayout newbieCL, TextView newbieGoldTV, TextView newbiePriceTV, TextView priceTV,
      ConstraintLayout produceCL) {
    super(_bindingComponent, _root, 0);
    this.bonusesGoldTV = bonusesGoldTV;
    this.goldTV = goldTV;
    this.leftTopMarkIv = leftTopMarkIv;
    this.contentLayout = contentLayout;
    this.newbieBonusesGoldTV = newbieBonusesGoldTV;
    this.newbieCL = newbieCL;
    this.newbieGoldTV = newbieGoldTV;
    this.newbiePriceTV = newbiePriceTV;
    this.priceTV = priceTV;
    this.produceCL = produceCL;
  }

  @NonNull
  public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recharge_product, root, attachToRoot);
  }
}
