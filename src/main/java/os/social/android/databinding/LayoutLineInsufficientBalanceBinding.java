/*
 * Declares the data-binding base for a layout with three text views. Each view is kept as a final
 * field and set once from the constructor. A generated subclass maps the views and supplies them
 * in recharge, tips, title order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLineInsufficientBalanceBinding extends ViewDataBinding {

    @NonNull
    public final TextView rechargeTv;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final TextView titleTv;

    public LayoutLineInsufficientBalanceBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        TextView rechargeTvArg,
        TextView tipsTvArg,
        TextView titleTvArg) {

        // The zero tells ViewDataBinding that this layout registers no local observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.rechargeTv = rechargeTvArg;
        this.tipsTv = tipsTvArg;
        this.titleTv = titleTvArg;
    }
}
