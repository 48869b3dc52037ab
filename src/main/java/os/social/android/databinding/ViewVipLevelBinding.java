package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.VipLevelView;

/**
 * View binding whose root is the VIP level view. Callers attach vipLevelView to show the binding.
 */
public final class ViewVipLevelBinding implements ViewBinding {
  @NonNull
  public final VipLevelView vipLevelView;

  @NonNull
  public final AppCompatImageView icon;

  public ViewVipLevelBinding(@NonNull VipLevelView vipLevelView, @NonNull AppCompatImageView icon) {
    this.vipLevelView = vipLevelView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the level view itself.
    return vipLevelView;
  }
}
