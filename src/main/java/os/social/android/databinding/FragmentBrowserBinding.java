package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.BrowserLottieView;

/**
 * Binding for the browser screen: close button, loading animation and two frame containers. No
 * observable fields are tracked.
 */
public abstract class FragmentBrowserBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final BrowserLottieView loadingView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * containerLayout is the second argument although it is declared last. Callers pass by
     * position, so this order must be kept.
     */
    public FragmentBrowserBinding(
            DataBindingComponent component,
            View view,
            AppCompatImageView closeImage,
            FrameLayout containerLayout,
            final BrowserLottieView loadingView,
            final FrameLayout frameContainer) {
        super((Object) component, view, 0);
        this.closeImage = closeImage;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.frameContainer = frameContainer;
    }
}
