/*
 * Abstract base holding a single text view named tips; the subclass supplies it, and the zero
 * given to ViewDataBinding registers no observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAudioLineCallingBinding extends ViewDataBinding {
    @NonNull
    public final TextView tips;

    public LayoutAudioLineCallingBinding(DataBindingComponent _bindingComponent, View _root, TextView tips) {
        super((Object) _bindingComponent, _root, 0);
        this.tips = tips;
    }


}
