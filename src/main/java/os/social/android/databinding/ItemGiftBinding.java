/*
 * Abstract data-binding holder for one gift cell, with ten final view references covering the
 * image, name, price, bag count and time, plus tag and lock icons. Instances come from inflate,
 * which defers to DataBindingUtil and returns its result typed as this class.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import os.social.android.R;

/**
 * One gift cell of the gift panel.
 */
public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView bagGiftNumber;

  @NonNull
  public final TextView bagGiftTime;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final ImageView leftTagIv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView priceIV;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ImageView rightTagIv;

  @NonNull
  public final ImageView tagIV;

  @NonNull
  public final ImageView wealthLevelLockIv;

  public ItemGiftBinding(DataBindingComponent _bindingComponent, View _root, TextView bagGiftNumber,
      TextView bagGiftTime, ImageView giftIV, ImageView leftTagIv, TextView nameTV, ImageView priceIV,
      TextView priceTV, ImageView rightTagIv, ImageView tagIV, ImageView wealthLevelLockIv) {
    // Zero tells ViewDataBinding there are no observable local fields to watch in this layout.
    super(_bindingComponent, _root, 0);
    this.bagGiftNumber = bagGiftNumber;
    this.bagGiftTime = bagGiftTime;
    this.giftIV = giftIV;
    this.leftTagIv = leftTagIv;
    this.nameTV = nameTV;
    this.priceIV = priceIV;
    this.priceTV = priceTV;
    this.rightTagIv = rightTagIv;
    this.tagIV = tagIV;
    this.wealthLevelLockIv = wealthLevelLockIv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added;
   * with true it is added to root. When root is null nothing is attached and no parent layout
   * parameters are applied.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_gift, root, attachToRoot);
  }
}
