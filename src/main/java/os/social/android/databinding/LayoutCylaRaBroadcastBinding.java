/*
 * Abstract binding base that holds no views of its own and hands the component, root and local
 * field count straight to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCylaRaBroadcastBinding extends ViewDataBinding {
    public LayoutCylaRaBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
