package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.ClearEditText;

/**
 * Of the constructor's views, only rootView and nameInput are reachable after construction.
 */
public final class MusicPlayerCreatePlaylistBinding implements ViewBinding {

    @NonNull
    public final ClearEditText nameInput;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Callers pass the root first and the ClearEditText last. The icon, title and ok views are
     * accepted here but not kept as fields.
     */
    public MusicPlayerCreatePlaylistBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull TextView title,
            @NonNull TextView ok, @NonNull ClearEditText nameInput) {
        this.rootView = rootView;
        this.nameInput = nameInput;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
