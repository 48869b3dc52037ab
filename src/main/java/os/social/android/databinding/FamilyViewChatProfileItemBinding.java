package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyChatProfileItemView;
import os.social.android.family.view.FamilyRoleView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.WealthLevelView;

/**
 * Binding for one chat profile item. All fields are fixed at construction, and getRoot hands back
 * the FamilyChatProfileItemView itself.
 */
public final class FamilyViewChatProfileItemBinding implements ViewBinding {
  @NonNull
  public final FamilyChatProfileItemView rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final FamilyRoleView roleView;

  @NonNull
  public final WealthLevelView wealthLevelView;

  /**
   * The two TextView arguments are subtitle first, then name. Passing them the other way round
   * still compiles.
   */
  public FamilyViewChatProfileItemBinding(@NonNull FamilyChatProfileItemView rootView,
      @NonNull TextView subtitleText, @NonNull TextView nameText,
      @NonNull GradientTextView gradientText, @NonNull FamilyRoleView roleView,
      @NonNull WealthLevelView wealthLevelView) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.gradientText = gradientText;
    this.roleView = roleView;
    this.wealthLevelView = wealthLevelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
