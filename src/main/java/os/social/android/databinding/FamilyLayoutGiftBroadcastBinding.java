/*
 * Holds the six views of the gift broadcast layout. FamilyLayoutGiftBroadcastBindingImpl maps them
 * from the inflated root, passes them to this constructor, and then schedules styling of avatarIV.
 * No inflate or bind helpers are declared here.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.gift.ui.FamilyGiftBroadcastNumberView;
import os.social.android.widget.lottie.FamilyLottieView;

public abstract class FamilyLayoutGiftBroadcastBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIV;

    @NonNull
    public final FamilyLottieView animationView;

    @NonNull
    public final ImageView giftIV;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final TextView nicknameTextView;

    @NonNull
    public final FamilyGiftBroadcastNumberView numberView;

    /**
     * avatarIV and giftIV are both ImageView, so swapping them compiles but binds the
     * wrong view.
     */
    public FamilyLayoutGiftBroadcastBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView avatarIV, FamilyLottieView animationView,
            ImageView giftIV, TextView infoTextView, TextView nicknameTextView,
            FamilyGiftBroadcastNumberView numberView) {
        // The 0 registers no observable local fields, so rebinding depends only on the subclass's
        // dirty flags.
        super((Object) _bindingComponent, _root, 0);
        this.avatarIV = avatarIV;
        this.animationView = animationView;
        this.giftIV = giftIV;
        this.infoTextView = infoTextView;
        this.nicknameTextView = nicknameTextView;
        this.numberView = numberView;
    }

    /**
     * A compile-time constant of 0, inlined into any class that reads it.
     */
    public static final int DEFAULT_FLAG = 0;

}
