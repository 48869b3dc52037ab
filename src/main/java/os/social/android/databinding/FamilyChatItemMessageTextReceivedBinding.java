package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Views of a received text row. translateStub wraps a ViewStub, so the translation view exists
 * only after the stub is inflated.
 */
public abstract class FamilyChatItemMessageTextReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final ImageView autoTranslateView;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ViewStubProxy translateStub;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageTextReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView autoTranslateView, FamilyAvatarView avatarView,
      TextView contentView, FamilyChatProfileItemView profileView, ViewStubProxy translateStub) {
    // Zero local fields, so no observable objects are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.autoTranslateView = autoTranslateView;
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.profileView = profileView;
    this.translateStub = translateStub;
  }
}
