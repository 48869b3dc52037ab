/*
 * An abstract data binding base with no view fields; it only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogGiftNumberMoreBinding
        extends ViewDataBinding {

    public DialogGiftNumberMoreBinding(
            final Object bindingComponent, final View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
