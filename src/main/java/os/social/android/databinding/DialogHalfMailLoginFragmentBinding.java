package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.ClearEditText;

/**
 * Holds the mail login dialog's views. It takes no variables and no observable fields.
 */
public abstract class DialogHalfMailLoginFragmentBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ClearEditText emailInput;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ClearEditText passwordInput;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View tipsView;

    /**
     * Parameter order differs from field order. Subclasses must pass views in this order. Three
     * parameters are TextViews, so swapping any two of them still compiles.
     */
    public DialogHalfMailLoginFragmentBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final TextView actionText,
            final View tipsView,
            final ClearEditText emailInput,
            final ClearEditText passwordInput,
            final ConstraintLayout contentLayout,
            final TextView hintText,
            final TextView titleView) {
        super((Object) bindingComponent, root, 0);
        this.actionText = actionText;
        this.tipsView = tipsView;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.titleView = titleView;
    }

    /**
     * Zero variables, matching a setVariable that stores nothing.
     */
    public static final int variableCount = 0;
}
