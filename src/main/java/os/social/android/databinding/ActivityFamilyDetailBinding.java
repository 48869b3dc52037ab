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
  public final FamilyDetailTitleBar appBar;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final View contentBg;

  @NonNull
  public final View bottomView;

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
  public final TextView idTv;

  @NonNull
  public final AppCompatTextView introTv;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final FamilyDetailManageCenterEntryView manageCenterTipsView;

  @NonNull
  public final RecyclerView managersRv;

  @NonNull
  public final TextView managersTitleTv;

  @NonNull
  public final TextView membersCountTv;

  @NonNull
  public final RecyclerView membersRv;

  @NonNull
  public final TextView membersTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final FamilyDetailNestedScrollView nestedScrollView;

  @NonNull
  public final View statusBar;

  public ActivityFamilyDetailBinding(DataBindingComponent _bindingComponent, View _root, View actionBg,
      FamilyDetailTitleBar appBar, ImageView bgAvatar, View contentBg, View bottomView,
      ConstraintLayout chatCl, TextView countTv, ShapeableImageView coverIv, FamilyDetailMoreView descTv,
      TextView familyTagTv, ShapeableImageView idBg, TextView idTv, AppCompatTextView introTv, TextView joinTv,
      FamilyDetailManageCenterEntryView manageCenterTipsView, RecyclerView managersRv,
      TextView managersTitleTv, TextView membersCountTv, RecyclerView membersRv, TextView membersTitleTv,
      TextView nameTv, FamilyDetailNestedScrollView nestedScrollView, View statusBar) {
    super(_bindingComponent, _root, 0);
    this.actionBg = actionBg;
    this.appBar = appBar;
    this.bgAvatar = bgAvatar;
    this.contentBg = contentBg;
    this.bottomView = bottomView;
    this.chatCl = chatCl;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.descTv = descTv;
    this.familyTagTv = familyTagTv;
    this.idBg = idBg;
    this.idTv = idTv;
    this.introTv = introTv;
    this.joinTv = joinTv;
    this.manageCenterTipsView = manageCenterTipsView;
    this.managersRv = managersRv;
    this.managersTitleTv = managersTitleTv;
    this.membersCountTv = membersCountTv;
    this.membersRv = membersRv;
    this.membersTitleTv = membersTitleTv;
    this.nameTv = nameTv;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
  }
}
