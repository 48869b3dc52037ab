package os.social.android.databinding;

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

/**
 * Views of a sent text row: text, avatar and profile as in the received row, plus a failure icon
 * and a progress bar, but no autoTranslateView.
 */
public abstract class FamilyChatItemMessageTextSentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ImageView sendFailedView;

  @NonNull
  public final ProgressBar sendingProgressBar;

  @NonNull
  public final ViewStubProxy translateStub;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageTextSentBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, TextView contentView,
      FamilyChatProfileItemView profileView, ImageView sendFailedView,
      ProgressBar sendingProgressBar, ViewStubProxy translateStub) {
    // Zero local fields, so no observable objects are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.profileView = profileView;
    this.sendFailedView = sendFailedView;
    this.sendingProgressBar = sendingProgressBar;
    this.translateStub = translateStub;
  }
}
