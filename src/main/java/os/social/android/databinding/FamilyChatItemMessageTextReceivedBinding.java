/*
 * Holds a view binding for the layout of a received text message. It exposes the avatar, profile
 * view, message text, an auto-translate icon and a ViewStubProxy for a translation area that is
 * inflated later. The inflate methods create the layout and call bind, which constructs the
 * concrete subclass. That subclass finds the views by id, wraps the stub and fills these fields.
 * Views behind the stub exist only after the stub has been inflated.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public abstract class FamilyChatItemMessageTextReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final ImageView autoTranslateIV;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  /**
   * The proxy wraps a ViewStub. Until the stub inflates, its real view and any child binding are
   * absent, so callers must check the proxy before using them.
   */
  @NonNull
  public final ViewStubProxy translateStub;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageTextReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView autoTranslateIV, FamilyAvatarView avatarView,
      TextView contentTV, FamilyChatProfileItemView profileView, ViewStubProxy translateStub) {
    // Zero local fields means the binding does not watch any observable data.
    super((Object) _bindingComponent, _root, 0);
    this.autoTranslateIV = autoTranslateIV;
    this.avatarView = avatarView;
    this.contentTV = contentTV;
    this.profileView = profileView;
    this.translateStub = translateStub;
  }

  @NonNull
  public static FamilyChatItemMessageTextReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true and
    // parent is non-null.
    View view = inflater.inflate(R.layout.family_chat_item_message_text_received, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageTextReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageTextReceivedBinding bind(@NonNull View view) {
    // Construction, the first rebind request and the stub wiring all happen inside this
    // constructor call.
    return new FamilyChatItemMessageTextReceivedBindingImpl(null, view);
  }
}
