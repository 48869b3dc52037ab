/*
 * Holds the single message TextView of a system chat row, set once in the constructor; the 0
 * passed up means this binding tracks no observable fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemChatSystemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView messageText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CylaRaItemChatSystemBinding(DataBindingComponent bindingComponent, View root
        , TextView messageText
    ) {
        super((Object) bindingComponent, root, 0);
        this.messageText = messageText;
    }
}
