package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.request.data.home.HomeEntrance;
import os.social.android.widget.OsLottieAnimationView;

/**
 * Binding for a home entrance item. The title and content texts come from the bound entrance. The
 * background and the two animations are plain views.
 */
public abstract class HomeItemEntranceBinding extends ViewDataBinding {

    /**
     * Set through setEntrance. A null value clears both texts on the next pass.
     */
    @Bindable
    public HomeEntrance mEntrance;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final OsLottieAnimationView backgroundAnimation;

    @NonNull
    public final OsLottieAnimationView contentAnimation;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public HomeItemEntranceBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView backgroundView, OsLottieAnimationView backgroundAnimation,
            OsLottieAnimationView contentAnimation, TextView contentText, TextView titleText) {
        // The zero is the count of observable fields. Changes inside an entrance object do not
        // rebind; only a new setEntrance call does.
        super((Object) _bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.backgroundAnimation = backgroundAnimation;
        this.contentAnimation = contentAnimation;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public abstract void setEntrance(@Nullable HomeEntrance homeEntrance);

}
