/*
 * An abstract binding for a session tab item. It keeps the item's only view, a TextView, in a
 * final field and observes no fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuickReplySessionTabItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tabTextView;

    public QuickReplySessionTabItemBinding(DataBindingComponent bindingComponent, View root,
        TextView tabTextView
    ) {
        super((Object) bindingComponent, root, 0);
        this.tabTextView = tabTextView;
    }
}
