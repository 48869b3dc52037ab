/*
 * Declares two image views and a title text view for a data-binding layout. The constructor stores
 * the views a subclass passes and registers zero local fields with ViewDataBinding. arrowIcon and
 * loginTypeIcon share a type, so swapping them at the call site would still compile.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginCircleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView loginTypeIcon;

    @NonNull
    public final TextView titleText;

    public LoginCircleItemBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final ImageView arrowIcon,
            final ImageView loginTypeIcon,
            final TextView titleText
    ) {
        super((Object) bindingComponent, rootView, 0);

        this.arrowIcon = arrowIcon;

        this.loginTypeIcon = loginTypeIcon;

        this.titleText = titleText;
    }
}
