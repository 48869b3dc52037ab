/*
 * View binding for the first deep-chat reward dialog, built only through inflate, which passes the
 * inflated root to the private constructor. The constructor looks up the four children by id once,
 * so later reads are plain field access. getRoot returns that same root for the dialog to show.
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

/** The first deep-chat reward dialog's views (dialog_deep_chat_reward). */
public final class DialogDeepChatRewardBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivClosed;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final TextView tvConfirm;

    private DialogDeepChatRewardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each field holds whatever findViewById returns for its id in dialog_deep_chat_reward;
        // there is no check after the lookup.
        this.clRoot = rootView.findViewById(R.id.clRoot);
        this.ivClosed = rootView.findViewById(R.id.ivClosed);
        this.tvReward = rootView.findViewById(R.id.tvReward);
        this.tvConfirm = rootView.findViewById(R.id.tvConfirm);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeepChatRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so parent only supplies layout params; attaching is handled
        // by the check below.
        View root = inflater.inflate(R.layout.dialog_deep_chat_reward, parent, false);
        // Attaches only when asked and a parent exists. With a null parent and attachToParent
        // true, the binding comes back unattached and no exception is thrown.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogDeepChatRewardBinding(root);
    }
}
