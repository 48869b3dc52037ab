/*
 * Keeps typed references to the family detail screen's views, from the background layers and title
 * bar through the manager and member lists to the scroll container. The class is abstract and has
 * only this constructor, so a subclass must supply every view in parameter order. Each view is
 * stored once in a final field and never reassigned.
 */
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
  public final TextView tvScale;

  @NonNull
  public final ShapeableImageView ivBgTop;

  @NonNull
  public final FamilyDetailMoreView descTv;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ShapeableImageView ivBgCenter;

  @NonNull
  public final TextView tvFamilyNo;

  @NonNull
  public final AppCompatTextView inviteTv;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final FamilyDetailManageCenterEntryView ivBadge;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView tvMember;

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

  /**
   * The parameter order is the contract with the subclass. Same-typed neighbours such as
   * tvManagerTitle, tvMember and tvMemberTitle, or rvManager and rvMember, can be swapped without
   * a compile error and then point at the wrong views.
   */
  public ActivityFamilyDetailBinding(DataBindingComponent _bindingComponent, View _root, View actionBg,
      FamilyDetailTitleBar titleBar, ImageView bgAvatar, View contentBg, View bgBottom,
      ConstraintLayout chatCl, TextView tvScale, ShapeableImageView ivBgTop, FamilyDetailMoreView descTv,
      TextView tvCountry, ShapeableImageView ivBgCenter, TextView tvFamilyNo, AppCompatTextView inviteTv, TextView joinTv,
      FamilyDetailManageCenterEntryView ivBadge, RecyclerView rvManager,
      TextView tvManagerTitle, TextView tvMember, RecyclerView rvMember, TextView tvMemberTitle,
      TextView tvName, FamilyDetailNestedScrollView nestedScrollView, View statusBar) {
    // With no cast, this resolves to the base overload typed DataBindingComponent rather than
    // Object. The 0 local fields mean nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.actionBg = actionBg;
    this.titleBar = titleBar;
    this.bgAvatar = bgAvatar;
    this.contentBg = contentBg;
    this.bgBottom = bgBottom;
    this.chatCl = chatCl;
    this.tvScale = tvScale;
    this.ivBgTop = ivBgTop;
    this.descTv = descTv;
    this.tvCountry = tvCountry;
    this.ivBgCenter = ivBgCenter;
    this.tvFamilyNo = tvFamilyNo;
    // inviteTv is an AppCompatTextView while joinTv is a plain TextView, so only inviteTv can be
    // passed where an AppCompat text view type is required.
    this.inviteTv = inviteTv;
    this.joinTv = joinTv;
    this.ivBadge = ivBadge;
    this.rvManager = rvManager;
    this.tvManagerTitle = tvManagerTitle;
    this.tvMember = tvMember;
    this.rvMember = rvMember;
    this.tvMemberTitle = tvMemberTitle;
    this.tvName = tvName;
    this.nestedScrollView = nestedScrollView;
    this.statusBar = statusBar;
  }
}
