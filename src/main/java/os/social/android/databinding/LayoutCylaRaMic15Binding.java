/*
 * Keeps the seven views of layout_audio_room_mic_15 in public final fields for callers to use
 * directly. A subclass finds the views and passes them to the constructor, which stores each one.
 * inflate yields an instance for that layout through DataBindingUtil. The binding tracks no
 * observable fields, so the count handed to ViewDataBinding is 0.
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

/**
 * Declares the same seven fields with the same types as LayoutCylaRaMic12Binding, and the only
 * difference is the layout that inflate uses.
 */
public abstract class LayoutCylaRaMic15Binding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final FrameLayout emojiContainer;
    @NonNull
    public final ShapeableImageView micFrameIV;
    @NonNull
    public final AppCompatImageView micIV;
    @NonNull
    public final CylaRaAvatarLottieView micLAV;
    @NonNull
    public final NoPaddingTextView micNameTV;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final CylaRaWaveLottieView micWaveLAV;

    static {
        // Zero, matching the 0 the constructor passes to the base.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * emojiContainer comes first and micNameTV last. micLAV, micFrameIV and micWaveLAV come in
     * that order, ahead of labelView and micIV.
     */
    public LayoutCylaRaMic15Binding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout emojiContainer, CylaRaAvatarLottieView micLAV, ShapeableImageView micFrameIV, CylaRaWaveLottieView micWaveLAV, AppCompatTextView labelView, AppCompatImageView micIV, NoPaddingTextView micNameTV) {
        super((Object) _bindingComponent, _root, 0);
        this.emojiContainer = emojiContainer;
        this.micLAV = micLAV;
        this.micFrameIV = micFrameIV;
        this.micWaveLAV = micWaveLAV;
        this.labelView = labelView;
        this.micIV = micIV;
        this.micNameTV = micNameTV;
    }

    @androidx.annotation.NonNull
    public static LayoutCylaRaMic15Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null root leaves the view detached whatever attachToRoot says, while a non-null root
        // with attachToRoot true adds the view to that parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.layout_audio_room_mic_15, root, attachToRoot);
    }
}
