/*
 * Holds the avatar, message and name views of the red packet broadcast view, whose root is a
 * CylaRaRedPacketBroadcastView. inflate adds the layout to a parent of that type, and bind looks
 * each child up by id.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketBroadcastView;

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
     * Arguments are stored as given; no view is looked up here.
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


  /**
   * The parent becomes the root. The layout's views are attached to it and bind casts it, so it
   * must be a CylaRaRedPacketBroadcastView.
   */
  @NonNull
  public static CylaRaViewBroadcastRedPacketBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
    inflater.inflate(os.social.android.R.layout.audio_room_view_broadcast_red_packet, parent);
    return bind(parent);
  }

  @NonNull
  public static CylaRaViewBroadcastRedPacketBinding bind(@NonNull View rootView) {
    // A missing id yields null from findViewById. A view whose class differs from its parameter's
    // type throws ClassCastException.
    return new CylaRaViewBroadcastRedPacketBinding((CylaRaRedPacketBroadcastView) rootView,
        rootView.findViewById(os.social.android.R.id.avatarImage),
        rootView.findViewById(os.social.android.R.id.backgroundImage),
        rootView.findViewById(os.social.android.R.id.messageText),
        rootView.findViewById(os.social.android.R.id.nameText));
  }
}
