/*
 * Abstract binding for a game list item that holds a background image, a Banner, an avatar and two
 * text views, all fixed at construction with no observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.youth.banner.Banner;

public abstract class CylaRaItemGameListBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final TextView gameNameTv;

    @NonNull
    public final ShapeableImageView bgIv;

    @NonNull
    public final TextView roomNameTv;

    /**
     * bgIv and avatarIv are both ShapeableImageView, and gameNameTv and roomNameTv are both
     * TextView, so swapped arguments in either pair compile.
     */
    public CylaRaItemGameListBinding(DataBindingComponent bindingComponent, View root,
            ShapeableImageView bgIv, Banner bannerView, ShapeableImageView avatarIv,
            TextView gameNameTv, TextView roomNameTv) {
        super((Object) bindingComponent, root, 0);
        this.bgIv = bgIv;
        this.bannerView = bannerView;
        this.avatarIv = avatarIv;
        this.gameNameTv = gameNameTv;
        this.roomNameTv = roomNameTv;
    }
}
