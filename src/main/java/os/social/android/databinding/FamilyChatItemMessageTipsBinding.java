/*
 * Declares the tips-message item binding with its icon, link and tips views, and builds it from
 * the family_chat_item_message_tips layout. inflate creates the view tree unattached, adds it to
 * the parent only on request, then bind wraps it in FamilyChatItemMessageTipsBindingImpl with no
 * binding component.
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

public abstract class FamilyChatItemMessageTipsBinding extends ViewDataBinding {

    /**
     * Passed to the base as its observed local field count; zero means nothing is observed.
     */
    public static final int flags = 0;

    @NonNull
    public final  ImageView iconView;
    
    @NonNull
    public final  TextView linkView;
    
    @NonNull
    public final  TextView tipsTV;

    public FamilyChatItemMessageTipsBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView linkView, TextView tipsTV) {
        super((Object) _bindingComponent, _root, flags);
        this.iconView = iconView;
        this.linkView = linkView;
        this.tipsTV = tipsTV;
    }

  @NonNull
  public static FamilyChatItemMessageTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the item root rather than the parent.
    View view = inflater.inflate(R.layout.family_chat_item_message_tips, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyChatItemMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatItemMessageTipsBinding bind(@NonNull View view) {
    return new FamilyChatItemMessageTipsBindingImpl(view, null);
  }
}
