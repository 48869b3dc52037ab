/*
 * An abstract binding for a greet and chat block that keeps five views, three ImageViews and two
 * TextViews, in final fields. The fields are set once in the constructor, so callers reach the
 * views directly.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileLayoutGreetChatBinding extends ViewDataBinding {

    /**
     * The number of observable local fields. It is 0 and matches the count passed to
     * ViewDataBinding, so nothing is watched.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView chatHeartView;

    @NonNull
    public final TextView chatTextView;

    @NonNull
    public final ImageView greetFlowerView;

    @NonNull
    public final ImageView greetIconView;

    @NonNull
    public final TextView greetTextView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ProfileLayoutGreetChatBinding(DataBindingComponent bindingComponent, View root,
        ImageView chatHeartView,
        TextView chatTextView,
        ImageView greetFlowerView,
        ImageView greetIconView,
        TextView greetTextView
    ) {
        // The cast to Object selects the ViewDataBinding constructor that takes the component as
        // Object. The 0 registers no field listeners.
        super((Object) bindingComponent, root, 0);
        this.chatHeartView = chatHeartView;
        this.chatTextView = chatTextView;
        this.greetFlowerView = greetFlowerView;
        this.greetIconView = greetIconView;
        this.greetTextView = greetTextView;
    }
}
