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
 * Game center dialog views: two lists, a divider and contentLayout under the root. No adapters are
 * attached here.
 */
public final class DialogCylaRaGameCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView gameList;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recentList;

    public DialogCylaRaGameCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView gameList, @NonNull View dividerView,
            @NonNull RecyclerView recentList) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.gameList = gameList;
        this.dividerView = dividerView;
        this.recentList = recentList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCylaRaGameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_room_game_center, parent, false);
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
        return new DialogCylaRaGameCenterBinding((ConstraintLayout) rootView,
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout),
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.gameList),
                (View) ViewBindings.findChildViewById(rootView, R.id.dividerView),
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recentList));
    }
}
