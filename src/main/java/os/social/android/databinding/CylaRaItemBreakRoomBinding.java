/*
 * Base binding type for a break room list item, holding an icon image, a shapeable avatar image, a
 * name text view and a badge image, each set once by the constructor. Its parameters run icon,
 * avatar, name, badge, which differs from the field declarations. The icon and badge arguments
 * share the AppCompatImageView type, so swapping them still compiles. A NONE constant is fixed to
 * 0 in a static block.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemBreakRoomBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvName;

    public CylaRaItemBreakRoomBinding(DataBindingComponent bindingComponent, View root,
        AppCompatImageView ivIcon, ShapeableImageView ivAvatar, AppCompatTextView tvName,
        AppCompatImageView ivBadge) {
        super((Object) bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.ivBadge = ivBadge;
    }
}
