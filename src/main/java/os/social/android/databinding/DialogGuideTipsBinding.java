/*
 * View binding for the guide tips dialog, whose root is a FrameLayout. inflate builds the root,
 * attaches it if asked and passes it to the private constructor, which finds six children by id.
 * getRoot returns the root typed as FrameLayout, so callers need no cast.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;

/** View binding of dialog_guide_tips: the guide sheet (clRoot) at the bottom of a full-height root. */
public final class DialogGuideTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final TextView tvConfirm;

  private DialogGuideTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once, here; fields keep what findViewById returned for dialog_guide_tips.
    this.clRoot = rootView.findViewById(R.id.clRoot);
    this.ivHead = rootView.findViewById(R.id.ivHead);
    this.ivClosed = rootView.findViewById(R.id.ivClosed);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvRewardTips = rootView.findViewById(R.id.tvRewardTips);
    this.tvConfirm = rootView.findViewById(R.id.tvConfirm);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The covariant FrameLayout return type still satisfies ViewBinding's View contract.
    return rootView;
  }

  @NonNull
  public static DialogGuideTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_tips, parent, false);
    // addView runs whenever attachToParent is true, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) parent.addView(root);
    // This cast holds only while dialog_guide_tips has a FrameLayout at its root; any other root
    // type throws ClassCastException.
    return new DialogGuideTipsBinding((FrameLayout) root);
  }
}
