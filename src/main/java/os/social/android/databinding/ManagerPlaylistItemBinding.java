package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a playlist row's views; all fields are final and set once.
 */
public abstract class ManagerPlaylistItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView coverIcon;

    @NonNull
    public final AppCompatImageView playingIcon;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public ManagerPlaylistItemBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final AppCompatImageView coverIcon,
            final AppCompatImageView playingIcon,
            final AppCompatImageView moreIcon,
            final AppCompatTextView titleText,
            final AppCompatTextView subtitleText
    ) {
        // Zero local fields, so the row observes nothing.
        super((Object) bindingComponent, rootView, 0);

        this.coverIcon = coverIcon;

        this.playingIcon = playingIcon;

        this.moreIcon = moreIcon;

        this.titleText = titleText;

        this.subtitleText = subtitleText;
    }
}
