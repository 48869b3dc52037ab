package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.moments.widget.MomentsIconBackgroundView;

/**
 * Holder for one selection item. Both fields keep the MomentsIconBackgroundView references exactly
 * as the caller passed them.
 */
public final class MomentsPublishSelectItemBinding implements ViewBinding {

    @NonNull
    public final MomentsIconBackgroundView selectBackground;

    @NonNull
    public final MomentsIconBackgroundView rootView;

    /**
     * Callers pass the root first and selectBackground second.
     */
    public MomentsPublishSelectItemBinding(@NonNull MomentsIconBackgroundView rootView,
            @NonNull MomentsIconBackgroundView selectBackground) {
        this.rootView = rootView;
        this.selectBackground = selectBackground;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
