/*
 * Holds a view binding for the layout of a received image message in a family chat. The static
 * inflate methods build that layout and hand its root to bind, which creates the concrete
 * subclass. That subclass finds the avatar, image and profile views and stores them in the three
 * final fields. Callers then reach those views directly through the fields. No data variables or
 * observable fields are tracked, so the binding does nothing beyond caching views.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public abstract class FamilyChatItemMessageImageReceivedBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final ImageView ivImageReceived;

  @NonNull
  public final FamilyChatProfileItemView profileView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageImageReceivedBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyAvatarView avatarView, ImageView ivImageReceived,
      FamilyChatProfileItemView profileView) {
    // A local field count of 0 tells the base class that there are no observable fields to watch,
    // so no change listeners are ever registered for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.ivImageReceived = ivImageReceived;
    this.profileView = profileView;
  }

  @NonNull
  public static FamilyChatItemMessageImageReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent can still supply layout
    // parameters. It is then added by hand only when attachToParent is true and parent is
    // non-null. A null parent with attachToParent true leaves the view detached instead of
    // failing.
    View view = inflater.inflate(R.layout.family_chat_item_message_image_received, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageImageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageImageReceivedBinding bind(@NonNull View view) {
    // A null DataBindingComponent is passed, so no custom binding component is used.
    return new FamilyChatItemMessageImageReceivedBindingImpl(null, view);
  }
}
