package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the sweet rule dialog layout.
 */
public final class ChatDialogSweetRuleBinding implements ViewBinding {
    /**
     * The root view object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The view object representing to top divider line.
     */
    @NonNull
    public final View topDividerView;

    /**
     * The view object representing to bottom divider line.
     */
    @NonNull
    public final View bottomDividerView;

    /**
     * The view object representing to close image.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * The view object representing to sweet rule list.
     */
    @NonNull
    public final RecyclerView ruleList;

    /**
     * The view object representing to icon image.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The view object representing to title text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Argument order matters. The two plain View parameters are the top and then the bottom
     * divider, and the close and icon images share a type. Swapping either pair still compiles but
     * labels the wrong view.
     */
    public ChatDialogSweetRuleBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDividerView, @NonNull View bottomDividerView, @NonNull ImageView closeImage, @NonNull RecyclerView ruleList, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.closeImage = closeImage;
        this.ruleList = ruleList;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root constraint layout rather than any of the child views.
        return rootLayout;
    }
}
