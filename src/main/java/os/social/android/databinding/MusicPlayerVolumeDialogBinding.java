package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Of the constructor's views, only rootView, iconView and valueText stay reachable.
 */
public final class MusicPlayerVolumeDialogBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The seek bar is passed second but is not kept as a field. Keep the argument order when
     * calling.
     */
    public MusicPlayerVolumeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
