/*
 * Holds the main screen's views as final fields for a generated subclass to fill: the bottom
 * banner, the tab containers, a label, the flow container and the indicator. The constructor
 * stores each view unchanged and passes 0 observable fields to ViewDataBinding, so this class does
 * not react to data changes itself.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.main.view.HomeBottomBannerView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final HomeBottomBannerView bottomBanner;

  @NonNull
  public final ConstraintLayout tabCylaRa;

  @NonNull
  public final ConstraintLayout tabHome;

  @NonNull
  public final ConstraintLayout tabMoment;

  @NonNull
  public final ConstraintLayout tabMessage;

  @NonNull
  public final TextView tabMineLabel;

  @NonNull
  public final ConstraintLayout tabMine;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tabFlow;

  @NonNull
  public final View tabIndicator;

  /**
   * Callers must match this parameter order: tabIndicator comes before tabFlow, although the
   * fields are declared the other way round.
   */
  public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, HomeBottomBannerView bottomBanner,
      ConstraintLayout tabCylaRa, ConstraintLayout tabHome, ConstraintLayout tabMoment,
      ConstraintLayout tabMessage, TextView tabMineLabel, ConstraintLayout tabMine,
      View tabIndicator, androidx.constraintlayout.widget.ConstraintLayout tabFlow) {
    super((Object) _bindingComponent, _root, 0);
    this.bottomBanner = bottomBanner;
    this.tabCylaRa = tabCylaRa;
    this.tabHome = tabHome;
    this.tabMoment = tabMoment;
    this.tabMessage = tabMessage;
    this.tabMineLabel = tabMineLabel;
    this.tabMine = tabMine;
    this.tabIndicator = tabIndicator;
    this.tabFlow = tabFlow;
  }
}
