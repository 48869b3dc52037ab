/*
 * Holds the icons, texts and two constraint groups of the greet-and-chat layout, with no
 * data-bound variable, and inflates it from home_layout_greet_chat through DataBindingUtil. The
 * constructor stores the views as passed and registers no observable fields.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeLayoutGreetChatBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final TextView chatText;

    @NonNull
    public final ImageView greetIcon;

    @NonNull
    public final Group groupGreet;

    @NonNull
    public final Group groupChat;

    @NonNull
    public final ImageView greetFlowerIcon;

    @NonNull
    public final TextView greetText;

    /**
     * Parameters run chat icon, chat text, greet icon, flower icon and greet text, then groupGreet
     * and groupChat. This differs from the field order above, so callers must follow the
     * parameters.
     */
    public HomeLayoutGreetChatBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView chatIcon, TextView chatText, ImageView greetIcon, ImageView greetFlowerIcon,
            TextView greetText, Group groupGreet, Group groupChat) {
        super((Object) _bindingComponent, _root, 0);
        this.chatIcon = chatIcon;
        this.chatText = chatText;
        this.greetIcon = greetIcon;
        this.greetFlowerIcon = greetFlowerIcon;
        this.greetText = greetText;
        this.groupGreet = groupGreet;
        this.groupChat = groupChat;
    }

  @NonNull
  public static HomeLayoutGreetChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to HomeLayoutGreetChatBinding on return, so a mapper that creates
    // another type fails here.
    return DataBindingUtil.inflate(inflater, R.layout.home_layout_greet_chat, root, attachToRoot);
  }
}
