/*
 * Builds the binding from the family_chat_item_message_unkonwn layout: inflate creates the tree
 * without attaching, adds it to the parent only when attachToParent is true and a parent exists,
 * and bind hands the view to FamilyChatItemMessageUnkonwnBindingImpl with a null component.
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

/**
 * Base binding for the unknown-message item. It exposes only contentView.
 */
public abstract class FamilyChatItemMessageUnkonwnBinding extends ViewDataBinding {

    /**
     * Given to the base as its observed field count; zero, so no fields are watched.
     */
    public static final int flags = 0;

    @NonNull
    public final  TextView contentView;

    public FamilyChatItemMessageUnkonwnBinding(DataBindingComponent _bindingComponent, View _root, TextView contentView) {
        super((Object) _bindingComponent, _root, flags);
        this.contentView = contentView;
    }

  @NonNull
  public static FamilyChatItemMessageUnkonwnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root, which bind needs.
    View view = inflater.inflate(R.layout.family_chat_item_message_unkonwn, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageUnkonwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageUnkonwnBinding bind(@NonNull View view) {
    return new FamilyChatItemMessageUnkonwnBindingImpl(view, null);
  }
}
