/*
 * Base binding for the sent-image row, holding non-null references to the avatar, the sent image,
 * the send-failed image and the sending progress bar. The constructor stores each one as given and
 * passes zero observed local fields to ViewDataBinding, the same count localFieldCount states.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageImageSentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView sendFailedImage;

    @NonNull
    public final ProgressBar sendingProgress;

    public ChatItemMessageImageSentBinding(DataBindingComponent _bindingComponent, View _root, ImageView avatarImage, ImageView imageView, ImageView sendFailedImage, ProgressBar sendingProgress) {
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        this.sendFailedImage = sendFailedImage;
        this.sendingProgress = sendingProgress;
    }

    public static final int localFieldCount = 0;
}
