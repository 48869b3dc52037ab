/*
 * Abstract base binding for an amount item that exposes an amount text, a background view, a
 * shaped icon and the root ConstraintLayout as public final fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemRedPacketAmountBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View bgView;

    @NonNull
    public final ShapeableImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bgView is typed as a plain View, so any view fits that argument; the 0 declares no
     * observable local fields to ViewDataBinding.
     */
    public CylaRaItemRedPacketAmountBinding(DataBindingComponent bindingComponent, View root, TextView amountText, View bgView, ShapeableImageView iconView, ConstraintLayout rootLayout) {
        super((Object) bindingComponent, root, 0);
        this.amountText = amountText;
        this.bgView = bgView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

}
