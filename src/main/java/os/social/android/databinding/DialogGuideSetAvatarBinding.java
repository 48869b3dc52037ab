/*
 * An abstract data binding base that holds the avatar view and passes 0 to ViewDataBinding, so no
 * observable local fields are registered.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGuideSetAvatarBinding
        extends ViewDataBinding {

    @NonNull
    public final View avatar;

    public DialogGuideSetAvatarBinding(
            final DataBindingComponent bindingComponent, final View root, final View avatar) {
        super((Object) bindingComponent, root, 0);
        this.avatar = avatar;
    }
}
