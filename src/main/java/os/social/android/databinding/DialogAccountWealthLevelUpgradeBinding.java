package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.GradientTextView;

/**
 * Views of the wealth level upgrade dialog. All references are final and assigned once in the
 * constructor.
 */
public final class DialogAccountWealthLevelUpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ImageView levelIcon;

    /**
     * Typed as GradientTextView rather than TextView, so its own API is reachable without a cast.
     */
    @NonNull
    public final GradientTextView gradientText;

    /**
     * No adapter is set in this class. The list shows nothing until one is attached.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public DialogAccountWealthLevelUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView closeIcon, @NonNull TextView confirmText, @NonNull ImageView levelIcon,
            @NonNull GradientTextView gradientText, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.confirmText = confirmText;
        this.levelIcon = levelIcon;
        this.gradientText = gradientText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
