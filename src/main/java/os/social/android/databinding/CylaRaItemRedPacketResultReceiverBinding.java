/*
 * Abstract base binding for a receiver row that exposes name and amount texts, a shaped avatar
 * image and a ConstraintLayout container as public final fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemRedPacketResultReceiverBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Parameter order differs from field order. nameText and amountText are adjacent TextViews, so
     * swapping them compiles and silently shows each value in the other view.
     */
    public CylaRaItemRedPacketResultReceiverBinding(View root, TextView nameText, TextView amountText, ConstraintLayout container, DataBindingComponent bindingComponent, ShapeableImageView avatarView) {
        super((Object) bindingComponent, root, 0);
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.amountText = amountText;
        this.container = container;
    }

}
