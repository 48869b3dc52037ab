/*
 * Holds a menu row's left icon, right icon, title and a divider view. The constructor takes the
 * root first and the binding component last, and it stores the dividerIcon argument in the divider
 * field, which is a plain View.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemMenuBinding extends ViewDataBinding {


    public MineItemMenuBinding(View root, View dividerIcon, ImageView leftIcon, ImageView rightIcon, TextView title, DataBindingComponent bindingComponent
    ) {
        super((Object) bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.title = title;
        this.divider = dividerIcon;
    }
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
}
