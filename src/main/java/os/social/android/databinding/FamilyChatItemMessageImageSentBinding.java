/*
 * Holds a view binding for the layout of a sent image message. It exposes the avatar, the image,
 * the profile view, a failure icon and a progress bar as final fields. The inflate methods build
 * the layout and call bind, which creates the concrete subclass that locates all five views. Code
 * that shows send state reaches sendFailedIV and sendingPB through these fields, because the
 * binding itself sets no data.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public abstract class FamilyChatItemMessageImageSentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  @NonNull
  public final ImageView sendFailedIV;

  @NonNull
  public final ProgressBar sendingPB;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageImageSentBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, ImageView ivImage,
      FamilyChatProfileItemView profileView, ImageView sendFailedIV,
      ProgressBar sendingPB) {
    // Zero local fields means no observable objects are watched, so data changes never trigger a
    // rebind by themselves.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.ivImage = ivImage;
    this.profileView = profileView;
    this.sendFailedIV = sendFailedIV;
    this.sendingPB = sendingPB;
  }

  @NonNull
  public static FamilyChatItemMessageImageSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when attachToParent is true and
    // a parent exists. The parent is still passed so its layout parameters apply to the root.
    View view = inflater.inflate(R.layout.family_chat_item_message_image_sent, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageImageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which returns a root that has no parent layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageImageSentBinding bind(@NonNull View view) {
    // Every path into this class ends here, with a null binding component.
    return new FamilyChatItemMessageImageSentBindingImpl(null, view);
  }
}
