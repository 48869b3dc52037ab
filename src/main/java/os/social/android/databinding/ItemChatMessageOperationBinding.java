/*
 * Abstract data binding for one chat message operation entry that holds its single text view and
 * inflates the item layout through DataBindingUtil.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatMessageOperationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemChatMessageOperationBinding(DataBindingComponent _bindingComponent, View _root,
      TextView textView) {
    // Zero local fields are passed because the layout observes nothing, so no change listeners are
    // needed.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

    @NonNull
    public static ItemChatMessageOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated item is added to root at once or left for the
        // caller to attach, such as a list adapter.
        return DataBindingUtil.inflate(inflater, R.layout.item_chat_message_operation, root, attachToRoot);
    }
}
