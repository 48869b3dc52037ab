package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyEnterRoomView;
import os.social.android.widget.WealthLevelView;

/**
 * Binding for the enter-room view. Avatar, name, message and wealth level are all set once and
 * never reassigned.
 */
public final class FamilyViewEnterRoomBinding implements ViewBinding {
  @NonNull
  public final FamilyEnterRoomView rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WealthLevelView wealthLevelView;

  /**
   * The two TextView arguments follow name, then message order. The compiler cannot tell them
   * apart, so callers must keep that order.
   */
  public FamilyViewEnterRoomBinding(@NonNull FamilyEnterRoomView rootView,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView messageText,
      @NonNull WealthLevelView wealthLevelView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.wealthLevelView = wealthLevelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
