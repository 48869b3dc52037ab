/*
 * Abstract base holding the single shaped image of a thumbnail item; the subclass supplies the
 * view, and the zero passed up registers no observed fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemProfileThumbBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView image;

    public ItemProfileThumbBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView image) {
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
    }

}
