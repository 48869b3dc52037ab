package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.line.view.CallRechargeWaitMaskView;
import os.social.android.line.view.CallRechargeWaitTextView;

/**
 * View binding whose root is a {@link CallRechargeWaitMaskView}.
 */
public final class CallViewRechargeWaitMaskBinding implements ViewBinding {
    /**
     * The root view object.
     */
    @NonNull
    public final CallRechargeWaitMaskView rootView;

    /**
     * The view object representing to mask image.
     */
    @NonNull
    public final ImageView maskImage;

    /**
     * The view object representing to wait text.
     */
    @NonNull
    public final CallRechargeWaitTextView waitTextView;

    /**
     * Stores the mask root, the mask image and the wait text view exactly as given. No lookup or
     * null check happens here, so the caller must pass views from the same layout.
     */
    public CallViewRechargeWaitMaskBinding(@NonNull CallRechargeWaitMaskView rootView, @NonNull ImageView maskImage, @NonNull CallRechargeWaitTextView waitTextView) {
        this.rootView = rootView;
        this.maskImage = maskImage;
        this.waitTextView = waitTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The mask view is the outermost view of this layout.
        return rootView;
    }
}
