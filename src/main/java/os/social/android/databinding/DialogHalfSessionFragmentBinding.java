/*
 * An abstract base for the half-screen session dialog binding. It holds four final views and an
 * inflate helper that calls DataBindingUtil with the dialog_half_session_fragment layout.
 * Subclasses hand their views in through the constructor, whose parameter order differs from the
 * order of field assignment.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHalfSessionFragmentBinding
        extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout frameRoot;

    @NonNull
    public final TextView titleText;

    /**
     * contentLayout is the content container (contentContainer) and frameRoot the root. Subclasses
     * must follow this parameter order.
     */
    public DialogHalfSessionFragmentBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final FrameLayout contentLayout,
            final View dividerView,
            final ConstraintLayout frameRoot,
            final TextView titleText) {
        // 0 local fields, so the base observes nothing for this binding.
        super((Object) bindingComponent, root, 0);
        this.frameRoot = frameRoot;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public static final int variableCount = 0;

    @NonNull
    public static DialogHalfSessionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters. The binding
        // DataBindingUtil creates for the layout must be of this type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_half_session_fragment, root, attachToRoot);
    }
}
