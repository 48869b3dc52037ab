/*
 * Base binding type for a banner item, holding a Banner view, its CircleIndicator, and the
 * FrameLayout around the indicator, plus a NONE constant fixed to 0 in a static block. The
 * constructor takes the views in the order banner, indicator, indicator layout and stores each in
 * a final field.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class CylaRaItemBannerBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final FrameLayout circleIndicatorLayout;

    public CylaRaItemBannerBinding(DataBindingComponent bindingComponent, View root,
        Banner bannerView, CircleIndicator circleIndicator, FrameLayout circleIndicatorLayout) {
        super((Object) bindingComponent, root, 0);
        this.bannerView = bannerView;
        this.circleIndicator = circleIndicator;
        this.circleIndicatorLayout = circleIndicatorLayout;
    }
}
