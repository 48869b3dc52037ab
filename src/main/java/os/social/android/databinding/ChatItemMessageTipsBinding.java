/*
 * Base binding for the tips row, holding only its text view. The 0 passed to ViewDataBinding means
 * no observable fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageTipsBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final TextView tipsText;

    static {
        INIT_MARKER = 0;
    }

    public ChatItemMessageTipsBinding(DataBindingComponent component, View view, TextView tipsText) {
        super((Object) component, view, 0);
        this.tipsText = tipsText;
    }
}
