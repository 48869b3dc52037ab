/*
 * Holds the chat bubble screen's views (a wear button, an ImageView and a RecyclerView) for a
 * subclass to fill from the inflated layout.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentChatBubbleBinding extends ViewDataBinding {

    @NonNull
    public final Button btnWear;

    @NonNull
    public final ImageView bubbleImage;

    @NonNull
    public final RecyclerView bubbleList;

    public FragmentChatBubbleBinding(
            DataBindingComponent component,
            View view,
            final Button btnWear,
            final ImageView bubbleImage,
            final RecyclerView bubbleList) {
        // A local field count of 0 means no observable fields are watched.
        super((Object) component, view, 0);
        this.btnWear = btnWear;
        this.bubbleImage = bubbleImage;
        this.bubbleList = bubbleList;
    }
}
