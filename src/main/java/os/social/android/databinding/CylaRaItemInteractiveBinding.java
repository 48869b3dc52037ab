/*
 * Abstract binding for an interactive item that holds an icon, its root ConstraintLayout, and tag
 * and title text views, with no observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemInteractiveBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView iconIv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tagTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The root view comes first and the DataBindingComponent fifth, unlike most bindings here.
     * tagTv and titleTv are both TextView, so a swap between them compiles.
     */
    public CylaRaItemInteractiveBinding(View root, TextView tagTv, TextView titleTv,
            ConstraintLayout rootLayout, DataBindingComponent bindingComponent, ShapeableImageView iconIv) {
        super((Object) bindingComponent, root, 0);
        this.iconIv = iconIv;
        this.rootLayout = rootLayout;
        this.tagTv = tagTv;
        this.titleTv = titleTv;
    }
}
