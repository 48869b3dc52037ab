/*
 * Declares the five views of the introduction editing screen as final, non-null fields that
 * subclasses fill once through the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileEditIntroductionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatEditText etIntroduction;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView tvLength;

    public ActivityProfileEditIntroductionBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull AppCompatButton btnConfirm,
            @NonNull ConstraintLayout clRoot,
            @NonNull AppCompatEditText etIntroduction,
            @NonNull View statusBar,
            @NonNull AppCompatTextView tvLength) {
        // The (Object) cast selects ViewDataBinding's constructor that takes a component, a root
        // and a local field count. A count of 0 means the binding tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        // Each field is assigned only here and is final, so a subclass must supply the final views
        // at construction.
        this.btnConfirm = btnConfirm;
        this.clRoot = clRoot;
        this.etIntroduction = etIntroduction;
        this.statusBar = statusBar;
        this.tvLength = tvLength;
    }
}
