package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;
import os.social.android.widget.lottie.ChatLottieView;

/**
 * Views of one received audio message row. includeId is fixed at 0, and the constructor registers
 * no observable fields, so only invalidateAll triggers a rebind.
 */
public abstract class FamilyChatItemMessageAudioReceivedBinding extends ViewDataBinding {
  public static final int includeId = 0;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final ChatLottieView iconLAV;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  /**
   * Styled in the implementation with its own color resource, apart from the bubble.
   */
  @NonNull
  public final View badgeView;

  public FamilyChatItemMessageAudioReceivedBinding(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView,
      ConstraintLayout bubbleLayout, TextView contentTV, ImageView iconIV, ChatLottieView iconLAV,
      FamilyChatProfileItemView profileView, View badgeView) {
    // Zero observed local fields means no listener is attached to any field.
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.bubbleLayout = bubbleLayout;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.iconLAV = iconLAV;
    this.profileView = profileView;
    this.badgeView = badgeView;
  }
}
