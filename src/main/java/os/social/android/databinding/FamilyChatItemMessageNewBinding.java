/*
 * Holds a view binding for the new-message layout. It exposes no view fields, and its constructor
 * takes the local field count from the caller. The inflate methods build the layout and pass the
 * root to bind, which creates the concrete subclass.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FamilyChatItemMessageNewBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Unlike the sibling bindings, the subclass decides the local field count. The one shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FamilyChatItemMessageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true
    // and parent is non-null.
    View view = inflater.inflate(R.layout.family_chat_item_message_new, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageNewBinding bind(@NonNull View view) {
    // Binding always goes through the concrete subclass constructor that takes a
    // DataBindingComponent, here with a null component.
    return new FamilyChatItemMessageNewBindingImpl(null, view);
  }
}
