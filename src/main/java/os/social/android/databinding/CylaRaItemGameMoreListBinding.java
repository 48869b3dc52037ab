/*
 * Abstract binding for a compact game entry that holds a background image, an avatar and a name
 * text view, each set once by the constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemGameMoreListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final ShapeableImageView bgIv;

    @NonNull
    public final TextView nameTv;

    /**
     * bgIv and avatarIv are both ShapeableImageView, so a swapped pair compiles and the images
     * land in the wrong fields.
     */
    public CylaRaItemGameMoreListBinding(DataBindingComponent bindingComponent, View root,
            ShapeableImageView bgIv, ShapeableImageView avatarIv, TextView nameTv) {
        super((Object) bindingComponent, root, 0);
        this.bgIv = bgIv;
        this.avatarIv = avatarIv;
        this.nameTv = nameTv;
    }
}
