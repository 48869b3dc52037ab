package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the top toast. rootLayout is both a field and the view that getRoot returns.
 */
public final class FamilyTopToastViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatImageView iconView;

    public FamilyTopToastViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatImageView iconView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
