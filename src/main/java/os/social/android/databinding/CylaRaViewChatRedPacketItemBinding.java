package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.redpacket.ui.CylaRaChatRedPacketItemView;

/**
 * Chat row for a red packet: avatar, name, icon and message over a background view. The root is
 * the item view itself.
 */
public final class CylaRaViewChatRedPacketItemBinding implements ViewBinding {

    @NonNull
    public final CylaRaChatRedPacketItemView rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * Fields are assigned straight from the arguments. Each argument is declared non-null, so none
     * may be missing from the layout.
     */
    public CylaRaViewChatRedPacketItemBinding(@NonNull CylaRaChatRedPacketItemView rootView,
                                                 @NonNull ShapeableImageView avatarImage, @NonNull View backgroundView,
                                                 @NonNull TextView nameText, @NonNull ImageView iconImage, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backgroundView = backgroundView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
