package os.social.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.OsTextureView;

/**
 * Holds the player's progress bar and texture view, both set only at construction.
 */
public abstract class LayoutVideoPlayerBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final OsTextureView videoTexture;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutVideoPlayerBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final ProgressBar loadingProgress,
            final OsTextureView videoTexture
    ) {
        // Zero local fields: this binding observes nothing.
        super((Object) bindingComponent, rootView, 0);

        this.loadingProgress = loadingProgress;

        this.videoTexture = videoTexture;
    }
}
