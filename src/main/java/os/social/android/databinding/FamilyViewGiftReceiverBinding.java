package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.family.gift.ui.FamilyGiftReceiverView;

/**
 * contentGroup and emptyGroup are ConstraintLayout Groups, so setting a group's visibility applies
 * to every view that group references.
 */
public final class FamilyViewGiftReceiverBinding implements ViewBinding {
  @NonNull
  public final FamilyGiftReceiverView rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView nameText;

  /**
   * The order is count, content group, recycler, arrow, avatar, name, empty group. The two Group
   * arguments share a type, so swapping them still compiles.
   */
  public FamilyViewGiftReceiverBinding(@NonNull FamilyGiftReceiverView rootView,
      @NonNull TextView countText, @NonNull Group contentGroup,
      @NonNull RecyclerView giftRecycler, @NonNull ImageView arrowImage,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
      @NonNull Group emptyGroup) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentGroup = contentGroup;
    this.countText = countText;
    this.giftRecycler = giftRecycler;
    this.emptyGroup = emptyGroup;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
