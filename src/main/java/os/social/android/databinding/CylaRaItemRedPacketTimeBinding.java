/*
 * Abstract base binding that exposes a single time text view as a public final field; the 0 passed
 * to ViewDataBinding declares no observable fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemRedPacketTimeBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeText;

    public CylaRaItemRedPacketTimeBinding(DataBindingComponent bindingComponent, View root, TextView timeText) {
        super((Object) bindingComponent, root, 0);
        this.timeText = timeText;
    }

}
