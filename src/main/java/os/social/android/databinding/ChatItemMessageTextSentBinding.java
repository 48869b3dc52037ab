/*
 * Base binding for the sent text message row, holding its avatar, message text, send-failed icon,
 * sending progress bar and translate stub, which the subclass maps and passes in.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ChatItemMessageTextSentBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView sendFailedIv;
    @NonNull
    public final ProgressBar sendingProgress;
    @NonNull
    public final ViewStubProxy translateStub;

    static {
        INIT_MARKER = 0;
    }

    public ChatItemMessageTextSentBinding(DataBindingComponent component, View view, ImageView avatarIv, TextView messageText, ImageView sendFailedIv, ProgressBar sendingProgress, ViewStubProxy translateStub) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so there are no local
        // field slots to listen on.
        super((Object) component, view, 0);
        this.avatarIv = avatarIv;
        this.messageText = messageText;
        this.sendFailedIv = sendFailedIv;
        this.sendingProgress = sendingProgress;
        this.translateStub = translateStub;
    }
}
