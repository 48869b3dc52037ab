/*
 * Keeps the seven views of an incoming-call dialog layout as final fields set once by the
 * constructor, and offers a static inflate that creates the layout and its binding together
 * through DataBindingUtil.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

/**
 * Data-binding holder for an incoming-call message dialog (dialog_chat_called_in_message):
 * background, avatar, the caller's name, the invite text, hang-up and accept buttons, root layout.
 */
public abstract class DialogChatCalledInMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acceptIv;

  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final AppCompatImageView hangupIv;

  @NonNull
  public final ShapeableImageView avatarIV;

  /**
   * The outer layout, passed as the last constructor argument.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * Matches the 0 passed to ViewDataBinding: no fields are observed.
   */
  public static final int localFieldCount = 0;

  /**
   * Three AppCompatImageView arguments sit in the order acceptIv, bgView, hangupIv. Mixing
   * them up still compiles.
   */
  public DialogChatCalledInMessageBinding(DataBindingComponent component, View view, AppCompatImageView acceptIv, ShapeableImageView avatarIV, AppCompatImageView bgView, TextView nicknameText, AppCompatImageView hangupIv, AppCompatTextView contentText, ConstraintLayout messageLayout) {
    // The third argument is the observed-field count; with 0, no listeners are created.
    super((Object) component, view, 0);
    this.acceptIv = acceptIv;
    this.avatarIV = avatarIV;
    this.bgView = bgView;
    this.nicknameText = nicknameText;
    this.hangupIv = hangupIv;
    this.contentText = contentText;
    this.messageLayout = messageLayout;
  }

  /**
   * Returns the binding that DataBindingUtil registered for dialog_chat_called_in_message.
   */
  @NonNull
  public static DialogChatCalledInMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left detached; the
    // generic result is cast here, so a binding of another class throws ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_chat_called_in_message, root, attachToRoot);
  }
}
