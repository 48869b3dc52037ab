/*
 * Collects the volume popup's views from an already inflated root. bind casts the root, finds the
 * bar, icon and label by id and passes them to the constructor, whose fields then stay fixed.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the music volume popup: the volume icon, the value label and the bar.
 */
public final class MusicPlayerVolumeDialogBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivVolume;

    @NonNull
    public final AppCompatTextView tvCurrentVolume;

    @NonNull
    public final AppCompatSeekBar barVolume;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The seek bar is passed second. Keep the argument order when calling.
     */
    public MusicPlayerVolumeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatSeekBar barVolume, @NonNull AppCompatImageView ivVolume,
            @NonNull AppCompatTextView tvCurrentVolume) {
        this.rootView = rootView;
        this.barVolume = barVolume;
        this.ivVolume = ivVolume;
        this.tvCurrentVolume = tvCurrentVolume;
    }

    @NonNull
    public static MusicPlayerVolumeDialogBinding bind(@NonNull View view) {
        // findViewById infers its return type from the parameter it fills, so swapped ids would
        // still compile and then fail with ClassCastException at run time; keep each id aligned
        // with its parameter.
        return new MusicPlayerVolumeDialogBinding((ConstraintLayout) view, view.findViewById(os.social.android.R.id.barVolume),
                view.findViewById(os.social.android.R.id.ivVolume), view.findViewById(os.social.android.R.id.tvCurrentVolume));
    }

    /**
     * Returns the root given to the constructor, which is the view that was passed to bind.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
