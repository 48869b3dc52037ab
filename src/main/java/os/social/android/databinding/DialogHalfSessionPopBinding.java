/*
 * An abstract base for the session pop dialog binding. It holds a divider view and a content
 * ConstraintLayout, both set once in the constructor, which registers 0 observable local fields.
 * Callers pass dividerView before contentLayout.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHalfSessionPopBinding
        extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    public DialogHalfSessionPopBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final View dividerView,
            final ConstraintLayout contentLayout) {
        super((Object) bindingComponent, root, 0);
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
    }
}
