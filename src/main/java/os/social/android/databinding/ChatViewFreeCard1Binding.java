/*
 * Binds the free card layout's single text view to its ChatFreeCard1View root, and fails at once
 * when that view is absent.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;
import os.social.android.chat.view.ChatFreeCard1View;

/**
 * Binding of chat_view_free_card1, a merge layout inflated into its ChatFreeCard1View, which getRoot returns.
 */
public final class ChatViewFreeCard1Binding implements ViewBinding {
    @NonNull
    public final ChatFreeCard1View rootView;

    @NonNull
    public final TextView contentTv;

    public ChatViewFreeCard1Binding(@NonNull ChatFreeCard1View rootView, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatViewFreeCard1Binding bind(@NonNull ChatFreeCard1View rootView) {
        // findChildViewById looks only below the root, which fits a merge layout whose children
        // were inflated straight into the card view.
        TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
        if (contentTv == null) {
            // getResourceName turns the id into its full resource name for the message, so a
            // missing view stops binding here instead of leaving a null field.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentTv));
        }
        return new ChatViewFreeCard1Binding(rootView, contentTv);
    }
}
