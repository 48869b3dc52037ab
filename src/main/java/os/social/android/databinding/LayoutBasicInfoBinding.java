/*
 * Keeps the layout's one text view as a final field and passes 0 to ViewDataBinding, meaning no
 * local fields are observed; LayoutBasicInfoBindingImpl adds the rebind steps.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBasicInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoText;

    public LayoutBasicInfoBinding(DataBindingComponent component, View root
        , TextView infoText
        ) {
        super((Object) component, root, 0);
        this.infoText = infoText;
    }

}
