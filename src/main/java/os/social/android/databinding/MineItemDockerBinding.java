/*
 * Holds a dock entry's icon and label views. Its constructor takes the root first and the binding
 * component last, the reverse of most bindings here, and registers zero observable local fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemDockerBinding extends ViewDataBinding {


    public MineItemDockerBinding(View root, ImageView dockerIcon, TextView dockerText, DataBindingComponent bindingComponent
    ) {
        super((Object) bindingComponent, root, 0);
        this.dockerIcon = dockerIcon;
        this.dockerText = dockerText;
    }
    @NonNull
    public final ImageView dockerIcon;
    @NonNull
    public final TextView dockerText;
}
