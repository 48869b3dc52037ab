/*
 * Wraps the music list screen's one RecyclerView in a binding so the fragment can reach it
 * directly.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCylaRaMusicListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView musicList;

    public FragmentCylaRaMusicListBinding(
            DataBindingComponent component,
            View view,
            final RecyclerView musicList) {
        // A local field count of 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.musicList = musicList;
    }
}
