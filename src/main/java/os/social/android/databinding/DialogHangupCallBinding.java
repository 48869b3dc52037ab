package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps three of the hang-up dialog's views. Binding sets nothing on them.
 */
public abstract class DialogHangupCallBinding
        extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backgroundView;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is background, title, confirm. Keep this order when calling.
     */
    public DialogHangupCallBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final AppCompatImageView backgroundView,
            final TextView titleText,
            final AppCompatTextView confirmText) {
        super((Object) bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    /**
     * Zero variables; setVariable stores nothing.
     */
    public static final int variableCount = 0;
}
