/*
 * Wraps the chat screen's single ChatView in a binding. The static inflate builds that binding
 * from R.layout.fragment_chat.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.chat.view.ChatView;

public abstract class FragmentChatBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final ChatView chatView;

    public FragmentChatBinding(
            DataBindingComponent component,
            View view,
            final ChatView chatView) {
        super((Object) component, view, 0);
        this.chatView = chatView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil selects the concrete binding class for the layout id. When attachToRoot
        // is false, the view is not added to root, and root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chat, root, attachToRoot);
    }
}
