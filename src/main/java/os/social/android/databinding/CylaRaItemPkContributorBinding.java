/*
 * Abstract binding for a contributor entry that holds an avatar, a border image and a number text
 * view, fixed at construction.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemPkContributorBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final ImageView borderIv;

    @NonNull
    public final TextView numberTv;

    /**
     * The root is the first parameter and the DataBindingComponent the fourth, so call sites
     * cannot copy the argument order of the other bindings.
     */
    public CylaRaItemPkContributorBinding(View root, ImageView borderIv, TextView numberTv,
            DataBindingComponent bindingComponent, ShapeableImageView avatarIv) {
        super((Object) bindingComponent, root, 0);
        this.avatarIv = avatarIv;
        this.borderIv = borderIv;
        this.numberTv = numberTv;
    }
}
