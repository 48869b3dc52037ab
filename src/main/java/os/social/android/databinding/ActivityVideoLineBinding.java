/*
 * Declares the video-call screen binding as a list of 27 final, non-null view references. These
 * include ImageViews, TextViews, FrameLayouts, a CardView, a RoundedShadowLayout, several custom
 * widgets and six ViewStubProxy fields. The constructor hands the binding component and root to
 * ViewDataBinding with no observed fields, then copies each argument into its field of the same
 * name. No data is bound here; callers reach the views through these fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.giftknapsack.view.GiftBroadcastPlayView;
import os.social.android.line.view.SopFaceWainingView;
import os.social.android.widget.FreeCallPromptView;
import os.social.android.widget.RoundedShadowLayout;
import os.social.android.widget.VideoCallBeneficiaryHintView;

/**
 * Base type for the video call screen. Six fields (acceptVS, basicTopInfoVS, basicVS, callingVS,
 * insufficientBalanceVS, livingVS) are ViewStubProxy. Their views exist only after the stub is inflated,
 * so reach them through the proxy rather than assume they are present.
 */
public abstract class ActivityVideoLineBinding extends ViewDataBinding {

  /**
   * The proxy object itself is always present. Check isInflated before use, because getRoot stays
   * null until the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy callingVS;
  @NonNull
  public final AppCompatImageView closeIV;
  @NonNull
  public final ViewStubProxy insufficientBalanceVS;
  @NonNull
  public final ImageView ivCallBg;
  @NonNull
  public final ShapeableImageView blurRemoteIV;
  @NonNull
  public final ImageView menuIV;
  @NonNull
  public final ShapeableImageView blurLocalIV;
  @NonNull
  public final FrameLayout fullscreenMaskContainer;
  @NonNull
  public final FrameLayout remoteFL;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final SopFaceWainingView sopFaceWainingView;
  @NonNull
  public final ImageView switchFloatWindowIV;
  @NonNull
  public final TextView durationTV;
  @NonNull
  public final ViewStubProxy livingVS;
  @NonNull
  public final GiftBroadcastPlayView giftBroadcastPV;
  @NonNull
  public final TextView nicknameTV;
  @NonNull
  public final View punishMaskV;
  @NonNull
  public final VideoCallBeneficiaryHintView beneficiaryTv;
  @NonNull
  public final RoundedShadowLayout remoteCL;
  @NonNull
  public final View statusBar;
  @NonNull
  public final ViewStubProxy basicVS;
  @NonNull
  public final TextView tipsTV;
  @NonNull
  public final AppCompatTextView tvConfig;
  @NonNull
  public final ViewStubProxy acceptVS;
  @NonNull
  public final CardView localCV;
  @NonNull
  public final FreeCallPromptView freeCardView;
  @NonNull
  public final ViewStubProxy basicTopInfoVS;

  /**
   * The parameter order differs from the field declaration order. Each argument is stored in the
   * field of the same name, so a subclass must match this signature position by position. Many
   * parameters share a type such as TextView, ImageView or ViewStubProxy, so a misplaced view
   * would still compile.
   */
  public ActivityVideoLineBinding(DataBindingComponent bindingComponent, View root_,
      ViewStubProxy acceptVS, ImageView ivCallBg, ViewStubProxy basicTopInfoVS, ViewStubProxy basicVS,
      VideoCallBeneficiaryHintView beneficiaryTv, ShapeableImageView blurLocalIV,
      ShapeableImageView blurRemoteIV, ViewStubProxy callingVS, AppCompatImageView closeIV,
      TextView durationTV, FreeCallPromptView freeCardView, FrameLayout fullscreenMaskContainer,
      GiftBroadcastPlayView giftBroadcastPV, ViewStubProxy insufficientBalanceVS, ViewStubProxy livingVS,
      CardView localCV, TextView tvTime, ImageView menuIV, TextView nicknameTV, View punishMaskV,
      RoundedShadowLayout remoteCL, FrameLayout remoteFL, SopFaceWainingView sopFaceWainingView,
      View statusBar, ImageView switchFloatWindowIV, TextView tipsTV, AppCompatTextView tvConfig) {
    // A local field count of 0 means no observable data is tracked, so no field change can trigger
    // a rebind.
    super((Object) bindingComponent, root_, 0);
    // All 27 references are assigned exactly once here and stay fixed afterwards, because every
    // field is final.
    this.acceptVS = acceptVS;
    this.ivCallBg = ivCallBg;
    this.basicTopInfoVS = basicTopInfoVS;
    this.basicVS = basicVS;
    this.beneficiaryTv = beneficiaryTv;
    this.blurLocalIV = blurLocalIV;
    this.blurRemoteIV = blurRemoteIV;
    this.callingVS = callingVS;
    this.closeIV = closeIV;
    this.durationTV = durationTV;
    this.freeCardView = freeCardView;
    this.fullscreenMaskContainer = fullscreenMaskContainer;
    this.giftBroadcastPV = giftBroadcastPV;
    this.insufficientBalanceVS = insufficientBalanceVS;
    this.livingVS = livingVS;
    this.localCV = localCV;
    this.tvTime = tvTime;
    this.menuIV = menuIV;
    this.nicknameTV = nicknameTV;
    this.punishMaskV = punishMaskV;
    this.remoteCL = remoteCL;
    this.remoteFL = remoteFL;
    this.sopFaceWainingView = sopFaceWainingView;
    this.statusBar = statusBar;
    this.switchFloatWindowIV = switchFloatWindowIV;
    this.tipsTV = tipsTV;
    this.tvConfig = tvConfig;
  }
}
