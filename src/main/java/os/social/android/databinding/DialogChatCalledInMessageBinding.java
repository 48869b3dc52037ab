package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data-binding holder for an incoming-call message dialog: background, avatar, badge, nickname,
 * content text, hang-up button and root layout.
 */
public abstract class DialogChatCalledInMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final AppCompatImageView hangupButton;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stays 0 to match super, since no observable fields exist.
   */
  public static final int localFieldCount = 0;

  /**
   * Three AppCompatImageView arguments sit in the order bgView, badgeView, hangupButton. Mixing
   * them up still compiles.
   */
  public DialogChatCalledInMessageBinding(DataBindingComponent component, View view, AppCompatImageView bgView, ShapeableImageView avatarView, AppCompatImageView badgeView, TextView nicknameText, AppCompatImageView hangupButton, AppCompatTextView contentText, ConstraintLayout rootLayout) {
    super((Object) component, view, 0);
    this.bgView = bgView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nicknameText = nicknameText;
    this.hangupButton = hangupButton;
    this.contentText = contentText;
    this.rootLayout = rootLayout;
  }
}
