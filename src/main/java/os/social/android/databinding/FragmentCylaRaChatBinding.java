/*
 * Declares the data-binding base for the chat fragment layout, holding the bottom-tips view, the
 * chat list, the mention notice and the new-message container as final fields set through the
 * constructor. FragmentCylaRaChatBindingImpl fills them and styles newMessageCL in
 * executeBindings.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.view.CylaRaBottomTipsPlayView;
import os.social.android.cylara.view.CylaRaChatRecyclerView;
import os.social.android.cylara.view.CylaRaMentionNotifyView;

public abstract class FragmentCylaRaChatBinding extends ViewDataBinding {
  @NonNull
  public final CylaRaBottomTipsPlayView bottomTipsView;

  @NonNull
  public final CylaRaChatRecyclerView chatRV;

  @NonNull
  public final CylaRaMentionNotifyView mentionNotifyView;

  @NonNull
  public final ConstraintLayout newMessageCL;

  public FragmentCylaRaChatBinding(DataBindingComponent _bindingComponent, View _root,
      CylaRaBottomTipsPlayView bottomTipsView, CylaRaChatRecyclerView chatRV,
      CylaRaMentionNotifyView mentionNotifyView, ConstraintLayout newMessageCL) {
    // The 0 means no locally observed fields; the subclass's onFieldChange always returns false.
    super((Object) _bindingComponent, _root, 0);
    this.bottomTipsView = bottomTipsView;
    this.chatRV = chatRV;
    this.mentionNotifyView = mentionNotifyView;
    this.newMessageCL = newMessageCL;
  }
}
