package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the unknown-message item. It exposes only contentTV.
 */
public abstract class FamilyChatItemMessageUnkonwnBinding extends ViewDataBinding {

    public static final int flags = 0;

    @NonNull
    public final  TextView contentTV;

    public FamilyChatItemMessageUnkonwnBinding(DataBindingComponent _bindingComponent, View _root, TextView contentTV) {
        // With flags at 0, no observable local fields are watched.
        super((Object) _bindingComponent, _root, flags);
        this.contentTV = contentTV;
    }
}
