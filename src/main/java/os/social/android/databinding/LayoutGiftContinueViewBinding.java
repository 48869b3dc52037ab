package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.task.combo_gift.ComboNumberView;
import os.social.android.task.common.CustomCircleProgressBar;

/**
 * A plain view binding for the combo layout, with a ConstraintLayout as its root.
 */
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

    /**
     * comboView is second here but declared last. leftView and rightView share a type, so swapping
     * them compiles without error.
     */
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

}
