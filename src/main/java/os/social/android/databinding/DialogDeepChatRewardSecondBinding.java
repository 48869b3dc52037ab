/*
 * Inflates the second reward dialog's layout detached, adds it to a parent only on request, and
 * then finds nine views by id under the new root, three of them DeepChatRewardItemView rows.
 * getRoot returns the inflated root, whether or not it was attached.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;
import os.social.android.chat.deep_chat.DeepChatRewardItemView;
import os.social.android.widget.lottie.ChatLottieView;

/** The second-stage deep-chat reward dialog's views (dialog_deep_chat_reward_second). */
public final class DialogDeepChatRewardSecondBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View viewBg;
    @NonNull
    public final ImageView ivClosed;
    @NonNull
    public final ChatLottieView lottieBottom;
    @NonNull
    public final DeepChatRewardItemView rewardItem1;
    @NonNull
    public final DeepChatRewardItemView rewardItem2;
    @NonNull
    public final DeepChatRewardItemView rewardItem3;
    @NonNull
    public final TextView tvRewardTips;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Each lookup searches below the new root; an id absent from the layout gives null for that
     * field.
     */
    private DialogDeepChatRewardSecondBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.clRoot = rootView.findViewById(R.id.clRoot);
        this.viewBg = rootView.findViewById(R.id.viewBg);
        this.ivClosed = rootView.findViewById(R.id.ivClosed);
        this.lottieBottom = rootView.findViewById(R.id.lottieBottom);
        this.rewardItem1 = rootView.findViewById(R.id.rewardItem1);
        this.rewardItem2 = rootView.findViewById(R.id.rewardItem2);
        this.rewardItem3 = rootView.findViewById(R.id.rewardItem3);
        this.tvRewardTips = rootView.findViewById(R.id.tvRewardTips);
        this.tvConfirm = rootView.findViewById(R.id.tvConfirm);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeepChatRewardSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout params but returns the
        // layout's own root, which the lookups need; passing true would return parent instead.
        View root = inflater.inflate(R.layout.dialog_deep_chat_reward_second, parent, false);
        // A null parent with attachToParent true is allowed: the view is just left detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Built after the optional attach, which changes nothing about what the lookups find.
        return new DialogDeepChatRewardSecondBinding(root);
    }
}
