/*
 * Abstract binding for a start item that holds one image view and one text view, both fixed at
 * construction with no observed fields registered.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemPkStartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * The root comes first and the DataBindingComponent last.
     */
    public CylaRaItemPkStartBinding(View root, ImageView imageView, TextView textView,
            DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
        this.imageView = imageView;
    }
}
