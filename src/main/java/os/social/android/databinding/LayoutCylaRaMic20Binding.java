/*
 * Holds the seven views of the layout_audio_room_mic_20 layout as final fields and provides a
 * static inflate for it. The constructor stores its arguments by position, so callers pass the
 * container, avatar Lottie view, image, wave Lottie view, label, status image and mic text in that
 * order. Passing 0 to ViewDataBinding declares no observed local fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.NoPaddingTextView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;

public abstract class LayoutCylaRaMic20Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout emojiContainer;
    @NonNull
    public final CylaRaAvatarLottieView micLottieAvatar;
    @NonNull
    public final ShapeableImageView micImage;
    @NonNull
    public final CylaRaWaveLottieView micWaveLottie;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final NoPaddingTextView micText;

    public LayoutCylaRaMic20Binding(DataBindingComponent component, View root
        , FrameLayout emojiContainer
        , CylaRaAvatarLottieView micLottieAvatar
        , ShapeableImageView micImage
        , CylaRaWaveLottieView micWaveLottie
        , AppCompatTextView labelView
        , AppCompatImageView statusImage
        , NoPaddingTextView micText
        ) {
        super((Object) component, root, 0);
        this.emojiContainer = emojiContainer;
        this.micLottieAvatar = micLottieAvatar;
        this.micImage = micImage;
        this.micWaveLottie = micWaveLottie;
        this.labelView = labelView;
        this.statusImage = statusImage;
        this.micText = micText;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns DataBindingUtil's binding for layout_audio_room_mic_20. With attachToRoot true the
     * view is added to root, and with a null root nothing is attached and root supplies no layout
     * parameters.
     */
    @androidx.annotation.NonNull
    public static LayoutCylaRaMic20Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.layout_audio_room_mic_20, root, attachToRoot);
    }
}
