package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a home photo item that holds a single shapeable image view. It has no bindable
 * variables.
 */
public abstract class HomeItemPhotoBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    @NonNull
    public final ShapeableImageView photoView;

    public HomeItemPhotoBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView photoView) {
        // The zero is the count of observable fields, so only invalidateAll marks this binding
        // dirty.
        super((Object) _bindingComponent, _root, 0);
        this.photoView = photoView;
    }

}
