/*
 * Exposes a delete icon and a title text view of a data-binding layout, stored as final fields by
 * the constructor, which registers zero local fields with ViewDataBinding. Subclasses supply both
 * views already cast to the AppCompat types.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ManagerMusicItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatTextView musicTitle;

    public ManagerMusicItemBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final AppCompatImageView ivDelete,
            final AppCompatTextView musicTitle
    ) {
        super((Object) bindingComponent, rootView, 0);

        this.ivDelete = ivDelete;

        this.musicTitle = musicTitle;
    }
}
