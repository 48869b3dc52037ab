/*
 * inflate loads the layout and hands its FrameLayout root to the private constructor, which looks
 * up the four child views by id once. Callers then read those views as fields, and getRoot returns
 * that same root.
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

/** View binding for the avatar update reminder dialog (dialog_reminder_update_avatar). */
public final class DialogReminderUpdateAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final TextView tvConfirm;

  private DialogReminderUpdateAvatarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.clRoot = rootView.findViewById(R.id.clRoot);
    this.ivHead = rootView.findViewById(R.id.ivHead);
    this.ivClosed = rootView.findViewById(R.id.ivClosed);
    this.tvConfirm = rootView.findViewById(R.id.tvConfirm);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reminder_update_avatar, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogReminderUpdateAvatarBinding((FrameLayout) root);
  }
}
