/*
 * Holds the views of the room settings screen: the CylaRaBackgroundView and the background
 * RecyclerView, four LateralItemView rows, the password switch icon, and the password edit section
 * with its title and value texts. It also holds the status bar view. All eleven are final and set
 * once from the constructor, and passing 0 to ViewDataBinding means no observable fields are
 * watched.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.cylara.view.CylaRaBackgroundView;
import os.social.android.widget.LateralItemView;

public abstract class ActivityCylaRaSettingBinding extends ViewDataBinding {
  @NonNull
  public final CylaRaBackgroundView backgroundView;

  @NonNull
  public final LateralItemView partLabel;

  @NonNull
  public final LateralItemView partMic;

  @NonNull
  public final LateralItemView partPunishmentList;

  @NonNull
  public final LateralItemView partType;

  @NonNull
  public final ConstraintLayout passwordEditLayout;

  @NonNull
  public final ImageView roomPasswordSwitchIcon;

  @NonNull
  public final TextView roomPasswordTitleText;

  @NonNull
  public final TextView roomPasswordText;

  @NonNull
  public final RecyclerView backgroundList;

  @NonNull
  public final View statusBar;

  /**
   * Parameters run in field order, which the subclass must match when casting its slots; swapping
   * two rows or two texts of the same type would still compile but bind the wrong view.
   */
  public ActivityCylaRaSettingBinding(DataBindingComponent _bindingComponent, View _root,
      CylaRaBackgroundView backgroundView, LateralItemView partLabel,
      LateralItemView partMic, LateralItemView partPunishmentList, LateralItemView partType,
      ConstraintLayout passwordEditLayout, ImageView roomPasswordSwitchIcon,
      TextView roomPasswordTitleText, TextView roomPasswordText, RecyclerView backgroundList,
      View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.partLabel = partLabel;
    this.partMic = partMic;
    this.partPunishmentList = partPunishmentList;
    this.partType = partType;
    this.passwordEditLayout = passwordEditLayout;
    this.roomPasswordSwitchIcon = roomPasswordSwitchIcon;
    this.roomPasswordTitleText = roomPasswordTitleText;
    this.roomPasswordText = roomPasswordText;
    this.backgroundList = backgroundList;
    this.statusBar = statusBar;
  }
}
