/*
 * Holds the chat screen's single ChatView, passed in once through the constructor. The 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.chat.view.ChatView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ChatView chatView;

  public ActivityChatBinding(DataBindingComponent _bindingComponent, View _root,
      ChatView chatView) {
    super((Object) _bindingComponent, _root, 0);
    this.chatView = chatView;
  }
}
