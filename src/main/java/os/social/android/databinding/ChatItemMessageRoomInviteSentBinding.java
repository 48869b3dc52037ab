/*
 * Holds the avatar, content container, description text and room cover image of a sent room invite
 * row, passing zero observed fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageRoomInviteSentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final AppCompatImageView avatarIV;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView roomCoverIv;

  /**
   * Arguments map to fields by position. avatarIV and roomCoverIv are both AppCompatImageView, so
   * exchanging them compiles yet wires each view into the other's field.
   */
  public ChatItemMessageRoomInviteSentBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView avatarIV, ConstraintLayout contentCL,
      AppCompatTextView descTv, AppCompatImageView roomCoverIv) {
    super((Object) bindingComponent, root, 0);
    this.avatarIV = avatarIV;
    this.contentCL = contentCL;
    this.descTv = descTv;
    this.roomCoverIv = roomCoverIv;
  }

}
