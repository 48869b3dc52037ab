package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.chat.deep_chat.DeepChatRewardItemView;

/**
 * View binding for one reward entry: an icon and two texts inside a DeepChatRewardItemView, which
 * is also the root.
 */
public final class DialogDeepChatRewardItemBinding implements ViewBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final DeepChatRewardItemView rewardItemView;

    @NonNull
    public final TextView titleText;

    /**
     * The two TextViews arrive as title, then count. Passing them in reverse compiles but shows
     * the count as the title.
     */
    public DialogDeepChatRewardItemBinding(@NonNull DeepChatRewardItemView deepChatRewardItemView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rewardItemView = deepChatRewardItemView;
        this.iconView = imageView;
        this.titleText = textView;
        this.countText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return rewardItemView;
    }
}
