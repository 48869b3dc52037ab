/*
 * Base binding type for a gift board mic user item, holding an avatar image, a border image, a mic
 * image and a mic text view. The constructor assigns each as a final field once, taking its
 * arguments in that same order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaGiftBoardItemMicUserBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ImageView borderIv;

    @NonNull
    public final ImageView micIv;

    @NonNull
    public final TextView micTv;

    public CylaRaGiftBoardItemMicUserBinding(DataBindingComponent bindingComponent, View root,
        ImageView avatarIv, ImageView borderIv, ImageView micIv, TextView micTv) {
        super((Object) bindingComponent, root, 0);
        this.avatarIv = avatarIv;
        this.borderIv = borderIv;
        this.micIv = micIv;
        this.micTv = micTv;
    }
}
