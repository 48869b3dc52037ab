/*
 * Declares the four views of a notification row for data binding. The constructor stores them, and
 * inflate returns the binding DataBindingUtil creates for the notification_item layout. No
 * variable is declared, so nothing here feeds data into the views.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView flagIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root
        , ConstraintLayout rootLayout, AppCompatImageView flagIcon, TextView nameText, TextView descText) {
        // 0 observable fields are tracked for this layout.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.flagIcon = flagIcon;
        this.nameText = nameText;
        this.descText = descText;
    }


    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.notification_item, root, attachToRoot);
    }
}
