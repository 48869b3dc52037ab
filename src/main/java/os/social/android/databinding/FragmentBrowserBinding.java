/*
 * Stores the browser screen's views (a close icon, a loading BrowserLottieView and two
 * FrameLayouts) so the fragment can reach them directly. A subclass supplies all four once, from
 * the inflated layout.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.BrowserLottieView;

public abstract class FragmentBrowserBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIV;

    @NonNull
    public final BrowserLottieView loadingLAV;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout containerFL;

    /**
     * containerFL is the second argument although it is declared last. Callers pass by
     * position, so this order must be kept.
     */
    public FragmentBrowserBinding(
            DataBindingComponent component,
            View view,
            AppCompatImageView closeIV,
            FrameLayout containerFL,
            final BrowserLottieView loadingLAV,
            final FrameLayout contentLayout) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange is
        // never needed to trigger a rebind.
        super((Object) component, view, 0);
        this.closeIV = closeIV;
        this.containerFL = containerFL;
        this.loadingLAV = loadingLAV;
        this.contentLayout = contentLayout;
    }
}
