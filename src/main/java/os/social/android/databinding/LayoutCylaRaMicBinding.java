/*
 * Holds the eight views of the layout_audio_room_mic layout as final fields and provides a static
 * inflate for it. Compared with LayoutCylaRaMic20Binding, it adds micBackgroundImage, an ImageView
 * passed last, and its text view is named statusText. The constructor stores its arguments by
 * position, and the 0 given to ViewDataBinding declares no observed local fields.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.NoPaddingTextView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;

public abstract class LayoutCylaRaMicBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout emojiContainer;
    @NonNull
    public final CylaRaAvatarLottieView micLottieAvatar;
    @NonNull
    public final ShapeableImageView micImage;
    @NonNull
    public final CylaRaWaveLottieView micWaveLottie;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final NoPaddingTextView micText;
    @NonNull
    public final ImageView micBackgroundImage;

    public LayoutCylaRaMicBinding(DataBindingComponent component, View root
        , FrameLayout emojiContainer
        , CylaRaAvatarLottieView micLottieAvatar
        , ShapeableImageView micImage
        , CylaRaWaveLottieView micWaveLottie
        , AppCompatTextView statusText
        , AppCompatImageView statusImage
        , NoPaddingTextView micText
        , ImageView micBackgroundImage
        ) {
        super((Object) component, root, 0);
        this.emojiContainer = emojiContainer;
        this.micLottieAvatar = micLottieAvatar;
        this.micImage = micImage;
        this.micWaveLottie = micWaveLottie;
        this.statusText = statusText;
        this.statusImage = statusImage;
        this.micText = micText;
        this.micBackgroundImage = micBackgroundImage;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns DataBindingUtil's binding for layout_audio_room_mic. A false attachToRoot leaves the
     * view detached, with root only supplying layout parameters.
     */
    @NonNull
    public static LayoutCylaRaMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_audio_room_mic, root, attachToRoot);
    }
}
