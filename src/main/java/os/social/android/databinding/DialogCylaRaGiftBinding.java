package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root and giftContainer. This class adds no child to the container.
 */
public final class DialogCylaRaGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout giftContainer;

    public DialogCylaRaGiftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout giftContainer) {
        this.rootView = rootView;
        this.giftContainer = giftContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
