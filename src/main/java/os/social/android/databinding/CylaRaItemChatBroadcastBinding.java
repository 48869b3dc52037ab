/*
 * Holds the three views of a chat broadcast row as public final fields, each set once from the
 * constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemChatBroadcastBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView jumpIV;
    @NonNull
    public final TextView broadcastTV;
    @NonNull
    public final ShapeableImageView backgroundIV;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Passes 0 observable fields up, the same count as LOCAL_FIELD_COUNT, and keeps each view
     * exactly as given.
     */
    public CylaRaItemChatBroadcastBinding(View root, ImageView jumpIV, TextView broadcastTV,
            DataBindingComponent bindingComponent, ShapeableImageView backgroundIV) {
        super((Object) bindingComponent, root, 0);
        this.jumpIV = jumpIV;
        this.broadcastTV = broadcastTV;
        this.backgroundIV = backgroundIV;
    }
}
