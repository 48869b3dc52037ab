/*
 * Abstract data binding for a profile block, exposing eleven views. Six are text views for age,
 * country, distance, online time, id and introduction, two are status and vip icons, and three are
 * custom views for the nickname, vip level and wealth level. The concrete subclass maps the
 * inflated layout and passes each view to the constructor, which stores it in the matching public
 * field.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import os.social.android.widget.WealthLevelView;

public abstract class WeightProfileBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ageText;

  @NonNull
  public final AppCompatTextView countryText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView introductionText;

  @NonNull
  public final AppCompatTextView onlineTimeText;

  @NonNull
  public final AppCompatImageView peopleStatusIcon;

  @NonNull
  public final VipNickNameView nicknameView;

  @NonNull
  public final VipLevelView vipLevelView;

  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final WealthLevelView wealthLevelView;

  /**
   * Eleven parameters, six of them AppCompatTextView and two AppCompatImageView, so swapped
   * arguments of the same type still compile; the subclass passes them by position.
   */
  public WeightProfileBaseBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView vipIcon, AppCompatImageView peopleStatusIcon, VipLevelView vipLevelView,
      AppCompatTextView ageText, AppCompatTextView countryText, AppCompatTextView distanceText,
      AppCompatTextView onlineTimeText, AppCompatTextView idText, VipNickNameView nicknameView,
      AppCompatTextView introductionText, WealthLevelView wealthLevelView) {
    // Zero observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.vipIcon = vipIcon;
    this.peopleStatusIcon = peopleStatusIcon;
    this.vipLevelView = vipLevelView;
    this.ageText = ageText;
    this.countryText = countryText;
    this.distanceText = distanceText;
    this.onlineTimeText = onlineTimeText;
    this.idText = idText;
    this.nicknameView = nicknameView;
    this.introductionText = introductionText;
    this.wealthLevelView = wealthLevelView;
  }
}
