/*
 * Abstract base holding an item's image and its delete icon as public final fields, filled by the
 * subclass constructor; the zero given to ViewDataBinding registers no observed fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemUserInfoImageBinding extends ViewDataBinding {

    public static final int layoutId;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final ShapeableImageView image;

    static {
        layoutId = 0;
    }

    /**
     * Order is deleteIcon then image, so subclasses must pass the icon first.
     */
    public ItemUserInfoImageBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView deleteIcon, ShapeableImageView image) {
        super((Object) _bindingComponent, _root, 0);
        this.deleteIcon = deleteIcon;
        this.image = image;
    }

}
