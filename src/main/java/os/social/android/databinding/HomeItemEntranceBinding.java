/*
 * Declares the views of a home entrance item and the bindable HomeEntrance that fills its texts.
 * The views are a background image, two Lottie views and two text views. The subclass implements
 * setEntrance to store the value and request a rebind, while getEntrance only returns the field.
 * inflate builds the binding from home_item_entrance through DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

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

public abstract class HomeItemEntranceBinding extends ViewDataBinding {

    /**
     * Writing this public field directly changes what getEntrance returns but schedules no rebind;
     * only setEntrance does.
     */
    @Bindable
    public HomeEntrance mEntrance;

    @NonNull
    public final ImageView backgroundIV;

    @NonNull
    public final OsLottieAnimationView backgroundLAV;

    @NonNull
    public final OsLottieAnimationView contentLAV;

    @NonNull
    public final TextView contentTV;

    @NonNull
    public final TextView titleText;

    public HomeItemEntranceBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView backgroundIV, OsLottieAnimationView backgroundLAV,
            OsLottieAnimationView contentLAV, TextView contentTV, TextView titleText) {
        // Registers no observable fields, so only setEntrance can trigger a rebind of the texts.
        super((Object) _bindingComponent, _root, 0);
        this.backgroundIV = backgroundIV;
        this.backgroundLAV = backgroundLAV;
        this.contentLAV = contentLAV;
        this.contentTV = contentTV;
        this.titleText = titleText;
    }

    public abstract void setEntrance(@Nullable HomeEntrance homeEntrance);

  @Nullable
  public HomeEntrance getEntrance() {
    return mEntrance;
  }

  @NonNull
  public static HomeItemEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to HomeItemEntranceBinding on return, so a mapper that yields
    // another type fails here.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_entrance, root, attachToRoot);
  }
}
