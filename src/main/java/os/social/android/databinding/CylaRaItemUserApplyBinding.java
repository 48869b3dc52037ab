/*
 * Abstract base binding for a user-apply row whose public final fields are each assigned once in
 * the constructor. They hold a position icon and an action icon, an avatar and an avatar frame
 * view, nickname, age and position texts, and a wealth level view.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;

public abstract class CylaRaItemUserApplyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final AppCompatTextView nicknameText;

    @NonNull
    public final AppCompatImageView positionIcon;

    @NonNull
    public final AppCompatTextView ageText;

    @NonNull
    public final AppCompatTextView positionText;

    @NonNull
    public final CylaRaAvatarLottieView avatarFrameView;



    @NonNull
    public final WealthLevelView wealthView;

    /**
     * Callers must pass views in this parameter order, which differs from the field order.
     * positionIcon and actionIcon share a type, as do the three text views, so a swapped pair
     * compiles and binds the wrong view. The 0 declares no observable fields.
     */
    public CylaRaItemUserApplyBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView positionIcon, ShapeableImageView avatarView, CylaRaAvatarLottieView avatarFrameView, AppCompatImageView actionIcon, AppCompatTextView nicknameText, AppCompatTextView ageText, AppCompatTextView positionText, WealthLevelView wealthView) {
        super((Object) bindingComponent, root, 0);
        this.positionIcon = positionIcon;
        this.avatarView = avatarView;
        this.avatarFrameView = avatarFrameView;
        this.actionIcon = actionIcon;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.positionText = positionText;
        this.wealthView = wealthView;
    }

}
