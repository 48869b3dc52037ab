/*
 * Holds a view binding for the layout of a sent text message. It exposes the avatar, message text,
 * profile view, failure icon, progress bar and a ViewStubProxy for a translation area that is
 * inflated on demand. The inflate methods build the layout and call bind, which constructs the
 * concrete subclass. That subclass locates the views, wraps the stub and fills these fields. Views
 * inside the stub become reachable only after it has been inflated.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public abstract class FamilyChatItemMessageTextSentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ImageView sendFailedIV;

  @NonNull
  public final ProgressBar sendingPB;

  /**
   * Until the stub is inflated, the proxy has no inflated view or child binding, so callers need
   * to check it first.
   */
  @NonNull
  public final ViewStubProxy translateStub;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageTextSentBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, TextView contentTV,
      FamilyChatProfileItemView profileView, ImageView sendFailedIV,
      ProgressBar sendingPB, ViewStubProxy translateStub) {
    // With zero local fields, no observable data is watched and no listeners are registered.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.contentTV = contentTV;
    this.profileView = profileView;
    this.sendFailedIV = sendFailedIV;
    this.sendingPB = sendingPB;
    this.translateStub = translateStub;
  }

  @NonNull
  public static FamilyChatItemMessageTextSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView only when attachToParent is true and parent is
    // non-null lets a null parent be passed safely with either flag.
    View view = inflater.inflate(R.layout.family_chat_item_message_text_sent, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageTextSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageTextSentBinding bind(@NonNull View view) {
    // A null component is passed, and the subclass does the view lookup and stub wiring.
    return new FamilyChatItemMessageTextSentBindingImpl(null, view);
  }
}
