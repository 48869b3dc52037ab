/*
 * Abstract data binding base for the family chat screen that exposes a single FamilyChatView
 * field; the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilyChatView;

public abstract class FamilyActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final FamilyChatView chatView;

  public FamilyActivityChatBinding(DataBindingComponent _bindingComponent, View _root,
      FamilyChatView chatView) {
    super((Object) _bindingComponent, _root, 0);
    this.chatView = chatView;
  }
}
