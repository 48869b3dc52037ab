package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.gift.ui.FamilyGiftBroadcastPlayView;
import os.social.android.family.gift.ui.FamilyGradientMaskImageView;
import os.social.android.family.view.FamilyChatEditText;
import os.social.android.family.view.FamilyChatRecyclerView;
import os.social.android.family.view.FamilyChatTitleBar;
import os.social.android.family.view.FamilyChatView;
import os.social.android.family.view.FamilyEnterRoomView;
import os.social.android.family.view.FamilyFloatNotifyView;
import os.social.android.family.view.FamilyTopToastView;
import os.social.android.widget.AudioRecordButton;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Holds direct references to the views of the family chat screen. getRoot returns the
 * FamilyChatView, so callers attach rootView and not any child of it.
 */
public final class FamilyViewChatBinding implements ViewBinding {
  @NonNull
  public final FamilyChatView rootView;

  @NonNull
  public final FamilyTopToastView topToastView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final FamilyChatEditText chatEditText;

  @NonNull
  public final AudioRecordButton recordButton;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FamilyChatRecyclerView chatRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FamilyEnterRoomView enterRoomView;

  @NonNull
  public final FamilyFloatNotifyView floatNotifyView;

  @NonNull
  public final FamilyGiftBroadcastPlayView giftBroadcastView;

  @NonNull
  public final FamilyGradientMaskImageView gradientMaskImage;

  @NonNull
  public final FamilyChatTitleBar titleBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View statusView;

  /**
   * Arguments are positional and come in a different order from the fields. Several share a type
   * (five ImageView, two plain View), so swapping two of them still compiles and silently binds
   * the wrong view.
   */
  public FamilyViewChatBinding(@NonNull FamilyChatView rootView,
      @NonNull FamilyChatTitleBar titleBar, @NonNull AudioRecordButton recordButton,
      @NonNull ImageView giftImage, @NonNull FamilyChatRecyclerView chatRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView emojiImage,
      @NonNull FamilyEnterRoomView enterRoomView, @NonNull FamilyFloatNotifyView floatNotifyView,
      @NonNull FamilyGiftBroadcastPlayView giftBroadcastView, @NonNull ImageView micImage,
      @NonNull FamilyGradientMaskImageView gradientMaskImage, @NonNull ImageView moreImage,
      @NonNull FamilyChatEditText chatEditText, @NonNull ConstraintLayout inputLayout,
      @NonNull FrameLayout contentFrame, @NonNull ImageView backgroundImage,
      @NonNull View dividerView, @NonNull View statusView,
      @NonNull FamilyTopToastView topToastView) {
    // Every field is final and assigned only here, so a binding never switches to another view
    // after construction.
    this.rootView = rootView;
    this.topToastView = topToastView;
    this.contentFrame = contentFrame;
    this.giftImage = giftImage;
    this.emojiImage = emojiImage;
    this.micImage = micImage;
    this.chatEditText = chatEditText;
    this.recordButton = recordButton;
    this.moreImage = moreImage;
    this.inputLayout = inputLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.refreshLayout = refreshLayout;
    this.enterRoomView = enterRoomView;
    this.floatNotifyView = floatNotifyView;
    this.giftBroadcastView = giftBroadcastView;
    this.gradientMaskImage = gradientMaskImage;
    this.titleBar = titleBar;
    this.backgroundImage = backgroundImage;
    this.dividerView = dividerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the same instance as the rootView field; no lookup happens on each call.
    return rootView;
  }
}
