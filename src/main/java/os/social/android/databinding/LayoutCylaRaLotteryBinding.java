/*
 * Abstract binding for the lottery layout, exposing the coinLNV number view, a lottery image and a
 * lottery lottie view. The subclass supplies the three views to the constructor, which keeps them
 * in final fields. inflate builds an instance from layout_audio_room_lottery through
 * DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.view.CylaRaLotteryNumberView;
import os.social.android.widget.lottie.CylaRaLottieView;

public abstract class LayoutCylaRaLotteryBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final CylaRaLotteryNumberView coinLNV;
    @NonNull
    public final ImageView lotteryIV;
    @NonNull
    public final CylaRaLottieView lotteryLAV;

    static {
        // No observable fields, and the constructor passes 0 to the base as well.
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutCylaRaLotteryBinding(DataBindingComponent _bindingComponent, View _root
        , CylaRaLotteryNumberView coinLNV, ImageView lotteryIV, CylaRaLottieView lotteryLAV) {
        // The component is upcast to Object to match the base constructor's parameter.
        super((Object) _bindingComponent, _root, 0);
        this.coinLNV = coinLNV;
        this.lotteryIV = lotteryIV;
        this.lotteryLAV = lotteryLAV;
    }

    @NonNull
    public static LayoutCylaRaLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_audio_room_lottery, root, attachToRoot);
    }
}
