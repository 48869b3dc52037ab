package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.family.view.FamilyDetailManageCenterEntryView;
import os.social.android.family.view.FamilyDetailMoreView;
import os.social.android.family.view.FamilyDetailNestedScrollView;
import os.social.android.family.view.FamilyDetailTitleBar;

/**
 * Family detail screen views.
 */
public abstract class ActivityFamilyDetailBinding extends ViewDataBinding {
  @NonNull
  public final View actionBg;

  @NonNull
  public final FamilyDetailTitleBar titleBar;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final View contentBg;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final ConstraintLayout chatCl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final FamilyDetailMoreView descTv;

  @NonNull
  public final TextView familyTagTv;

  @NonNull
  public final ShapeableImageView idBg;

  @NonNull
  public final TextView tvFamilyNo;

  @NonNull
  public final AppCompatTextView introTv;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final FamilyDetailManageCenterEntryView manageCenterTipsView;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView membersCountTv;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FamilyDetailNestedScrollView nestedScrollView;

  @NonNull
  public final View statusBar;

  public ActivityFamilyDetailBinding(DataBindingComponent _bindingComponent, View _root, View actionBg,
      FamilyDetailTitleBar titleBar, ImageView bgAvatar, View contentBg, View bgBottom,
      ConstraintLayout chatCl, TextView countTv, ShapeableImageView coverIv, FamilyDetailMoreView descTv,
      TextView familyTagTv, ShapeableImageView idBg, TextView tvFamilyNo, AppCompatTextView introTv, TextView joinTv,
      FamilyDetailManageCenterEntryView manageCenterTipsView, RecyclerView rvManager,
      TextView tvManagerTitle, TextView membersCountTv, RecyclerView rvMember, TextView tvMemberTitle,
      TextView tvName, FamilyDetailNestedScrollView nestedScrollView, View statusBar) {
    super(_bindingComponent, _root, 0);
    this.actionBg = actionBg;
    this.titleBar = titleBar;
    this.bgAvatar = bgAvatar;
    this.contentBg = contentBg;
    this.bgBottom = bgBottom;
    this.chatCl = chatCl;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.familyTagTv = familyTagTv;
    this.idBg = idBg;
    this.tvFamilyNo = tvFamilyNo;
    this.introTv = introTv;
    this.joinTv = joinTv;
    this.manageCenterTipsView = manageCenterTipsView;
    this.rvManager = rvManager;
    this.tvManagerTitle = tvManagerTitle;
    this.membersCountTv = membersCountTv;
    this.rvMember = rvMember;
    this.tvMemberTitle = tvMemberTitle;
    this.tvName = tvName;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
  }
}
