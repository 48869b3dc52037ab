/*
 * Holds the PK contributors rank dialog's views: a close image, a confirm text, a divider and, for
 * each of two sides, a result image, an MVP image and a list. inflate creates the layout detached,
 * attaches it to the parent when attachToParent is set, then finds all nine children by id on the
 * new root. It passes them to the constructor in that constructor's parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import os.social.android.R;

/**
 * Holds the contributors rank dialog's views. The result, MVP and close images and the two
 * recyclers are separate fields, so adding a slot means changing the constructor and every caller.
 */
public final class CylaRaDialogPkContributorsRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView leftResultIv;

  @NonNull
  public final ImageView rightResultIv;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final ImageView leftMvpIv;

  @NonNull
  public final ImageView rightMvpIv;

  @NonNull
  public final RecyclerView rightRv;

  public CylaRaDialogPkContributorsRankBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull ImageView closeIv, @NonNull TextView confirmTv,
      @NonNull ImageView leftResultIv, @NonNull ImageView rightResultIv,
      @NonNull RecyclerView leftRv, @NonNull ImageView leftMvpIv,
      @NonNull ImageView rightMvpIv, @NonNull RecyclerView rightRv) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.leftResultIv = leftResultIv;
    this.rightResultIv = rightResultIv;
    this.leftRv = leftRv;
    this.leftMvpIv = leftMvpIv;
    this.rightMvpIv = rightMvpIv;
    this.rightRv = rightRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CylaRaDialogPkContributorsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root, which the
    // ConstraintLayout cast below expects.
    View root = inflater.inflate(R.layout.audio_room_dialog_pk_contributors_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each findViewById result is matched to a constructor parameter by position, not by id, so
    // the arguments must follow the constructor order: divider, close, confirm, left and right
    // result, left list, left and right MVP, right list. Swapping two of the same type compiles
    // but binds the wrong views.
    return new CylaRaDialogPkContributorsRankBinding((ConstraintLayout) root, root.findViewById(R.id.dividerView),
        root.findViewById(R.id.closeIv), root.findViewById(R.id.confirmTv), root.findViewById(R.id.leftResultIv),
        root.findViewById(R.id.rightResultIv), root.findViewById(R.id.leftRv), root.findViewById(R.id.leftMvpIv),
        root.findViewById(R.id.rightMvpIv), root.findViewById(R.id.rightRv));
  }
}
