/*
 * Abstract data binding for the pendant layout, holding its root CardView and a call view; it has
 * no inflate method, so the concrete subclass receives both views directly through its
 * constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFumiShowPendantBinding extends ViewDataBinding {
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final View callView;

    public LayoutFumiShowPendantBinding(DataBindingComponent component, View view, CardView cardView, View view2) {
        super((Object) component, view, 0);
        this.rootCard = cardView;
        this.callView = view2;
    }

}
