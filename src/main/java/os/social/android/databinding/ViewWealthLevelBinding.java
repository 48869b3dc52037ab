package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.WealthLevelView;

/**
 * View binding for a wealth level badge. wealthLevelView is the root returned to callers.
 */
public final class ViewWealthLevelBinding implements ViewBinding {
  @NonNull
  public final WealthLevelView wealthLevelView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView levelText;

  public ViewWealthLevelBinding(@NonNull WealthLevelView wealthLevelView, @NonNull ImageView icon,
      @NonNull TextView levelText) {
    this.wealthLevelView = wealthLevelView;
    this.icon = icon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the level view itself, not a separate container.
    return wealthLevelView;
  }
}
