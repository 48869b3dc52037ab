/*
 * Base binding for the single-text free-card row. It keeps a non-null reference to its one
 * TextView and passes zero observed local fields to ViewDataBinding, which matches
 * localFieldCount.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageFreeCard1Binding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public ChatItemMessageFreeCard1Binding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
    }

    public static final int localFieldCount = 0;
}
