/*
 * Holds the progress bar and texture view of a data-binding layout, stored by the constructor,
 * which registers zero local fields with ViewDataBinding. The static inflate method inflates
 * R.layout.layout_video_player through DataBindingUtil with no parent and without attaching. It
 * returns the binding the library creates for that layout.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.OsTextureView;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

public abstract class LayoutVideoPlayerBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final OsTextureView videoTexture;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutVideoPlayerBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final ProgressBar loadingPb,
            final OsTextureView videoTexture
    ) {
        super((Object) bindingComponent, rootView, 0);

        this.loadingPb = loadingPb;

        this.videoTexture = videoTexture;
    }

    @NonNull
    public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params from the XML are not applied at inflation,
        // and the caller must add the root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_video_player, null, false);
    }
}
