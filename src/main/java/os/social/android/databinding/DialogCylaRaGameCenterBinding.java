package os.social.android.databinding;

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
}
