/*
 * Holds a view binding for the message-time layout, exposing its single timeView. The inflate
 * methods build the layout and call bind, which creates FamilyChatItemMessageTimeBindingImpl with
 * a null component. The binding tracks no variables or observable fields, so callers set the time
 * text through the field.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyChatItemMessageTimeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final TextView timeView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public FamilyChatItemMessageTimeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView timeView) {
    // A local field count of 0 means no observable data is watched.
    super((Object) _bindingComponent, _root, 0);
    this.timeView = timeView;
  }

  @NonNull
  public static FamilyChatItemMessageTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true and parent is
    // non-null, so a null parent leaves the view detached.
    View view = inflater.inflate(R.layout.family_chat_item_message_time, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageTimeBinding bind(@NonNull View view) {
    return new FamilyChatItemMessageTimeBindingImpl(null, view);
  }
}
