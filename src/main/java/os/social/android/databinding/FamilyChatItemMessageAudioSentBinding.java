/*
 * Gives typed access to the views of a sent audio chat item, including a failure icon and a
 * progress bar that the received variant does not have. inflate inflates the item layout against
 * an optional parent and attaches it only when asked and a parent exists. bind wraps a view in the
 * concrete subclass without a binding component.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public abstract class FamilyChatItemMessageAudioSentBinding extends ViewDataBinding {
  public static final int includeId = 0;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final ConstraintLayout contentCL;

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

  /**
   * Parameters follow the field declaration order, and the subclass passes slots 1 to 8 in this
   * same order.
   */
  public FamilyChatItemMessageAudioSentBinding(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, ConstraintLayout contentCL,
      TextView contentTV, ImageView iconIV, ChatLottieView iconLAV,
      FamilyChatProfileItemView profileView, ImageView sendFailedIV, ProgressBar sendingPB) {
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.contentCL = contentCL;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.iconLAV = iconLAV;
    this.profileView = profileView;
    this.sendFailedIV = sendFailedIV;
    this.sendingPB = sendingPB;
  }

  @NonNull
  public static FamilyChatItemMessageAudioSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done manually below, so bind always
    // receives the item's own root view rather than the parent.
    View view = inflater.inflate(R.layout.family_chat_item_message_audio_sent, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageAudioSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageAudioSentBinding bind(@NonNull View view) {
    // ShapeStyler is called statically in the subclass, so no component is needed for it.
    return new FamilyChatItemMessageAudioSentBindingImpl(null, view);
  }
}
