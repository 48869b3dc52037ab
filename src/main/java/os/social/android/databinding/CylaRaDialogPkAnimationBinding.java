/*
 * Inflates the PK animation dialog's layout and keeps its root and its one animation view in final
 * fields. inflate creates the tree detached, attaches it to the parent only when attachToParent is
 * set, then looks up animationView by id on the new root; getRoot returns that same root.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.widget.XPAGView;

public final class CylaRaDialogPkAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final XPAGView animationView;

  public CylaRaDialogPkAnimationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull XPAGView animationView) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CylaRaDialogPkAnimationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(os.social.android.R.layout.audio_room_dialog_pk_animation, parent, false);
    if (attachToParent) parent.addView(root);
    // findViewById searches the new root's own subtree, so the lookup finds the child whether or
    // not the root was attached.
    return new CylaRaDialogPkAnimationBinding((ConstraintLayout) root, root.findViewById(os.social.android.R.id.animationView));
  }
}
