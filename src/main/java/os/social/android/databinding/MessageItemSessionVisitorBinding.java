/*
 * Abstract base for the visitor session row that forwards the binding component, root and
 * observable local-field count to ViewDataBinding and declares no view fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageItemSessionVisitorBinding extends ViewDataBinding {
    public MessageItemSessionVisitorBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
