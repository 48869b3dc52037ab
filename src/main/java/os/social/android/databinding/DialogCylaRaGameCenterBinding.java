/*
 * Gives typed access to the game center dialog's views, inflated from
 * dialog_audio_room_game_center. inflate builds the layout and attaches it only when asked and a
 * parent exists. bind looks up each child by id and stores it in a public final field.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Game center dialog views: the room ranking entry, the games, the user ranking entry and its row of
 * avatars. No adapters are attached here.
 */
public final class DialogCylaRaGameCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout roomRankContainer;

    @NonNull
    public final RecyclerView rvGame;

    /**
     * A plain View rather than a typed widget; nothing in this class sets a listener on it.
     */
    @NonNull
    public final View userRankClickView;

    @NonNull
    public final RecyclerView userRankRv;

    public DialogCylaRaGameCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout roomRankContainer, @NonNull RecyclerView rvGame, @NonNull View userRankClickView,
            @NonNull RecyclerView userRankRv) {
        this.rootView = rootView;
        this.roomRankContainer = roomRankContainer;
        this.rvGame = rvGame;
        this.userRankClickView = userRankClickView;
        this.userRankRv = userRankRv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCylaRaGameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so it serves only for layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_audio_room_game_center, parent, false);
        // Checks parent for null, so a true attachToParent with no parent simply skips attaching.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCylaRaGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static DialogCylaRaGameCenterBinding bind(@NonNull View rootView) {
        // roomRankContainer and the two lists are cast to their field types. findChildViewById
        // searches below the root and returns null for an id it does not find.
        return new DialogCylaRaGameCenterBinding((ConstraintLayout) rootView,
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.roomRankContainer),
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvGame),
                ViewBindings.findChildViewById(rootView, R.id.userRankClickView),
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.userRankRv));
    }
}
