/*
 * Base binding for the free-card row, holding non-null references to its root layout, time text,
 * card image, Lottie view, countdown text and description text. The constructor stores each view
 * it is given and passes zero observed local fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.chat.view.MsgFreeCardCountDownTextView;
import os.social.android.widget.lottie.ChatLottieView;

public abstract class ChatItemMessageFreeCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView timeText;

    public ChatItemMessageFreeCardBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView timeText, AppCompatImageView freeCardImage, ChatLottieView lottieView, MsgFreeCardCountDownTextView countDown, AppCompatTextView descriptionText) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.freeCardImage = freeCardImage;
        this.lottieView = lottieView;
        // The parameter named countDown is stored as countDownText.
        this.countDownText = countDown;
        this.descriptionText = descriptionText;
    }

    /**
     * The fields declared below the constructor are still final and assigned there. Java checks
     * definite assignment per constructor, not by where a field is declared.
     */
    public static final int localFieldCount = 0;
    @NonNull
    public final AppCompatImageView freeCardImage;

    @NonNull
    public final ChatLottieView lottieView;

    @NonNull
    public final MsgFreeCardCountDownTextView countDownText;

    @NonNull
    public final AppCompatTextView descriptionText;
}
