/*
 * Binds the deep-chat progress bar's views by inflating its layout straight into a caller's parent
 * and finding each child by id within that parent. Unlike the data-binding classes beside it, it
 * is a final ViewBinding with a private constructor, so inflate is the only way to get one. The
 * parent doubles as its root.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;

/** The deep-chat progress bar's views (chat_deep_progress_view, merged into its parent). */
public final class ChatDeepProgressViewBinding implements ViewBinding {
    /**
     * Holds the caller's parent rather than a view created here; getRoot hands back this same
     * parent.
     */
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final ImageView ivToggle;
    @NonNull
    public final TextView tvRewardTips;
    @NonNull
    public final Group rewardGroup;

    /**
     * findViewById searches the whole parent subtree and returns the first match. These ids must
     * therefore not already be used by other children of parent, or a field may end up referencing
     * that other view.
     */
    private ChatDeepProgressViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.clRoot = rootView.findViewById(R.id.clRoot);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        this.tvDiamond = rootView.findViewById(R.id.tvDiamond);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.tvCountDown = rootView.findViewById(R.id.tvCountDown);
        this.ivToggle = rootView.findViewById(R.id.ivToggle);
        this.tvRewardTips = rootView.findViewById(R.id.tvRewardTips);
        this.rewardGroup = rootView.findViewById(R.id.rewardGroup);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the views into [parent], which becomes the root. */
    @NonNull
    public static ChatDeepProgressViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate with a non-null parent attaches the new views to it. Calling
        // this twice on one parent adds a second copy, and the lookups then return whichever match
        // comes first.
        inflater.inflate(R.layout.chat_deep_progress_view, parent);
        return new ChatDeepProgressViewBinding(parent);
    }
}
