/*
 * Base binding for the sent-gift row, holding non-null references to the avatar, root layout, gift
 * text, send-failed image, number text and tips text. The constructor stores them in argument
 * order and passes zero observed local fields to ViewDataBinding, as localFieldCount states.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageGiftSentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView giftText;

    public ChatItemMessageGiftSentBinding(DataBindingComponent _bindingComponent, View _root, ImageView avatarImage, ConstraintLayout rootLayout, TextView giftText, ImageView sendFailedImage, TextView numberText, TextView tipsText) {
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.giftText = giftText;
        this.sendFailedImage = sendFailedImage;
        this.numberText = numberText;
        this.tipsText = tipsText;
    }

    /**
     * With zero observed fields, onFieldChange in the implementation has nothing to react to.
     */
    public static final int localFieldCount = 0;
    @NonNull
    public final ImageView sendFailedImage;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView tipsText;
}
