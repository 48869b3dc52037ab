/*
 * Holds the views of the enter-room view: its animation view, the name and description texts and
 * the wealth level view. All are passed in through the constructor, with no lookup here.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.view.CylaRaEnterRoomView;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaEnterRoomLottieView;

public final class CylaRaViewEnterRoomBinding implements ViewBinding {

    @NonNull
    public final CylaRaEnterRoomView rootView;

    @NonNull
    public final CylaRaEnterRoomLottieView enterAnimationView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final WealthLevelView wealthLevelView;

    /**
     * The argument order is animation, name, description, wealth level, while the fields declare
     * description before name; take care when passing by position.
     */
    public CylaRaViewEnterRoomBinding(@NonNull CylaRaEnterRoomView rootView,
                                         @NonNull CylaRaEnterRoomLottieView enterAnimationView, @NonNull TextView nameText,
                                         @NonNull TextView descText, @NonNull WealthLevelView wealthLevelView) {
        this.rootView = rootView;
        this.enterAnimationView = enterAnimationView;
        this.nameText = nameText;
        this.descText = descText;
        this.wealthLevelView = wealthLevelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
