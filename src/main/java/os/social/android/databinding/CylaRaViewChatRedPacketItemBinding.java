/*
 * Gathers the views of a red packet chat row into one binding. It inflates the layout into the row
 * itself and then finds each child by id.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

/**
 * Chat row for a red packet: avatar, name, icon and message over a background view. The layout is
 * merged into the item view, which is the root.
 */
public final class CylaRaViewChatRedPacketItemBinding implements ViewBinding {

    /**
     * Any ViewGroup is accepted; no cast to a narrower view class is made.
     */
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final View bg;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView contentTv;

    public CylaRaViewChatRedPacketItemBinding(@NonNull ViewGroup rootView,
                                                 @NonNull ShapeableImageView avatarIv, @NonNull View bg,
                                                 @NonNull TextView nameTv, @NonNull ImageView iconIv, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.bg = bg;
        this.nameTv = nameTv;
        this.iconIv = iconIv;
        this.contentTv = contentTv;
    }

    @NonNull
    public static CylaRaViewChatRedPacketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaches the inflated views to parent, since the two-argument inflate uses parent as
        // root.
        inflater.inflate(R.layout.audio_room_view_chat_red_packet_item, parent);
        // parent serves as both the root and the search base, so each id must resolve within it;
        // findViewById returns null for an absent id.
        return new CylaRaViewChatRedPacketItemBinding(parent, parent.findViewById(R.id.avatarIv), parent.findViewById(R.id.bg),
                parent.findViewById(R.id.nameTv), parent.findViewById(R.id.iconIv), parent.findViewById(R.id.contentTv));
    }

    /**
     * Returns the parent that was given to inflate.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
