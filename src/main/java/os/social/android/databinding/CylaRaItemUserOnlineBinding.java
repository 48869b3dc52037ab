/*
 * Exposes the seven views of an online user row as final fields. It also offers an inflate
 * shortcut that builds the row through DataBindingUtil from the audio_room_item_user_online
 * layout. Callers get the binding from inflate and then read or write the views directly; the
 * class keeps no other state.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;

public abstract class CylaRaItemUserOnlineBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final CylaRaAvatarLottieView ivAvatarFrame;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivMicStatus;

  @NonNull
  public final CylaRaLottieView lavOnMic;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final WealthLevelView wealthLevelView;

  public CylaRaItemUserOnlineBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView ivAvatar, CylaRaAvatarLottieView ivAvatarFrame,
      ShapeableImageView ivMicStatus, CylaRaLottieView lavOnMic, AppCompatTextView tvNickName,
      AppCompatTextView tvAge, WealthLevelView wealthLevelView) {
    // No observable fields are tracked, and each view is stored as passed. The parameter order
    // differs from the field declaration order, so callers must follow the constructor signature,
    // not the field list.
    super((Object) _bindingComponent, _root, 0);
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivMicStatus = ivMicStatus;
    this.lavOnMic = lavOnMic;
    this.tvNickName = tvNickName;
    this.tvAge = tvAge;
    this.wealthLevelView = wealthLevelView;
  }

    @NonNull
    public static CylaRaItemUserOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the layout id, so DataBindingUtil picks the concrete binding for
        // that layout. With attachToRoot true the row is added to root; otherwise a non-null root
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_item_user_online, root, attachToRoot);
    }
}
