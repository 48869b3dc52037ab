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
 * Base type for the video call screen. Six fields (stubTop, stubRemote, stubLocal, stubBottom,
 * stubGift, stubFaceWarning) are ViewStubProxy. Their views exist only after the stub is inflated,
 * so reach them through the proxy rather than assume they are present.
 */
public abstract class ActivityVideoLineBinding extends ViewDataBinding {

  @NonNull
  public final ViewStubProxy stubBottom;
  @NonNull
  public final AppCompatImageView ivMute;
  @NonNull
  public final ViewStubProxy stubGift;
  @NonNull
  public final ImageView ivCallBg;
  @NonNull
  public final ShapeableImageView ivAuthAvatar;
  @NonNull
  public final ImageView ivHangup;
  @NonNull
  public final ShapeableImageView ivAvatar;
  @NonNull
  public final FrameLayout flPreview;
  @NonNull
  public final FrameLayout flOverlay;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final SopFaceWainingView faceWarningView;
  @NonNull
  public final ImageView ivFlag;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final ViewStubProxy stubFaceWarning;
  @NonNull
  public final GiftBroadcastPlayView giftPlayView;
  @NonNull
  public final TextView tvState;
  @NonNull
  public final View vMask;
  @NonNull
  public final VideoCallBeneficiaryHintView hintBeneficiary;
  @NonNull
  public final RoundedShadowLayout shadowLayout;
  @NonNull
  public final View vDivider;
  @NonNull
  public final ViewStubProxy stubLocal;
  @NonNull
  public final TextView tvTimer;
  @NonNull
  public final AppCompatTextView tvHintText;
  @NonNull
  public final ViewStubProxy stubTop;
  @NonNull
  public final CardView cardSmall;
  @NonNull
  public final FreeCallPromptView promptFreeCall;
  @NonNull
  public final ViewStubProxy stubRemote;

  /**
   * Twenty-seven views arrive in an order that differs from the field declarations. Each parameter
   * is matched by name in the assignments below, so adding a view means changing both the
   * signature and the assignments.
   */
  public ActivityVideoLineBinding(DataBindingComponent bindingComponent, View root_,
      ViewStubProxy stubTop, ImageView ivCallBg, ViewStubProxy stubRemote, ViewStubProxy stubLocal,
      VideoCallBeneficiaryHintView hintBeneficiary, ShapeableImageView ivAvatar,
      ShapeableImageView ivAuthAvatar, ViewStubProxy stubBottom, AppCompatImageView ivMute,
      TextView tvName, FreeCallPromptView promptFreeCall, FrameLayout flPreview,
      GiftBroadcastPlayView giftPlayView, ViewStubProxy stubGift, ViewStubProxy stubFaceWarning,
      CardView cardSmall, TextView tvTime, ImageView ivHangup, TextView tvState, View vMask,
      RoundedShadowLayout shadowLayout, FrameLayout flOverlay, SopFaceWainingView faceWarningView,
      View vDivider, ImageView ivFlag, TextView tvTimer, AppCompatTextView tvHintText) {
    // Zero local fields means nothing observable is watched, so changes to objects shown in these
    // views never trigger a rebind on their own.
    super((Object) bindingComponent, root_, 0);
    this.stubTop = stubTop;
    this.ivCallBg = ivCallBg;
    this.stubRemote = stubRemote;
    this.stubLocal = stubLocal;
    this.hintBeneficiary = hintBeneficiary;
    this.ivAvatar = ivAvatar;
    this.ivAuthAvatar = ivAuthAvatar;
    this.stubBottom = stubBottom;
    this.ivMute = ivMute;
    this.tvName = tvName;
    this.promptFreeCall = promptFreeCall;
    this.flPreview = flPreview;
    this.giftPlayView = giftPlayView;
    this.stubGift = stubGift;
    this.stubFaceWarning = stubFaceWarning;
    this.cardSmall = cardSmall;
    this.tvTime = tvTime;
    this.ivHangup = ivHangup;
    this.tvState = tvState;
    this.vMask = vMask;
    this.shadowLayout = shadowLayout;
    this.flOverlay = flOverlay;
    this.faceWarningView = faceWarningView;
    this.vDivider = vDivider;
    this.ivFlag = ivFlag;
    this.tvTimer = tvTimer;
    this.tvHintText = tvHintText;
  }
}
