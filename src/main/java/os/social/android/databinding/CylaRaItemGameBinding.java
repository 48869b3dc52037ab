/*
 * Abstract binding for a game item that holds six view references fixed by the constructor, with
 * no observed fields registered.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemGameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarBgIv;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final ShapeableImageView bgMask;

    @NonNull
    public final View tagIv;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * ivGame and avatarBgIv are both ImageView, and bgMask and avatarIv are both
     * ShapeableImageView, so swapping either pair in a call still compiles. Callers must follow
     * this parameter order, which differs from the field declaration order.
     */
    public CylaRaItemGameBinding(DataBindingComponent bindingComponent, View root, ImageView ivGame,
            ShapeableImageView bgMask, View tagIv, ShapeableImageView avatarIv, ImageView avatarBgIv,
            AppCompatTextView tvName) {
        super((Object) bindingComponent, root, 0);
        this.ivGame = ivGame;
        this.bgMask = bgMask;
        this.tagIv = tagIv;
        this.avatarIv = avatarIv;
        this.avatarBgIv = avatarBgIv;
        this.tvName = tvName;
    }
}
