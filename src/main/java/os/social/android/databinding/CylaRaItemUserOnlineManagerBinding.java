/*
 * Exposes the seven views of the manager variant of the online user row as final fields. Compared
 * with the plain row it adds the ivMore image and has no wealth level view. The inflate shortcut
 * builds it from the audio_room_item_user_online_manager layout, and callers then work on the
 * views through these fields.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;

public abstract class CylaRaItemUserOnlineManagerBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final CylaRaAvatarLottieView ivAvatarFrame;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivMicStatus;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final CylaRaLottieView lavOnMic;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvNickName;

  public CylaRaItemUserOnlineManagerBinding(DataBindingComponent _bindingComponent,
      View _root, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, ShapeableImageView ivMicStatus,
      AppCompatImageView ivMore, CylaRaLottieView lavOnMic, AppCompatTextView tvNickName,
      AppCompatTextView tvAge) {
    // No observable fields are registered, and each view is stored as passed. Note that ivMore
    // sits between ivMicStatus and lavOnMic in the parameter list.
    super((Object) _bindingComponent, _root, 0);
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivMicStatus = ivMicStatus;
    this.ivMore = ivMore;
    this.lavOnMic = lavOnMic;
    this.tvNickName = tvNickName;
    this.tvAge = tvAge;
  }

    @NonNull
    public static CylaRaItemUserOnlineManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same LayoutInflater rules apply as for the plain row: root may be null, and
        // attachToRoot only matters when it is not.
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_item_user_online_manager, root, attachToRoot);
    }
}
