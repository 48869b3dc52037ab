/*
 * Holds typed references to a TextView and an ImageView from the chat message translate layout.
 * Both inflate overloads funnel into bind, which wraps the view in
 * LayoutChatMessageTextTranslateBindingImpl with no binding component.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutChatMessageTextTranslateBinding extends ViewDataBinding {
    @NonNull
    public final TextView translateTV;
    @NonNull
    public final ImageView translatingIV;

    public LayoutChatMessageTextTranslateBinding(View view, ImageView imageView, TextView textView, DataBindingComponent component) {
        super((Object) component, view, 0);
        this.translatingIV = imageView;
        this.translateTV = textView;
    }

  @NonNull
  public static LayoutChatMessageTextTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. The view is added by
    // hand only when attachToParent is set and a parent exists, so inflate(inflater) returns a
    // detached view.
    View view = inflater.inflate(R.layout.layout_chat_message_text_translate, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutChatMessageTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageTextTranslateBinding bind(@NonNull View view) {
    return new LayoutChatMessageTextTranslateBindingImpl(view, null);
  }
}
