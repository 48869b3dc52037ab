/*
 * Abstract base holding the single shaped image of an album item; the subclass passes it in, and
 * the zero given to ViewDataBinding registers no observed fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemProfileAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView image;

    public ItemProfileAlbumBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView image) {
        super((Object) _bindingComponent, _root, 0);
        this.image = image;
    }

}
