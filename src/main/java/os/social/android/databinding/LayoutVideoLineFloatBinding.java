/*
 * Declares nine typed view fields for a data-binding layout, set once by the constructor from
 * views a subclass supplies. The constructor passes zero as the local field count to
 * ViewDataBinding, matching LOCAL_FIELD_COUNT, so no observable fields are watched. The fields are
 * final, so each binding instance stays tied to the views it was built with.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutVideoLineFloatBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below, the same value the constructor passes as
     * localFieldCount.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ShapeableImageView avatarIcon;

    @NonNull
    public final ConstraintLayout tipsLayout;

    @NonNull
    public final FrameLayout maskContainer;

    @NonNull
    public final ImageView maskIcon;

    @NonNull
    public final TextView maskText;

    @NonNull
    public final CardView avatarCard;

    @NonNull
    public final ConstraintLayout maskLayout;

    @NonNull
    public final ImageView tipsIcon;

    @NonNull
    public final TextView tipsText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Argument order must match the subclass call; swapping a same-typed pair compiles but binds
     * the wrong view. The pairs are maskLayout and tipsLayout, maskIcon and tipsIcon, and maskText
     * and tipsText.
     */
    public LayoutVideoLineFloatBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final ShapeableImageView avatarIcon,
            final ConstraintLayout tipsLayout,
            final FrameLayout maskContainer,
            final ImageView maskIcon,
            final TextView maskText,
            final CardView avatarCard,
            final ConstraintLayout maskLayout,
            final ImageView tipsIcon,
            final TextView tipsText
    ) {
        super((Object) bindingComponent, rootView, 0);

        this.avatarIcon = avatarIcon;

        this.tipsLayout = tipsLayout;

        this.maskContainer = maskContainer;

        this.maskIcon = maskIcon;

        this.maskText = maskText;

        this.avatarCard = avatarCard;

        this.maskLayout = maskLayout;

        this.tipsIcon = tipsIcon;

        this.tipsText = tipsText;
    }
}
