/*
 * Holds three image views and two text views of a data-binding layout, set once by the constructor
 * from views a subclass supplies. The constructor registers zero local fields with
 * ViewDataBinding. The three icons share AppCompatImageView and the two texts share
 * AppCompatTextView, so the compiler cannot catch a subclass passing them in the wrong order.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ManagerPlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatTextView songCount;

    @NonNull
    public final AppCompatTextView playlistName;

    public ManagerPlaylistItemBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final AppCompatImageView ivArrow,
            final AppCompatImageView ivDelete,
            final AppCompatImageView ivEdit,
            final AppCompatTextView songCount,
            final AppCompatTextView playlistName
    ) {
        super((Object) bindingComponent, rootView, 0);

        this.ivArrow = ivArrow;

        this.ivDelete = ivDelete;

        this.ivEdit = ivEdit;

        this.songCount = songCount;

        this.playlistName = playlistName;
    }
}
