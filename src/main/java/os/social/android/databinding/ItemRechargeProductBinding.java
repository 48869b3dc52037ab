/*
 * Abstract data-binding holder for one recharge product cell, exposing ten views. These are the
 * price and bonus texts, a corner mark image, and three constraint layouts for the content, newbie
 * and product blocks. inflate obtains the concrete binding from DataBindingUtil for the
 * item_recharge_product layout, and the constructor only stores what it is given.
 */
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
  public final TextView priceText;

  @NonNull
  public final AppCompatImageView leftTopMarkIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView newbieBonusesGoldTV;

  @NonNull
  public final ConstraintLayout newbieCL;

  @NonNull
  public final TextView newbieGoldText;

  @NonNull
  public final TextView rechargePriceText;

  @NonNull
  public final TextView bonusesPriceText;

  @NonNull
  public final ConstraintLayout produceCL;

  /**
   * Three ConstraintLayout and six TextView parameters share types, so callers must keep this
   * exact order. A swap such as newbieCL for produceCL would compile and bind the wrong block.
   */
  public ItemRechargeProductBinding(DataBindingComponent _bindingComponent, View _root, TextView bonusesGoldTV,
      TextView priceText, AppCompatImageView leftTopMarkIv, ConstraintLayout contentLayout, TextView newbieBonusesGoldTV,
      ConstraintLayout newbieCL, TextView newbieGoldText, TextView rechargePriceText, TextView bonusesPriceText,
      ConstraintLayout produceCL) {
    // Zero: no observable local fields for ViewDataBinding to track.
    super(_bindingComponent, _root, 0);
    this.bonusesGoldTV = bonusesGoldTV;
    this.priceText = priceText;
    this.leftTopMarkIv = leftTopMarkIv;
    this.contentLayout = contentLayout;
    this.newbieBonusesGoldTV = newbieBonusesGoldTV;
    this.newbieCL = newbieCL;
    this.newbieGoldText = newbieGoldText;
    this.rechargePriceText = rechargePriceText;
    this.bonusesPriceText = bonusesPriceText;
    this.produceCL = produceCL;
  }

  /**
   * The generic return of DataBindingUtil.inflate is inferred as this type.
   */
  @NonNull
  public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_recharge_product, root, attachToRoot);
  }
}
