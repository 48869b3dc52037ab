/*
 * Holds direct references to the seven views of a user invite row, so callers can reach them
 * without looking them up again. The fields are final and set only in the constructor, which
 * CylaRaItemUserInviteBindingImpl calls with the views it has already located.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;

public abstract class CylaRaItemUserInviteBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final CylaRaAvatarLottieView ivAvatarFrame;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final WealthLevelView wealthLevelView;

  public CylaRaItemUserInviteBinding(DataBindingComponent _bindingComponent, View _root,
      TextView rankTV, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, TextView tvNickname, AppCompatTextView tvAge,
      TextView statusTV, WealthLevelView wealthLevelView) {
    // Passing 0 tells the base class there are no observable fields to track. The views are then
    // stored exactly as given, with no null checks despite the NonNull markers.
    super((Object) _bindingComponent, _root, 0);
    this.rankTV = rankTV;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.statusTV = statusTV;
    this.wealthLevelView = wealthLevelView;
  }
}
