/*
 * Abstract base holding a list row's avatar image, remove icon and nickname text as public final
 * fields. The subclass maps and passes them in that order, and the zero given to ViewDataBinding
 * means no field is observed.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSettingBlackListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivRemove;
    @NonNull
    public final AppCompatTextView tvNickname;

    public ItemSettingBlackListBinding(DataBindingComponent _bindingComponent, View _root, ShapeableImageView ivAvatar, AppCompatImageView ivRemove, AppCompatTextView tvNickname) {
        super((Object) _bindingComponent, _root, 0);
        this.ivAvatar = ivAvatar;
        this.ivRemove = ivRemove;
        this.tvNickname = tvNickname;

    }
}
