/*
 * Base binding for the sweet rule row: a background view, left and right icons, and title and
 * content texts, all supplied by the subclass. It passes 0 observable fields to ViewDataBinding,
 * so it reacts to no field changes.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemSweetRuleBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;

    public ChatItemSweetRuleBinding(DataBindingComponent component, View view, View backgroundView, TextView contentText, ImageView leftIcon, ImageView rightIcon, TextView titleText) {
        super((Object) component, view, 0);
        this.backgroundView = backgroundView;
        this.contentText = contentText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
