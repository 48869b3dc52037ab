package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;
import os.social.android.widget.lottie.ChatLottieView;

/**
 * Views of one sent audio message row. Compared with the received row, it adds sendFailedIV and
 * sendingPB and has no badgeView. Arguments are stored in order, so callers must keep the same
 * order.
 */
public abstract class FamilyChatItemMessageAudioSentBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView sendFailedIV;

  @NonNull
  public final ProgressBar sendingPB;

  public FamilyChatItemMessageAudioSentBinding(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, ConstraintLayout bubbleLayout,
      TextView contentTV, ImageView iconIV, ChatLottieView iconLAV,
      FamilyChatProfileItemView profileView, ImageView sendFailedIV, ProgressBar sendingPB) {
    // Zero observed local fields, so only invalidateAll schedules a rebind.
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.bubbleLayout = bubbleLayout;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.iconLAV = iconLAV;
    this.profileView = profileView;
    this.sendFailedIV = sendFailedIV;
    this.sendingPB = sendingPB;
  }
}
