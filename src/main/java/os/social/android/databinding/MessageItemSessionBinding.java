/*
 * Declares the typed view fields of a message-session row, which the generated subclass fills in.
 * The constructor passes the binding component and root to ViewDataBinding with zero observable
 * local fields. It then stores the nine views as final references that callers read directly.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;

public abstract class MessageItemSessionBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;


    /**
     * Parameter order must match the casts in the subclass constructor, which pass slots 3, 8, 5,
     * 6, 4, 2, 9, 10 and 1 in that sequence.
     */
    public MessageItemSessionBinding(DataBindingComponent bindingComponent, View root
        , @NonNull ImageView avatar
        , @NonNull TextView intimacyText
        , @NonNull VipLevelView vipLevel
        , @NonNull TextView messageText
        , @NonNull VipNickNameView nameView
        , @NonNull View divider
        , @NonNull TextView timeText
        , @NonNull TextView deepChatRewardText
        , @NonNull TextView badge
    ) {
        // Zero local fields means nothing here is observed for changes, which is why the
        // subclass's onFieldChange returns false.
        super((Object) bindingComponent, root, 0);
        this.avatar = avatar;
        this.intimacyText = intimacyText;
        this.vipLevel = vipLevel;
        this.messageText = messageText;
        this.nameView = nameView;
        this.divider = divider;
        this.timeText = timeText;
        this.deepChatRewardText = deepChatRewardText;
        this.badge = badge;
    }
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView intimacyText;
    @NonNull
    public final VipLevelView vipLevel;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final VipNickNameView nameView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView deepChatRewardText;
    @NonNull
    public final TextView badge;
}
