package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the contributors rank dialog's views. The three avatars and two recyclers are separate
 * fields, so adding a slot means changing the constructor and every caller.
 */
public final class CylaRaDialogPkContributorsRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView topRankImage;

  @NonNull
  public final TextView rankTitleText;

  @NonNull
  public final ImageView firstAvatarImage;

  @NonNull
  public final ImageView secondAvatarImage;

  @NonNull
  public final RecyclerView contributorsRecycler;

  @NonNull
  public final ImageView thirdAvatarImage;

  @NonNull
  public final ImageView rankBadgeImage;

  @NonNull
  public final RecyclerView rankRecycler;

  /**
   * Parameter order matters. The ImageViews and the two RecyclerViews share types, so swapping two
   * of them compiles but binds the wrong views.
   */
  public CylaRaDialogPkContributorsRankBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull ImageView topRankImage, @NonNull TextView rankTitleText,
      @NonNull ImageView firstAvatarImage, @NonNull ImageView secondAvatarImage,
      @NonNull RecyclerView contributorsRecycler, @NonNull ImageView thirdAvatarImage,
      @NonNull ImageView rankBadgeImage, @NonNull RecyclerView rankRecycler) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.topRankImage = topRankImage;
    this.rankTitleText = rankTitleText;
    this.firstAvatarImage = firstAvatarImage;
    this.secondAvatarImage = secondAvatarImage;
    this.contributorsRecycler = contributorsRecycler;
    this.thirdAvatarImage = thirdAvatarImage;
    this.rankBadgeImage = rankBadgeImage;
    this.rankRecycler = rankRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
