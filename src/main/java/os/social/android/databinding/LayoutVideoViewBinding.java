/*
 * Abstract ViewDataBinding with no view fields; its constructor passes the component, root and
 * local field count straight to the superclass.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoViewBinding extends ViewDataBinding {
    public LayoutVideoViewBinding(Object bindingComponent,
             View rootView,
             int localFieldCount
    ) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
