/*
 * The views are found by id in bind and kept in final fields. There is no inflate here, so the
 * caller supplies an already inflated view.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.ClearEditText;

/**
 * Views of the playlist name popup: the name field, close icon, cancel and confirm texts.
 */
public final class MusicPlayerCreatePlaylistBinding implements ViewBinding {

    @NonNull
    public final ClearEditText tvRoomName;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * tvRoomName comes last here, unlike in the field declarations; bind passes the ids in this
     * parameter order.
     */
    public MusicPlayerCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull ClearEditText tvRoomName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvRoomName = tvRoomName;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicPlayerCreatePlaylistBinding bind(@NonNull View view) {
        // view must be the ConstraintLayout root itself, or the cast throws ClassCastException;
        // the four children are searched for in its subtree.
        return new MusicPlayerCreatePlaylistBinding((ConstraintLayout) view, view.findViewById(os.social.android.R.id.ivClose),
                view.findViewById(os.social.android.R.id.tvCancel), view.findViewById(os.social.android.R.id.tvConfirm),
                view.findViewById(os.social.android.R.id.tvRoomName));
    }
}
