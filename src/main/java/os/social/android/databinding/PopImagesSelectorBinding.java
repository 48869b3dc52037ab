package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the image selector popup's cancel and confirm actions, its title and two dividers, all
 * fixed at construction.
 */
public abstract class PopImagesSelectorBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View bottomDivider;

    public PopImagesSelectorBinding(DataBindingComponent bindingComponent, View root
        , AppCompatTextView cancelText, AppCompatTextView confirmText, View topDivider, AppCompatTextView titleText, View bottomDivider) {
        // Zero observed local fields, so no field change can trigger a rebind.
        super((Object) bindingComponent, root, 0);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }
}
