/*
 * Abstract binding for the game mic layout, exposing an emoji container, the micIV image, two
 * lottie views (micLAV and micFrameIV), a status image, the micTV text and a game state image. The
 * subclass passes all seven views to the constructor, which stores them in final fields that
 * callers use directly. inflate creates an instance from layout_audio_room_game_mic through
 * DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;

public abstract class LayoutCylaRaGameMicBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final FrameLayout emojiContainer;
    @NonNull
    public final CylaRaAvatarLottieView micFrameIV;
    @NonNull
    public final ShapeableImageView micIV;
    @NonNull
    public final CylaRaWaveLottieView micLAV;
    @NonNull
    public final TextView micTV;
    @NonNull
    public final AppCompatImageView micStatusIV;
    @NonNull
    public final AppCompatImageView ivGameState;

    static {
        // Zero tracked fields, and the constructor passes the same 0 to ViewDataBinding.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter order differs from field order: micIV comes second and ivGameState last.
     */
    public LayoutCylaRaGameMicBinding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout emojiContainer, ShapeableImageView micIV, CylaRaWaveLottieView micLAV, CylaRaAvatarLottieView micFrameIV, AppCompatImageView micStatusIV, TextView micTV, AppCompatImageView ivGameState) {
        super((Object) _bindingComponent, _root, 0);
        this.emojiContainer = emojiContainer;
        this.micIV = micIV;
        this.micLAV = micLAV;
        this.micFrameIV = micFrameIV;
        this.micStatusIV = micStatusIV;
        // micTV is the view whose background the subclass sets in executeBindings.
        this.micTV = micTV;
        this.ivGameState = ivGameState;
    }

    @NonNull
    public static LayoutCylaRaGameMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the inflated view stays detached and takes no layout params from a
        // parent, whatever attachToRoot says.
        return DataBindingUtil.inflate(inflater, R.layout.layout_audio_room_game_mic, root, attachToRoot);
    }
}
