/*
 * Declares the notification header row's root and title text for data binding, with an inflate
 * that returns the binding created for the notification_item_header layout.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemHeaderBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public NotificationItemHeaderBinding(DataBindingComponent bindingComponent, View root
        , ConstraintLayout rootLayout, TextView titleText) {
        // Passes 0 as the observable field count, so no field listeners are created.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * When root is null, the row gets no layout params from a parent.
     */
    @NonNull
    public static NotificationItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.notification_item_header, root, attachToRoot);
    }
}
