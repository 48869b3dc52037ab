/*
 * Declares an empty binding base for the translucent activity that only forwards the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTranslucentBinding extends ViewDataBinding {

    public ActivityTranslucentBinding(Object bindingComponent,
            View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
