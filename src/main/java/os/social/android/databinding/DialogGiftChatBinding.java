/*
 * Binds the gift chat dialog layout. inflate builds the view tree, checks that its two required
 * children exist, and wraps them with the root in a holder. Every field is final and set once in
 * the constructor, so a binding always refers to the views of a single inflation.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;

public final class DialogGiftChatBinding implements ViewBinding {

    @NonNull
    public final FrameLayout giftFrame;

    @NonNull
    public final View headerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogGiftChatBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final FrameLayout giftFrame,
            @NonNull final View headerView) {
        this.rootLayout = rootLayout;
        this.giftFrame = giftFrame;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGiftChatBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {

        // attachToRoot is false, so parent only supplies layout parameters, and the caller must
        // add getRoot() to a container itself.
        final View view = inflater.inflate(R.layout.dialog_gift_chat, parent, false);

        // id tracks the lookup in progress, so on failure it names the missing view. If giftFL is
        // absent, it still holds R.id.giftFL. If giftFL is found but headerS is not, it holds
        // R.id.headerS.
        int id;
        id = R.id.giftFL;
        final FrameLayout giftFrame = ViewBindings.findChildViewById(view, id);
        if (giftFrame != null) {
            id = R.id.headerS;
            final View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                // The cast needs the layout's root element to be a ConstraintLayout; any other
                // type throws ClassCastException here.
                return new DialogGiftChatBinding((ConstraintLayout) view, giftFrame, headerView);
            }
        }
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
