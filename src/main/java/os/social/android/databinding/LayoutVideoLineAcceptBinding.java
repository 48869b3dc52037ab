/*
 * Declares the binding base for the video line accept layout: title and tip text views, left,
 * middle, right and close icons, and two constraint Groups. The constructor stores each view in a
 * final field and tells ViewDataBinding there are no local observable fields. The views themselves
 * come from whichever subclass calls it.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoLineAcceptBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;

    @NonNull
    public final androidx.constraintlayout.widget.Group leftGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView middleIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;

    @NonNull
    public final androidx.constraintlayout.widget.Group rightGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final TextView tipTv;

    public LayoutVideoLineAcceptBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        TextView titleTvArg,
        androidx.appcompat.widget.AppCompatImageView leftIconArg,
        androidx.constraintlayout.widget.Group leftGroupArg,
        androidx.appcompat.widget.AppCompatImageView middleIconArg,
        androidx.appcompat.widget.AppCompatImageView rightIconArg,
        androidx.constraintlayout.widget.Group rightGroupArg,
        androidx.appcompat.widget.AppCompatImageView closeIconArg,
        TextView tipTvArg) {

        // Zero local observable fields, so no field-change tracking is set up for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.titleTv = titleTvArg;
        this.leftIcon = leftIconArg;
        // A ConstraintLayout Group applies visibility changes to every view it references, so
        // toggling leftGroup or rightGroup affects more than the Group itself.
        this.leftGroup = leftGroupArg;
        this.middleIcon = middleIconArg;
        this.rightIcon = rightIconArg;
        this.rightGroup = rightGroupArg;
        this.closeIcon = closeIconArg;
        this.tipTv = tipTvArg;
    }
}
