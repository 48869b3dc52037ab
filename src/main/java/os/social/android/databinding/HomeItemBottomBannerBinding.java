package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.lottie.BannerLottieView;

/**
 * Binding for the bottom banner item, made of an image, a Lottie view and a title. It declares no
 * bindable variables.
 */
public abstract class HomeItemBottomBannerBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BannerLottieView lottieView;

    @NonNull
    public final TextView titleView;

    public HomeItemBottomBannerBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView imageView, BannerLottieView lottieView, TextView titleView) {
        // The zero is the count of observable fields, so no field change triggers a rebind.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.lottieView = lottieView;
        this.titleView = titleView;
    }

}
