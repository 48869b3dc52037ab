/*
 * Abstract base binding that exposes a single number text view as a public final field and passes
 * no observable local fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemRedPacketReceiverNumberBinding extends ViewDataBinding {

    @NonNull
    public final TextView numberText;

    public CylaRaItemRedPacketReceiverNumberBinding(DataBindingComponent bindingComponent, View root, TextView numberText) {
        super((Object) bindingComponent, root, 0);
        this.numberText = numberText;
    }

}
