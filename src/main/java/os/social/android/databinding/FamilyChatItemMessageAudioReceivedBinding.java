/*
 * Gives typed access to the views of a received audio chat item and creates the binding from its
 * layout. inflate builds the view using the parent only for layout parameters, adds the view to
 * the parent itself when asked, and hands it to bind. bind wraps the view in the concrete subclass
 * with no binding component. The constructor just stores the views the subclass extracts.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public abstract class FamilyChatItemMessageAudioReceivedBinding extends ViewDataBinding {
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
  public final View unreadV;

  public FamilyChatItemMessageAudioReceivedBinding(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView,
      ConstraintLayout contentCL, TextView contentTV, ImageView iconIV, ChatLottieView iconLAV,
      FamilyChatProfileItemView profileView, View unreadV) {
    super((Object) bindingComponent, root, 0);
    this.avatarView = avatarView;
    this.contentCL = contentCL;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.iconLAV = iconLAV;
    this.profileView = profileView;
    this.unreadV = unreadV;
  }

  @NonNull
  public static FamilyChatItemMessageAudioReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching to it. A null parent yields a view with no params taken from a parent.
    View view = inflater.inflate(R.layout.family_chat_item_message_audio_received, parent, false);
    // Attaching happens only with a non-null parent, so inflate(inflater) always returns a
    // detached view.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageAudioReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageAudioReceivedBinding bind(@NonNull View view) {
    return new FamilyChatItemMessageAudioReceivedBindingImpl(null, view);
  }
}
