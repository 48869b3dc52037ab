/*
 * Declares the four views of the nickname editing screen as final, non-null fields that subclasses
 * set once through the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileEditNicknameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatEditText etNickname;
    @NonNull
    public final View statusBar;

    public ActivityProfileEditNicknameBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull AppCompatButton btnConfirm,
            @NonNull ConstraintLayout clRoot,
            @NonNull AppCompatEditText etNickname,
            @NonNull View statusBar) {
        // Passing 0 as the local field count tells ViewDataBinding that this binding tracks no
        // observable fields.
        super((Object) bindingComponent, root, 0);
        this.btnConfirm = btnConfirm;
        this.clRoot = clRoot;
        this.etNickname = etNickname;
        this.statusBar = statusBar;
    }
}
