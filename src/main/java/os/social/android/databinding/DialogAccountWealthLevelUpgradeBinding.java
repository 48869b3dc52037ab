/*
 * Creates and exposes the views of the wealth level upgrade dialog. inflate builds the layout,
 * adds it to a parent on request and passes the root to bind. bind collects each child by id into
 * final fields. The constructor is private, so only these two static methods create instances.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;
import os.social.android.widget.GradientTextView;

/**
 * Views of the wealth level upgrade dialog (dialog_account_wealth_level_upgrade): the card (bg)
 * with the level icon, title, gradient level text, privilege list and confirm button.
 */
public final class DialogAccountWealthLevelUpgradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final View bg;
    @NonNull public final ImageView closeIv;
    @NonNull public final TextView confirmTv;
    @NonNull public final ImageView iconIv;
    @NonNull public final GradientTextView levelTv;
    @NonNull public final RecyclerView privilegeRv;
    @NonNull public final TextView titleTv;

    private DialogAccountWealthLevelUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull ImageView iconIv,
            @NonNull GradientTextView levelTv, @NonNull RecyclerView privilegeRv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bg = bg;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.iconIv = iconIv;
        this.levelTv = levelTv;
        this.privilegeRv = privilegeRv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountWealthLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use it for layout parameters without
        // attaching; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_account_wealth_level_upgrade, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountWealthLevelUpgradeBinding bind(@NonNull View rootView) {
        // Casts the given view to ConstraintLayout, so bind works only on this layout's root.
        // findViewById searches the root and all its descendants, and returns null for an id it
        // does not find.
        return new DialogAccountWealthLevelUpgradeBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.bg),
                rootView.findViewById(R.id.closeIv), rootView.findViewById(R.id.confirmTv), rootView.findViewById(R.id.iconIv),
                rootView.findViewById(R.id.levelTv), rootView.findViewById(R.id.privilegeRv), rootView.findViewById(R.id.titleTv));
    }
}
