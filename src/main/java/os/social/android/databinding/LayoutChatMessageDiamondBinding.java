/*
 * Holds an image view and two text views of the chat message diamond layout as final fields,
 * stored in constructor order; the 0 passed to ViewDataBinding declares no observed local fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutChatMessageDiamondBinding extends ViewDataBinding {
    @NonNull
    public final ImageView diamondImage;
    @NonNull
    public final TextView diamondText;
    @NonNull
    public final TextView subsidyText;

    public LayoutChatMessageDiamondBinding(DataBindingComponent component, View root
        , ImageView diamondImage
        , TextView diamondText
        , TextView subsidyText
        ) {
        super((Object) component, root, 0);
        this.diamondImage = diamondImage;
        this.diamondText = diamondText;
        this.subsidyText = subsidyText;
    }

}
