/*
 * Declares the view references of a large room screen layout as final public fields. All of them
 * are filled once by the constructor from views that a concrete subclass has already mapped.
 * Besides plain widgets, it holds app-specific custom views, ConstraintLayout groups, a fragment
 * container, a RecyclerView and three of the app's own ViewStub widgets. No binding variables are
 * declared, and the superclass is told to observe zero fields, so the class is only a typed set of
 * view handles.
 */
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
 * Being abstract, it cannot be created directly. Callers obtain a concrete subclass, whose
 * constructor must pass the views in exactly this parameter order.
 */
public abstract class ActivityCylaRaBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView adminIV;

  @NonNull
  public final AppCompatTextView adminTV;

  /**
   * A custom view from the cylara view package, stored like the plain widgets with no extra setup
   * here.
   */
  @NonNull
  public final CylaRaBackgroundView backgroundView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bannerContainer2;

  @NonNull
  public final ConstraintLayout bottomCL;

  @NonNull
  public final CylaRaBroadcastPlayView broadcastBV;

  /**
   * A FragmentContainerView only hosts a fragment. Placing or replacing that fragment is done
   * through a FragmentManager using the container's id, not through this field.
   */
  @NonNull
  public final FragmentContainerView chatFCV;

  @NonNull
  public final AppCompatTextView chatIV;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ConstraintLayout clRoomInfo;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatTextView closeTV;

  @NonNull
  public final GiftContinueSendView continueSendButtonOnRoom;

  @NonNull
  public final AppCompatImageView emojiIV;

  @NonNull
  public final CylaRaEnterRoomView enterRoomView;

  /**
   * FrameLayout draws children in the order they are added, so later children appear above earlier
   * ones.
   */
  @NonNull
  public final FrameLayout giftAnimationFL;

  @NonNull
  public final CylaRaGiftBroadcastPlayView giftBroadcastPV;

  @NonNull
  public final AppCompatImageView giftIV;

  @NonNull
  public final FrameLayout giftSpreadFL;

  @NonNull
  public final FrameLayout giftVisualFL;

  /**
   * A ConstraintLayout Group has no drawing of its own. Setting its visibility or elevation
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupExpand;

  /**
   * Same kind of Group: changing it changes all the views it references. Hiding one of those views
   * directly can therefore be overridden when the group is updated.
   */
  @NonNull
  public final Group groupSwitchType;

  @NonNull
  public final ConstraintLayout micSeatLayout;

  /**
   * Held as the custom CylaRaEditText type, so callers can use that class's methods without a
   * cast.
   */
  @NonNull
  public final CylaRaEditText inputET;

  @NonNull
  public final AppCompatImageView ivGameFollow;

  @NonNull
  public final AppCompatImageView ivMicMore;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivRoomFollowing;

  /**
   * ShapeableImageView clips its image to the shape appearance set on it, so corner shape changes
   * are made on the view rather than on the image.
   */
  @NonNull
  public final ShapeableImageView ivRoomType;

  @NonNull
  public final AppCompatImageView ivRoomTypeSwitch;

  @NonNull
  public final AppCompatImageView ivSeat;

  @NonNull
  public final CylaRaLotteryView lotteryLV;

  @NonNull
  public final ConstraintLayout menuCL;

  @NonNull
  public final AppCompatImageView menuIV;

  @NonNull
  public final AppCompatImageView messageIV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatImageView micIV;

  @NonNull
  public final AppCompatImageView moreIV;

  /**
   * This field and the next two use the app's own ViewStub widget class, not
   * android.view.ViewStub. They are held directly rather than through a ViewStubProxy, so
   * inflating them is done through that widget's own methods.
   */
  @NonNull
  public final ViewStub pkGuideViewStub;

  @NonNull
  public final ViewStub pkMicBgViewStub;

  @NonNull
  public final ViewStub pkViewStub;

  /**
   * rank1IV to rank3IV are three separate fields of the same type, so code that fills them must
   * address each one by name.
   */
  @NonNull
  public final ShapeableImageView rank1IV;

  @NonNull
  public final ShapeableImageView rank2IV;

  @NonNull
  public final ShapeableImageView rank3IV;

  @NonNull
  public final CylaRaRedPacketEntryView redPacketEntryView;

  @NonNull
  public final CylaRaRedPacketSendAnimationView redPacketSendAnimationView;

  @NonNull
  public final ShapeableImageView roomCoverIV;

  @NonNull
  public final AppCompatTextView roomNameTV;

  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * A RecyclerView lays out nothing until an adapter and a layout manager are set on it, and
   * neither is set here.
   */
  @NonNull
  public final RecyclerView rvMic;

  @NonNull
  public final AppCompatImageView sendIV;

  /**
   * Held as a plain View, so only generic View methods such as layout params and visibility apply
   * without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatImageView switchToFloatIV;

  @NonNull
  public final AppCompatTextView switchToFloatTV;

  @NonNull
  public final AppCompatImageView topShareIv;

  @NonNull
  public final TreasureBoxCrownView treasureBoxCrownView;

  @NonNull
  public final TreasureBoxEntryView treasureBoxEntryView;

  @NonNull
  public final AppCompatTextView tvBulletin;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvOnlineCount;

  @NonNull
  public final AppCompatTextView tvHot;

  @NonNull
  public final AppCompatTextView tvRoomID;

  @NonNull
  public final AppCompatTextView messageUnreadTV;

  /**
   * A plain View like statusBar. Its appearance comes from the layout, not from this class.
   */
  @NonNull
  public final View viewLine;

  public ActivityCylaRaBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView adminIV, AppCompatTextView adminTV,
      CylaRaBackgroundView backgroundView, FrameLayout bannerContainer,
      FrameLayout bannerContainer2, ConstraintLayout bottomCL,
      CylaRaBroadcastPlayView broadcastBV, FragmentContainerView chatFCV,
      AppCompatTextView chatIV, ConstraintLayout clRank,
      ConstraintLayout clRoomInfo, AppCompatImageView closeIV, AppCompatTextView closeTV,
      GiftContinueSendView continueSendButtonOnRoom, AppCompatImageView emojiIV,
      CylaRaEnterRoomView enterRoomView, FrameLayout giftAnimationFL,
      CylaRaGiftBroadcastPlayView giftBroadcastPV, AppCompatImageView giftIV,
      FrameLayout giftSpreadFL, FrameLayout giftVisualFL, Group groupExpand, Group groupSwitchType,
      ConstraintLayout micSeatLayout, CylaRaEditText inputET, AppCompatImageView ivGameFollow,
      AppCompatImageView ivMicMore, AppCompatImageView ivRank, AppCompatImageView ivRoomFollowing,
      ShapeableImageView ivRoomType, AppCompatImageView ivRoomTypeSwitch, AppCompatImageView ivSeat,
      CylaRaLotteryView lotteryLV, ConstraintLayout menuCL, AppCompatImageView menuIV,
      AppCompatImageView messageIV, AppCompatTextView titleTV, AppCompatImageView micIV,
      AppCompatImageView moreIV, ViewStub pkGuideViewStub, ViewStub pkMicBgViewStub,
      ViewStub pkViewStub, ShapeableImageView rank1IV, ShapeableImageView rank2IV,
      ShapeableImageView rank3IV, CylaRaRedPacketEntryView redPacketEntryView,
      CylaRaRedPacketSendAnimationView redPacketSendAnimationView, ShapeableImageView roomCoverIV,
      AppCompatTextView roomNameTV, ConstraintLayout inputLayout, RecyclerView rvMic,
      AppCompatImageView sendIV, View statusBar, AppCompatImageView switchToFloatIV,
      AppCompatTextView switchToFloatTV, AppCompatImageView topShareIv,
      TreasureBoxCrownView treasureBoxCrownView, TreasureBoxEntryView treasureBoxEntryView,
      AppCompatTextView tvBulletin, AppCompatTextView tvCountry, AppCompatTextView tvOnlineCount,
      AppCompatTextView tvHot, AppCompatTextView tvRoomID, AppCompatTextView messageUnreadTV,
      View viewLine) {
    // The count of zero tells ViewDataBinding there are no local observable fields, so field
    // change callbacks never apply to this layout.
    super((Object) _bindingComponent, _root, 0);
    this.adminIV = adminIV;
    this.adminTV = adminTV;
    this.backgroundView = backgroundView;
    this.bannerContainer = bannerContainer;
    this.bannerContainer2 = bannerContainer2;
    this.bottomCL = bottomCL;
    this.broadcastBV = broadcastBV;
    this.chatFCV = chatFCV;
    this.chatIV = chatIV;
    this.clRank = clRank;
    this.clRoomInfo = clRoomInfo;
    this.closeIV = closeIV;
    this.closeTV = closeTV;
    this.continueSendButtonOnRoom = continueSendButtonOnRoom;
    this.emojiIV = emojiIV;
    this.enterRoomView = enterRoomView;
    this.giftAnimationFL = giftAnimationFL;
    this.giftBroadcastPV = giftBroadcastPV;
    this.giftIV = giftIV;
    this.giftSpreadFL = giftSpreadFL;
    this.giftVisualFL = giftVisualFL;
    this.groupExpand = groupExpand;
    this.groupSwitchType = groupSwitchType;
    this.micSeatLayout = micSeatLayout;
    this.inputET = inputET;
    this.ivGameFollow = ivGameFollow;
    this.ivMicMore = ivMicMore;
    this.ivRank = ivRank;
    this.ivRoomFollowing = ivRoomFollowing;
    this.ivRoomType = ivRoomType;
    this.ivRoomTypeSwitch = ivRoomTypeSwitch;
    this.ivSeat = ivSeat;
    this.lotteryLV = lotteryLV;
    this.menuCL = menuCL;
    this.menuIV = menuIV;
    this.messageIV = messageIV;
    this.titleTV = titleTV;
    this.micIV = micIV;
    this.moreIV = moreIV;
    this.pkGuideViewStub = pkGuideViewStub;
    this.pkMicBgViewStub = pkMicBgViewStub;
    this.pkViewStub = pkViewStub;
    this.rank1IV = rank1IV;
    this.rank2IV = rank2IV;
    this.rank3IV = rank3IV;
    this.redPacketEntryView = redPacketEntryView;
    this.redPacketSendAnimationView = redPacketSendAnimationView;
    this.roomCoverIV = roomCoverIV;
    this.roomNameTV = roomNameTV;
    this.inputLayout = inputLayout;
    this.rvMic = rvMic;
    this.sendIV = sendIV;
    this.statusBar = statusBar;
    this.switchToFloatIV = switchToFloatIV;
    this.switchToFloatTV = switchToFloatTV;
    this.topShareIv = topShareIv;
    this.treasureBoxCrownView = treasureBoxCrownView;
    this.treasureBoxEntryView = treasureBoxEntryView;
    this.tvBulletin = tvBulletin;
    this.tvCountry = tvCountry;
    this.tvOnlineCount = tvOnlineCount;
    this.tvHot = tvHot;
    this.tvRoomID = tvRoomID;
    this.messageUnreadTV = messageUnreadTV;
    this.viewLine = viewLine;
  }

}
