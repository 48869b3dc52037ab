package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketEntryView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendAnimationView;
import os.social.android.cylara.view.CylaRaBackgroundView;
import os.social.android.cylara.view.CylaRaBroadcastPlayView;
import os.social.android.cylara.view.CylaRaEditText;
import os.social.android.cylara.view.CylaRaEnterRoomView;
import os.social.android.cylara.view.CylaRaGiftBroadcastPlayView;
import os.social.android.cylara.view.CylaRaLotteryView;
import os.social.android.task.combo_gift.GiftContinueSendView;
import os.social.android.task.treasure_box.TreasureBoxCrownView;
import os.social.android.task.treasure_box.TreasureBoxEntryView;
import os.social.android.widget.ViewStub;

/**
 * Holds typed references to the views of the audio room screen, one field per view with an id.
 * Every field is final, non-null and set exactly once in the constructor, so code using this
 * binding needs no null checks. Nothing here observes data; any view change has to be made through
 * these fields.
 */
public abstract class ActivityCylaRaBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backIV;

  @NonNull
  public final AppCompatTextView coinTV;

  @NonNull
  public final CylaRaBackgroundView roomBackgroundView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final CylaRaBroadcastPlayView broadcastPlayView;

  /**
   * Fragments are placed into this container through a FragmentManager using its id. The field
   * only exposes the hosting view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatTextView onlineCountTV;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final ConstraintLayout giftPanelLayout;

  @NonNull
  public final AppCompatImageView coinIV;

  @NonNull
  public final AppCompatTextView levelTV;

  @NonNull
  public final GiftContinueSendView giftContinueSendView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final CylaRaEnterRoomView enterRoomView;

  @NonNull
  public final FrameLayout lotteryContainer;

  @NonNull
  public final CylaRaGiftBroadcastPlayView giftBroadcastView;

  @NonNull
  public final AppCompatImageView followIV;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout noticeContainer;

  /**
   * These are ConstraintLayout groups. Setting a group's visibility applies it to every view the
   * group references. Changing one of those views directly is overridden by the group on the next
   * layout pass, so toggle them through the group.
   */
  @NonNull
  public final Group basicGroup;

  @NonNull
  public final Group callingGroup;

  @NonNull
  public final ConstraintLayout micSeatLayout;

  @NonNull
  public final CylaRaEditText chatEditText;

  @NonNull
  public final AppCompatImageView giftIV;

  @NonNull
  public final AppCompatImageView helpIV;

  @NonNull
  public final AppCompatImageView hornIV;

  @NonNull
  public final AppCompatImageView cameraIV;

  @NonNull
  public final ShapeableImageView giftAvatarIV;

  @NonNull
  public final AppCompatImageView rankIV;

  @NonNull
  public final AppCompatImageView micIV;

  @NonNull
  public final CylaRaLotteryView lotteryView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView emojiIV;

  @NonNull
  public final AppCompatImageView moreIV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatImageView backgroundIV;

  @NonNull
  public final AppCompatImageView sendIV;

  /**
   * These stubs are the app's own ViewStub type, not android.view.ViewStub, and they are held
   * directly rather than through a ViewStubProxy. Nothing in this class tracks the layouts they
   * inflate.
   */
  @NonNull
  public final ViewStub basicViewStub;

  @NonNull
  public final ViewStub callingViewStub;

  @NonNull
  public final ViewStub acceptViewStub;

  /**
   * Five ShapeableImageView fields and many AppCompatImageView and AppCompatTextView fields share
   * a type. Take care when editing the constructor's parameter list.
   */
  @NonNull
  public final ShapeableImageView avatarIV;

  @NonNull
  public final ShapeableImageView ownerAvatarIV;

  @NonNull
  public final ShapeableImageView guestAvatarIV;

  @NonNull
  public final CylaRaRedPacketEntryView redPacketEntryView;

  @NonNull
  public final CylaRaRedPacketSendAnimationView redPacketAnimView;

  @NonNull
  public final ShapeableImageView seatAvatarIV;

  @NonNull
  public final AppCompatTextView roomNameTV;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatImageView settingIV;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final AppCompatImageView shareIV;

  @NonNull
  public final AppCompatTextView numberTV;

  @NonNull
  public final AppCompatImageView voiceIV;

  @NonNull
  public final TreasureBoxCrownView treasureCrownView;

  @NonNull
  public final TreasureBoxEntryView treasureEntryView;

  @NonNull
  public final AppCompatTextView rankTV;

  @NonNull
  public final AppCompatTextView scoreTV;

  @NonNull
  public final AppCompatTextView tagTV;

  @NonNull
  public final AppCompatTextView priceTV;

  @NonNull
  public final AppCompatTextView timeTV;

  @NonNull
  public final AppCompatTextView sendTV;

  @NonNull
  public final View maskView;

  /**
   * The parameter order must match the order in which the concrete binding passes its views.
   * Swapping two parameters of the same type, such as two AppCompatImageViews or two
   * ShapeableImageViews, still compiles but binds each field to the wrong view. When adding or
   * removing a view, change the field, the parameter and the assignment together.
   */
  public ActivityCylaRaBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView backIV, AppCompatTextView coinTV,
      CylaRaBackgroundView roomBackgroundView, FrameLayout bottomContainer,
      FrameLayout floatContainer, ConstraintLayout bottomBarLayout,
      CylaRaBroadcastPlayView broadcastPlayView, FragmentContainerView fragmentContainer,
      AppCompatTextView onlineCountTV, ConstraintLayout tipsLayout,
      ConstraintLayout giftPanelLayout, AppCompatImageView coinIV, AppCompatTextView levelTV,
      GiftContinueSendView giftContinueSendView, AppCompatImageView closeIV,
      CylaRaEnterRoomView enterRoomView, FrameLayout lotteryContainer,
      CylaRaGiftBroadcastPlayView giftBroadcastView, AppCompatImageView followIV,
      FrameLayout topContainer, FrameLayout noticeContainer, Group basicGroup, Group callingGroup,
      ConstraintLayout micSeatLayout, CylaRaEditText chatEditText, AppCompatImageView giftIV,
      AppCompatImageView helpIV, AppCompatImageView hornIV, AppCompatImageView cameraIV,
      ShapeableImageView giftAvatarIV, AppCompatImageView rankIV, AppCompatImageView micIV,
      CylaRaLotteryView lotteryView, ConstraintLayout rootLayout, AppCompatImageView emojiIV,
      AppCompatImageView moreIV, AppCompatTextView titleTV, AppCompatImageView backgroundIV,
      AppCompatImageView sendIV, ViewStub basicViewStub, ViewStub callingViewStub,
      ViewStub acceptViewStub, ShapeableImageView avatarIV, ShapeableImageView ownerAvatarIV,
      ShapeableImageView guestAvatarIV, CylaRaRedPacketEntryView redPacketEntryView,
      CylaRaRedPacketSendAnimationView redPacketAnimView, ShapeableImageView seatAvatarIV,
      AppCompatTextView roomNameTV, ConstraintLayout inputLayout, RecyclerView messageList,
      AppCompatImageView settingIV, View bottomDividerView, AppCompatImageView shareIV,
      AppCompatTextView numberTV, AppCompatImageView voiceIV,
      TreasureBoxCrownView treasureCrownView, TreasureBoxEntryView treasureEntryView,
      AppCompatTextView rankTV, AppCompatTextView scoreTV, AppCompatTextView tagTV,
      AppCompatTextView priceTV, AppCompatTextView timeTV, AppCompatTextView sendTV,
      View maskView) {
    // The 0 is the count of observable local fields, so no change listeners are registered. The
    // cast to Object picks the ViewDataBinding constructor overload that takes an Object
    // component.
    super((Object) _bindingComponent, _root, 0);
    // Each assignment copies one constructor argument into its field unchanged. A field's value is
    // exactly the view the caller passed in that position.
    this.backIV = backIV;
    this.coinTV = coinTV;
    this.roomBackgroundView = roomBackgroundView;
    this.bottomContainer = bottomContainer;
    this.floatContainer = floatContainer;
    this.bottomBarLayout = bottomBarLayout;
    this.broadcastPlayView = broadcastPlayView;
    this.fragmentContainer = fragmentContainer;
    this.onlineCountTV = onlineCountTV;
    this.tipsLayout = tipsLayout;
    this.giftPanelLayout = giftPanelLayout;
    this.coinIV = coinIV;
    this.levelTV = levelTV;
    this.giftContinueSendView = giftContinueSendView;
    this.closeIV = closeIV;
    this.enterRoomView = enterRoomView;
    this.lotteryContainer = lotteryContainer;
    this.giftBroadcastView = giftBroadcastView;
    this.followIV = followIV;
    this.topContainer = topContainer;
    this.noticeContainer = noticeContainer;
    this.basicGroup = basicGroup;
    this.callingGroup = callingGroup;
    this.micSeatLayout = micSeatLayout;
    this.chatEditText = chatEditText;
    this.giftIV = giftIV;
    this.helpIV = helpIV;
    this.hornIV = hornIV;
    this.cameraIV = cameraIV;
    this.giftAvatarIV = giftAvatarIV;
    this.rankIV = rankIV;
    this.micIV = micIV;
    this.lotteryView = lotteryView;
    this.rootLayout = rootLayout;
    this.emojiIV = emojiIV;
    this.moreIV = moreIV;
    this.titleTV = titleTV;
    this.backgroundIV = backgroundIV;
    this.sendIV = sendIV;
    this.basicViewStub = basicViewStub;
    this.callingViewStub = callingViewStub;
    this.acceptViewStub = acceptViewStub;
    this.avatarIV = avatarIV;
    this.ownerAvatarIV = ownerAvatarIV;
    this.guestAvatarIV = guestAvatarIV;
    this.redPacketEntryView = redPacketEntryView;
    this.redPacketAnimView = redPacketAnimView;
    this.seatAvatarIV = seatAvatarIV;
    this.roomNameTV = roomNameTV;
    this.inputLayout = inputLayout;
    this.messageList = messageList;
    this.settingIV = settingIV;
    this.bottomDividerView = bottomDividerView;
    this.shareIV = shareIV;
    this.numberTV = numberTV;
    this.voiceIV = voiceIV;
    this.treasureCrownView = treasureCrownView;
    this.treasureEntryView = treasureEntryView;
    this.rankTV = rankTV;
    this.scoreTV = scoreTV;
    this.tagTV = tagTV;
    this.priceTV = priceTV;
    this.timeTV = timeTV;
    this.sendTV = sendTV;
    this.maskView = maskView;
  }

}
