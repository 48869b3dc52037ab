/*
 * Inflates the reward row's layout straight into a given DeepChatRewardItemView, then finds three
 * child views by id under it, so the row view itself is the root. The order matters: the lookups
 * in the constructor only find views after inflate has added them to the row.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;
import os.social.android.chat.deep_chat.DeepChatRewardItemView;

/** One reward row's views (dialog_deep_chat_reward_item, merged into the row view). */
public final class DialogDeepChatRewardItemBinding implements ViewBinding {
    @NonNull
    private final DeepChatRewardItemView rootView;
    @NonNull
    public final ImageView ivDiamond;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleDesc;

    /**
     * Private, so the only path is through inflate, which fills the row first; each missing id
     * leaves its field null.
     */
    private DialogDeepChatRewardItemBinding(@NonNull DeepChatRewardItemView rootView) {
        this.rootView = rootView;
        this.ivDiamond = rootView.findViewById(R.id.ivDiamond);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvTitleDesc = rootView.findViewById(R.id.tvTitleDesc);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeepChatRewardItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull DeepChatRewardItemView parent) {
        // The two-argument inflate attaches the new views to parent, so nothing else needs adding,
        // and its return value is not needed.
        inflater.inflate(R.layout.dialog_deep_chat_reward_item, parent);
        // Calling this twice on one parent adds a second set of children, and the lookups then
        // return the first match in the tree.
        return new DialogDeepChatRewardItemBinding(parent);
    }
}
