/*
 * Holds the treasure box crown view together with its CylaRaLottieView; there is no bind or
 * inflate method, so callers build it directly with the constructor, and getRoot hands back the
 * crown view.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.task.treasure_box.TreasureBoxCrownView;
import os.social.android.widget.lottie.CylaRaLottieView;

public final class LayoutEntryTreasureCrownBinding implements ViewBinding {
    @NonNull
    public final TreasureBoxCrownView crownView;
    @NonNull
    public final CylaRaLottieView lottieView;

    public LayoutEntryTreasureCrownBinding(@NonNull TreasureBoxCrownView crownView,
            @NonNull CylaRaLottieView lottieView) {
        this.crownView = crownView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return crownView;
    }
}
