package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketBroadcastView;

/**
 * Holds the avatar, name and message text of the red packet broadcast view.
 */
public final class CylaRaViewBroadcastRedPacketBinding implements ViewBinding {

    @NonNull
    public final CylaRaRedPacketBroadcastView rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nameText;

    /**
     * The root, avatar and texts are stored unchanged, and getRoot returns that same root.
     */
    public CylaRaViewBroadcastRedPacketBinding(@NonNull CylaRaRedPacketBroadcastView rootView,
                                                  @NonNull ShapeableImageView avatarImage, @NonNull ImageView backgroundImage,
                                                  @NonNull TextView messageText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.messageText = messageText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
