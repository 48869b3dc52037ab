/*
 * Abstract binding for an avatar item that holds its image view and a user count text view, both
 * set once by the constructor. The 0 passed to ViewDataBinding is its count of observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemCustomEventUserAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final TextView userCountTv;

    public CylaRaItemCustomEventUserAvatarBinding(DataBindingComponent bindingComponent, View root,
            ShapeableImageView avatarIv, TextView userCountTv) {
        super((Object) bindingComponent, root, 0);
        this.avatarIv = avatarIv;
        this.userCountTv = userCountTv;
    }
}
