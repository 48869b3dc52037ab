package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.chat.view.ChatFreeCard1View;

/**
 * Keeps only the ChatFreeCard1View root, and getRoot returns it as a View.
 */
public final class ChatViewFreeCard1Binding implements ViewBinding {
    @NonNull
    public final ChatFreeCard1View rootView;

    public ChatViewFreeCard1Binding(@NonNull ChatFreeCard1View rootView, @NonNull TextView upgradeTip) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
