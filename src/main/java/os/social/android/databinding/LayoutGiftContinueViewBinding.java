/*
 * Typed references for the combo gift continue view: a ComboNumberView, a CustomCircleProgressBar
 * and two plain views inside a ConstraintLayout. inflate creates the layout and defers to bind,
 * which finds each view by id and passes them in constructor order.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.task.combo_gift.ComboNumberView;
import os.social.android.task.common.CustomCircleProgressBar;

public final class LayoutGiftContinueViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomCircleProgressBar progressBar;
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;
    @NonNull
    public final ComboNumberView comboView;

    public LayoutGiftContinueViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ComboNumberView comboView,
            @NonNull CustomCircleProgressBar progressBar, @NonNull View leftView,
            @NonNull View rightView) {
        this.rootLayout = rootLayout;
        this.comboView = comboView;
        this.progressBar = progressBar;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutGiftContinueViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent provide layout params; the view is attached with
        // addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_gift_continue_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftContinueViewBinding bind(@NonNull View rootView) {
        // findViewById checks rootView itself first, so rootLayout can be rootView when its id
        // matches. The results are not null-checked, so each id must exist for the @NonNull fields
        // to hold.
        return new LayoutGiftContinueViewBinding(rootView.findViewById(R.id.rootLayout), rootView.findViewById(R.id.comboView),
                rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.leftView), rootView.findViewById(R.id.rightView));
    }
}
