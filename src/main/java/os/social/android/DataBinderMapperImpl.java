package os.social.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.social.android.account.view.LoginGradientMaskImageView;
import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.chat.view.ChatView;
import os.social.android.chat.view.MsgFreeCardCountDownTextView;
import os.social.android.common.view.EmptyListView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketOpenAnimationView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;
import os.social.android.cylara.view.CylaRaBottomTipsPlayView;
import os.social.android.cylara.view.CylaRaChatRecyclerView;
import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventPageView;
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;
import os.social.android.cylara.view.CylaRaLotteryNumberView;
import os.social.android.cylara.view.CylaRaMentionNotifyView;
import os.social.android.databinding.ActivityApplicantsListBindingImpl;
import os.social.android.databinding.ActivityAudioLineBindingImpl;
import os.social.android.databinding.ActivityBrowserBindingImpl;
import os.social.android.databinding.ActivityChatBindingImpl;
import os.social.android.databinding.ActivityChatRemarkBindingImpl;
import os.social.android.databinding.ActivityChatSettingBindingImpl;
import os.social.android.databinding.ActivityCylaRaBindingImpl;
import os.social.android.databinding.ActivityCylaRaCreateBindingImpl;
import os.social.android.databinding.ActivityCylaRaEditAnnouncementBindingImpl;
import os.social.android.databinding.ActivityCylaRaEditNameBindingImpl;
import os.social.android.databinding.ActivityCylaRaPunishListBindingImpl;
import os.social.android.databinding.ActivityCylaRaSearchBindingImpl;
import os.social.android.databinding.ActivityCylaRaSettingBindingImpl;
import os.social.android.databinding.ActivityFamilyCreateBindingImpl;
import os.social.android.databinding.ActivityFamilyDetailBindingImpl;
import os.social.android.databinding.ActivityFamilyHallBindingImpl;
import os.social.android.databinding.ActivityFamilyRelationsBindingImpl;
import os.social.android.databinding.ActivityFumiShowPreviewBindingImpl;
import os.social.android.databinding.ActivityImageCropBindingImpl;
import os.social.android.databinding.ActivityLoginBindingImpl;
import os.social.android.databinding.ActivityMainBindingImpl;
import os.social.android.databinding.ActivityPhoneLoginBindingImpl;
import os.social.android.databinding.ActivityPhoneLoginVerifyBindingImpl;
import os.social.android.databinding.ActivityPicturePreviewBindingImpl;
import os.social.android.databinding.ActivityPlaylistManagerBindingImpl;
import os.social.android.databinding.ActivityPlaylistMusicManagerBindingImpl;
import os.social.android.databinding.ActivityProfileBindingImpl;
import os.social.android.databinding.ActivityProfileEditBindingImpl;
import os.social.android.databinding.ActivityProfileEditIntroductionBindingImpl;
import os.social.android.databinding.ActivityProfileEditNicknameBindingImpl;
import os.social.android.databinding.ActivityProfileMineBindingImpl;
import os.social.android.databinding.ActivityRechargeBindingImpl;
import os.social.android.databinding.ActivityRegisterMineInfoBindingImpl;
import os.social.android.databinding.ActivityRelationsBindingImpl;
import os.social.android.databinding.ActivitySettingAboutBindingImpl;
import os.social.android.databinding.ActivitySettingAccountSecurityBindingImpl;
import os.social.android.databinding.ActivitySettingBindingImpl;
import os.social.android.databinding.ActivitySettingBlackListBindingImpl;
import os.social.android.databinding.ActivitySettingIdentityBindingImpl;
import os.social.android.databinding.ActivitySettingIdentityResultBindingImpl;
import os.social.android.databinding.ActivitySettingLanguageBindingImpl;
import os.social.android.databinding.ActivitySettingNoticeBindingImpl;
import os.social.android.databinding.ActivitySettingOutfitBindingImpl;
import os.social.android.databinding.ActivityTranslucentBindingImpl;
import os.social.android.databinding.ActivityVideoLineBindingImpl;
import os.social.android.databinding.ActivityVideoShowEditBindingImpl;
import os.social.android.databinding.ActivityVoiceRecordBindingImpl;
import os.social.android.databinding.ChatItemMessageAudioReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageAudioSentBindingImpl;
import os.social.android.databinding.ChatItemMessageEnchantingTextReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageFamilyInviteReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageFamilyInviteSentBindingImpl;
import os.social.android.databinding.ChatItemMessageFreeCard1BindingImpl;
import os.social.android.databinding.ChatItemMessageFreeCardBindingImpl;
import os.social.android.databinding.ChatItemMessageGiftReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageGiftSentBindingImpl;
import os.social.android.databinding.ChatItemMessageImageReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageImageSentBindingImpl;
import os.social.android.databinding.ChatItemMessageLineRecordReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageLineRecordSentBindingImpl;
import os.social.android.databinding.ChatItemMessageRechargeTipsBindingImpl;
import os.social.android.databinding.ChatItemMessageRedPacketTextReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageRoomInviteReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageRoomInviteSentBindingImpl;
import os.social.android.databinding.ChatItemMessageSystemTipsBindingImpl;
import os.social.android.databinding.ChatItemMessageTemplateAReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageTextReceivedBindingImpl;
import os.social.android.databinding.ChatItemMessageTextSentBindingImpl;
import os.social.android.databinding.ChatItemMessageTipsBindingImpl;
import os.social.android.databinding.ChatItemMessageUserInfoBindingImpl;
import os.social.android.databinding.ChatItemSweetRuleBindingImpl;
import os.social.android.databinding.CylaRaActivityMyCustomEventBindingImpl;
import os.social.android.databinding.CylaRaBackgroundItemBindingImpl;
import os.social.android.databinding.CylaRaDialogCustomEventBindingImpl;
import os.social.android.databinding.CylaRaDialogPkStartConfigBindingImpl;
import os.social.android.databinding.CylaRaDialogRedPacketBindingImpl;
import os.social.android.databinding.CylaRaDialogRedPacketListBindingImpl;
import os.social.android.databinding.CylaRaDialogRedPacketResultBindingImpl;
import os.social.android.databinding.CylaRaDialogRedPacketSendBindingImpl;
import os.social.android.databinding.CylaRaDialogTabViewBindingImpl;
import os.social.android.databinding.CylaRaFragmentCustomEventPageBindingImpl;
import os.social.android.databinding.CylaRaFragmentCustomEventRoomBindingImpl;
import os.social.android.databinding.CylaRaGameRoomBannerBindingImpl;
import os.social.android.databinding.CylaRaGiftBoardItemMicUserBindingImpl;
import os.social.android.databinding.CylaRaHistoryItemBindingImpl;
import os.social.android.databinding.CylaRaItemBannerBindingImpl;
import os.social.android.databinding.CylaRaItemBindingImpl;
import os.social.android.databinding.CylaRaItemBreakRoomBindingImpl;
import os.social.android.databinding.CylaRaItemChatBroadcastBindingImpl;
import os.social.android.databinding.CylaRaItemChatEmojiBindingImpl;
import os.social.android.databinding.CylaRaItemChatGiftBindingImpl;
import os.social.android.databinding.CylaRaItemChatGiftPriseBindingImpl;
import os.social.android.databinding.CylaRaItemChatSystemBindingImpl;
import os.social.android.databinding.CylaRaItemChatTextBindingImpl;
import os.social.android.databinding.CylaRaItemChatTextEnterBindingImpl;
import os.social.android.databinding.CylaRaItemCustomEventBindingImpl;
import os.social.android.databinding.CylaRaItemCustomEventUserAvatarBindingImpl;
import os.social.android.databinding.CylaRaItemEmojiBindingImpl;
import os.social.android.databinding.CylaRaItemGameBindingImpl;
import os.social.android.databinding.CylaRaItemGameListBindingImpl;
import os.social.android.databinding.CylaRaItemGameMoreListBindingImpl;
import os.social.android.databinding.CylaRaItemInteractiveBindingImpl;
import os.social.android.databinding.CylaRaItemMusicBindingImpl;
import os.social.android.databinding.CylaRaItemPkContributorBindingImpl;
import os.social.android.databinding.CylaRaItemPkResultContributorsBindingImpl;
import os.social.android.databinding.CylaRaItemPkStartBindingImpl;
import os.social.android.databinding.CylaRaItemPkStartTeamBindingImpl;
import os.social.android.databinding.CylaRaItemRankBindingImpl;
import os.social.android.databinding.CylaRaItemRedPacketAmountBindingImpl;
import os.social.android.databinding.CylaRaItemRedPacketListBindingImpl;
import os.social.android.databinding.CylaRaItemRedPacketReceiverNumberBindingImpl;
import os.social.android.databinding.CylaRaItemRedPacketResultReceiverBindingImpl;
import os.social.android.databinding.CylaRaItemRedPacketTimeBindingImpl;
import os.social.android.databinding.CylaRaItemTitleBindingImpl;
import os.social.android.databinding.CylaRaItemUserApplyBindingImpl;
import os.social.android.databinding.CylaRaItemUserInviteBindingImpl;
import os.social.android.databinding.CylaRaItemUserOnlineBindingImpl;
import os.social.android.databinding.CylaRaItemUserOnlineManagerBindingImpl;
import os.social.android.databinding.CylaRaLayoutGiftBroadcastBindingImpl;
import os.social.android.databinding.CylaRaLayoutGiftBroadcastLuckBindingImpl;
import os.social.android.databinding.CylaRaMemberDialogBindingImpl;
import os.social.android.databinding.CylaRaModeItemBindingImpl;
import os.social.android.databinding.CylaRaPageEmojiBindingImpl;
import os.social.android.databinding.CylaRaPunishItemBindingImpl;
import os.social.android.databinding.CylaRaRankItemBindingImpl;
import os.social.android.databinding.CylaRaTypeItemBindingImpl;
import os.social.android.databinding.DialogBottomWheelContainerBindingImpl;
import os.social.android.databinding.DialogBottomWheelContainerMultipleBindingImpl;
import os.social.android.databinding.DialogBrowserBindingImpl;
import os.social.android.databinding.DialogChatCalledInMessageBindingImpl;
import os.social.android.databinding.DialogCylaRaLabelBindingImpl;
import os.social.android.databinding.DialogCylaRaMemberApplyListBindingImpl;
import os.social.android.databinding.DialogCylaRaMemberListBindingImpl;
import os.social.android.databinding.DialogCylaRaMicModeBindingImpl;
import os.social.android.databinding.DialogCylaRaTypeBindingImpl;
import os.social.android.databinding.DialogGiftNumberMoreBindingImpl;
import os.social.android.databinding.DialogGuideSetAvatarBindingImpl;
import os.social.android.databinding.DialogHalfMailLoginFragmentBindingImpl;
import os.social.android.databinding.DialogHalfSessionFragmentBindingImpl;
import os.social.android.databinding.DialogHalfSessionPopBindingImpl;
import os.social.android.databinding.DialogHangupCallBindingImpl;
import os.social.android.databinding.DialogRechargeFirstChargeBindingImpl;
import os.social.android.databinding.DialogRechargeRetentionBindingImpl;
import os.social.android.databinding.FamilyActivityAnnouncementEditBindingImpl;
import os.social.android.databinding.FamilyActivityApplySettingBindingImpl;
import os.social.android.databinding.FamilyActivityChatBindingImpl;
import os.social.android.databinding.FamilyActivityGiftReceiverBindingImpl;
import os.social.android.databinding.FamilyActivityMemberManageBindingImpl;
import os.social.android.databinding.FamilyActivityNameEditBindingImpl;
import os.social.android.databinding.FamilyActivitySettingBindingImpl;
import os.social.android.databinding.FamilyActivityTransferBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageAudioReceivedBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageAudioSentBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageGiftReceivedBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageGiftSentBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageImageReceivedBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageImageSentBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageNewBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageNewUserReceivedBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageNewUserSentBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageSystemTipsBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageTextSentBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageTimeBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageTipsBindingImpl;
import os.social.android.databinding.FamilyChatItemMessageUnkonwnBindingImpl;
import os.social.android.databinding.FamilyDialogChatMessageBindingImpl;
import os.social.android.databinding.FamilyDialogMentionBindingImpl;
import os.social.android.databinding.FamilyDialogProfileBindingImpl;
import os.social.android.databinding.FamilyDialogProfileMuteBindingImpl;
import os.social.android.databinding.FamilyDialogProfileOperationBindingImpl;
import os.social.android.databinding.FamilyDialogRoleDescBindingImpl;
import os.social.android.databinding.FamilyDialogSettingBindingImpl;
import os.social.android.databinding.FamilyFragmentChatBindingImpl;
import os.social.android.databinding.FamilyFragmentGiftBindingImpl;
import os.social.android.databinding.FamilyFragmentKnapsackBoardBindingImpl;
import os.social.android.databinding.FamilyItemApplicantsBindingImpl;
import os.social.android.databinding.FamilyItemDetailManagerBindingImpl;
import os.social.android.databinding.FamilyItemDetailMemberBindingImpl;
import os.social.android.databinding.FamilyItemGiftPanelReceiverBindingImpl;
import os.social.android.databinding.FamilyItemHallBindingImpl;
import os.social.android.databinding.FamilyLayoutGiftBroadcastBindingImpl;
import os.social.android.databinding.FragmentAvatarFrameBindingImpl;
import os.social.android.databinding.FragmentBrowserBindingImpl;
import os.social.android.databinding.FragmentChatBindingImpl;
import os.social.android.databinding.FragmentChatBubbleBindingImpl;
import os.social.android.databinding.FragmentChatGiftBindingImpl;
import os.social.android.databinding.FragmentCylaRaApplyListBindingImpl;
import os.social.android.databinding.FragmentCylaRaBindingImpl;
import os.social.android.databinding.FragmentCylaRaChatBindingImpl;
import os.social.android.databinding.FragmentCylaRaFollowingBindingImpl;
import os.social.android.databinding.FragmentCylaRaGameBindingImpl;
import os.social.android.databinding.FragmentCylaRaGiftBindingImpl;
import os.social.android.databinding.FragmentCylaRaMemberListBindingImpl;
import os.social.android.databinding.FragmentCylaRaMicInviteBindingImpl;
import os.social.android.databinding.FragmentCylaRaMusicListBindingImpl;
import os.social.android.databinding.FragmentFamilyRelationsBindingImpl;
import os.social.android.databinding.FragmentGameRoomBindingImpl;
import os.social.android.databinding.FragmentHomeBindingImpl;
import os.social.android.databinding.FragmentHomeRecommendNearbyBindingImpl;
import os.social.android.databinding.FragmentMessageBindingImpl;
import os.social.android.databinding.FragmentMineBindingImpl;
import os.social.android.databinding.FragmentPicturePreviewBindingImpl;
import os.social.android.databinding.FragmentRechargeFirstChargeBindingImpl;
import os.social.android.databinding.FragmentRechargeListBindingImpl;
import os.social.android.databinding.FragmentRelationsBindingImpl;
import os.social.android.databinding.FragmentRoomBindingImpl;
import os.social.android.databinding.FragmentRoomContainerBindingImpl;
import os.social.android.databinding.FragmentSessionBindingImpl;
import os.social.android.databinding.FragmentTabSessionBindingImpl;
import os.social.android.databinding.FragmentVehicleBindingImpl;
import os.social.android.databinding.FragmentVideoFeedsBindingImpl;
import os.social.android.databinding.HomeItemBottomBannerBindingImpl;
import os.social.android.databinding.HomeItemEntranceBindingImpl;
import os.social.android.databinding.HomeItemPhotoBindingImpl;
import os.social.android.databinding.HomeItemRecommendNearbyBindingImpl;
import os.social.android.databinding.HomeLayoutGreetChatBindingImpl;
import os.social.android.databinding.ItemAccountWealthLevelPrivilegeBindingImpl;
import os.social.android.databinding.ItemBannerBindingImpl;
import os.social.android.databinding.ItemChatMessageOperationBindingImpl;
import os.social.android.databinding.ItemCylaRaMenuBindingImpl;
import os.social.android.databinding.ItemFamilyRelationsMemberBindingImpl;
import os.social.android.databinding.ItemGiftBindingImpl;
import os.social.android.databinding.ItemGiftBoardBindingImpl;
import os.social.android.databinding.ItemGiftNumberMoreBindingImpl;
import os.social.android.databinding.ItemLoginAccountRecordBindingImpl;
import os.social.android.databinding.ItemMultipleChoiseListBindingImpl;
import os.social.android.databinding.ItemOutfitLayoutBindingImpl;
import os.social.android.databinding.ItemProfileAlbumBindingImpl;
import os.social.android.databinding.ItemProfileThumbBindingImpl;
import os.social.android.databinding.ItemRechargeFirstChargeProductBindingImpl;
import os.social.android.databinding.ItemRechargeProductBindingImpl;
import os.social.android.databinding.ItemSettingBlackListBindingImpl;
import os.social.android.databinding.ItemUserInfoImageBindingImpl;
import os.social.android.databinding.LayoutAudioLineAcceptBindingImpl;
import os.social.android.databinding.LayoutAudioLineCallingBindingImpl;
import os.social.android.databinding.LayoutAudioLineFloatBindingImpl;
import os.social.android.databinding.LayoutAudioLineLivingBindingImpl;
import os.social.android.databinding.LayoutBasicInfoBindingImpl;
import os.social.android.databinding.LayoutBasicTopInfoBindingImpl;
import os.social.android.databinding.LayoutCallIncomeHintBindingImpl;
import os.social.android.databinding.LayoutCallRevenueAnimationBindingImpl;
import os.social.android.databinding.LayoutChatMessageDiamondBindingImpl;
import os.social.android.databinding.LayoutChatMessageTextTranslateBindingImpl;
import os.social.android.databinding.LayoutCylaRaBroadcastBindingImpl;
import os.social.android.databinding.LayoutCylaRaBroadcastPagStyleBindingImpl;
import os.social.android.databinding.LayoutCylaRaFloatBindingImpl;
import os.social.android.databinding.LayoutCylaRaGameMicBindingImpl;
import os.social.android.databinding.LayoutCylaRaLotteryBindingImpl;
import os.social.android.databinding.LayoutCylaRaMic12BindingImpl;
import os.social.android.databinding.LayoutCylaRaMic15BindingImpl;
import os.social.android.databinding.LayoutCylaRaMic20BindingImpl;
import os.social.android.databinding.LayoutCylaRaMicBindingImpl;
import os.social.android.databinding.LayoutEmptyListBindingImpl;
import os.social.android.databinding.LayoutEmptyTextBindingImpl;
import os.social.android.databinding.LayoutFreeCallPromptBindingImpl;
import os.social.android.databinding.LayoutFumiShowPendantBindingImpl;
import os.social.android.databinding.LayoutGiftBroadcastBindingImpl;
import os.social.android.databinding.LayoutGiftGroupBindingImpl;
import os.social.android.databinding.LayoutLineInsufficientBalanceBindingImpl;
import os.social.android.databinding.LayoutMemberInLiveFloatBindingImpl;
import os.social.android.databinding.LayoutMusicEmptyBindingImpl;
import os.social.android.databinding.LayoutQuickResponseListItemBindingImpl;
import os.social.android.databinding.LayoutQuickResponseViewBindingImpl;
import os.social.android.databinding.LayoutSopFaceWainingBindingImpl;
import os.social.android.databinding.LayoutVideoLineAcceptBindingImpl;
import os.social.android.databinding.LayoutVideoLineCallingBindingImpl;
import os.social.android.databinding.LayoutVideoLineFloatBindingImpl;
import os.social.android.databinding.LayoutVideoLineLivingBindingImpl;
import os.social.android.databinding.LayoutVideoPlayerBindingImpl;
import os.social.android.databinding.LayoutVideoViewBindingImpl;
import os.social.android.databinding.LoginCircleItemBindingImpl;
import os.social.android.databinding.ManagerMusicItemBindingImpl;
import os.social.android.databinding.ManagerPlaylistItemBindingImpl;
import os.social.android.databinding.MessageItemSessionBindingImpl;
import os.social.android.databinding.MessageItemSessionFamilyBindingImpl;
import os.social.android.databinding.MessageItemSessionVisitorBindingImpl;
import os.social.android.databinding.MineItemDockerBindingImpl;
import os.social.android.databinding.MineItemEntranceBindingImpl;
import os.social.android.databinding.MineItemMenuBindingImpl;
import os.social.android.databinding.MomentsCommonListFragmentBindingImpl;
import os.social.android.databinding.MomentsDetailActivityBindingImpl;
import os.social.android.databinding.MomentsDetailBindingImpl;
import os.social.android.databinding.MomentsDetailItemBindingImpl;
import os.social.android.databinding.MomentsDetailItemCommentBindingImpl;
import os.social.android.databinding.MomentsDetailItemHeaderBindingImpl;
import os.social.android.databinding.MomentsFragmentStatusBindingImpl;
import os.social.android.databinding.MomentsListActivityBindingImpl;
import os.social.android.databinding.MomentsListEmptyBindingImpl;
import os.social.android.databinding.MomentsNotifyActivityBindingImpl;
import os.social.android.databinding.MomentsNotifyFragmentBindingImpl;
import os.social.android.databinding.MomentsNotifyListItemCommentBindingImpl;
import os.social.android.databinding.MomentsNotifyListItemStarBindingImpl;
import os.social.android.databinding.MomentsOnMainFragmentBindingImpl;
import os.social.android.databinding.MomentsPublishActivityBindingImpl;
import os.social.android.databinding.NotificationItemBindingImpl;
import os.social.android.databinding.NotificationItemHeaderBindingImpl;
import os.social.android.databinding.PopCallEndedBindingImpl;
import os.social.android.databinding.PopImagesSelectorBindingImpl;
import os.social.android.databinding.ProfileLayoutGreetChatBindingImpl;
import os.social.android.databinding.PsPreviewImageBindingImpl;
import os.social.android.databinding.QuickReplyBottomUnreadBindingImpl;
import os.social.android.databinding.QuickReplySessionTabItemBindingImpl;
import os.social.android.databinding.QuickReplyTopUnreadBindingImpl;
import os.social.android.databinding.RelationsMemberFansItemBindingImpl;
import os.social.android.databinding.RelationsMemberItemBindingImpl;
import os.social.android.databinding.SettingItemLanguageBindingImpl;
import os.social.android.databinding.VideoFeedsItemBindingImpl;
import os.social.android.databinding.ViewChatBindingImpl;
import os.social.android.databinding.VipActivityVisitorListBindingImpl;
import os.social.android.databinding.VipVisitorItemBindingImpl;
import os.social.android.databinding.VipVisitorItemHeaderBindingImpl;
import os.social.android.databinding.VipVisitorItemTopBindingImpl;
import os.social.android.databinding.WeightDialogCylaRaMemberItemBindingImpl;
import os.social.android.databinding.WeightProfileBaseBindingImpl;
import os.social.android.databinding.WeightProfileExtraBindingImpl;
import os.social.android.family.gift.ui.FamilyGiftBroadcastNumberView;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatItemNewUserView;
import os.social.android.family.view.FamilyChatProfileItemView;
import os.social.android.family.view.FamilyChatView;
import os.social.android.family.view.FamilyRoleView;
import os.social.android.family.view.ShadowFrameLayout;
import os.social.android.finance.view.MaxLinesRecyclerView;
import os.social.android.giftknapsack.view.GiftBroadcastNumberView;
import os.social.android.home.view.GuideTipsView;
import os.social.android.home.view.HomeGreetChatView;
import os.social.android.home.view.HomeLocationEmptyView;
import os.social.android.line.view.CallRechargeWaitView;
import os.social.android.main.view.CustomEventGradientMaskImageView;
import os.social.android.message.view.SessionRecyclerView;
import os.social.android.moments.widget.MomentsIconTextView;
import os.social.android.profile.weight.ProfileBaseView;
import os.social.android.profile.weight.ProfileExtraView;
import os.social.android.profile.weight.ProfileNestedScrollView;
import os.social.android.profile.weight.VoiceSignatureRecordView;
import os.social.android.quick_reply.tab.QuickReplyTabView;
import os.social.android.widget.AppBar;
import os.social.android.widget.ClearEditText;
import os.social.android.widget.DrawableCompatTextView;
import os.social.android.widget.FamilyNumbersAvatarView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.LateralItemView;
import os.social.android.widget.MaxWidthLinearLayout;
import os.social.android.widget.NoPaddingTextView;
import os.social.android.widget.OsLottieAnimationView;
import os.social.android.widget.RoundedShadowLayout;
import os.social.android.widget.StrokeTextView;
import os.social.android.widget.VerifyCodeView;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import os.social.android.widget.WealthLevelView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import os.social.android.widget.lottie.AvatarLottieView;
import os.social.android.widget.lottie.BannerLottieView;
import os.social.android.widget.lottie.BrowserLottieView;
import os.social.android.widget.lottie.ChatLottieView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaFloatLottieView;
import os.social.android.widget.lottie.CylaRaListLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;
import os.social.android.widget.lottie.FamilyLottieView;
import os.social.android.widget.lottie.LoginLottieView;
import os.social.android.widget.lottie.ProfileLottieView;
import os.social.android.widget.lottie.RechargeLottieView;
import os.social.android.widget.magical.MagicalView;
import os.social.android.widget.photoview.PhotoView;
import os.social.tablayout.OSSlidingTabLayout;
import os.social.widget.refresh.SmartRefreshLayout;

// Holds the layout id table and the variable name table used for data binding lookups.
/**
 * DataBinderMapper for this package. The part here is a fixed table from layout resource id to a
 * 1-based position among the layouts it lists. Any layout that needs a number must appear in the
 * static block below; one that is left out gets 0 from a lookup.
 *
 * Turns an inflated view, or a set of root views, plus a layout resource id into the generated
 * ViewDataBinding for that layout. Every layout handled here must produce exactly one binding
 * type, and the tag it checks must match what that layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a small dense number, 1 to 316. The capacity of 316 equals the
   * number of entries put below, so all of them fit without the backing arrays growing. Being
   * final fixes only the reference, not the contents: a put made anywhere else changes what every
   * later lookup sees. The JVM runs the static block once, during class initialization and before
   * any code can read this field through the class. Its class-init lock makes the filled table
   * visible to every thread that touches the class afterwards. Only writes made in that block get
   * this guarantee, because SparseIntArray does no locking of its own.
   *
   * 316 is only the starting capacity, not a size. The array starts empty and grows as keys are
   * put. A missing key read through get(key) yields 0, which createBinding sends to default,
   * returning null. The final modifier fixes only the reference; the contents stay shared by every
   * caller and can still change.
   *
   * The constructor argument is only an initial capacity. The array still starts empty and grows
   * past 316 entries when more keys are put.
   *
   * Resource id to local layout number. It is sized for 316 entries, the highest local number.
   * SparseIntArray.get returns 0 for an absent key, which the dispatch reads as "not ours".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(316);

  static {
    // Numbering starts at 1 because SparseIntArray.get(int) returns 0 for a key it does not hold.
    // That keeps 0 free to mean "this layout has no entry". Keys are R.layout resource ids. Values
    // run from 1 to 316 with no gaps and no repeats, one per layout, in the alphabetical order of
    // the layout names. A lookup for a layout missing from this table returns 0 and does not
    // throw, so a reader of the table must treat 0 as absent and never as a valid index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applicants_list, 1);
    // SparseIntArray keeps its keys sorted by id value and finds them by binary search. Resource
    // ids need not follow the name order used here, so a put may shift entries already stored.
    // Lookups after the static block take about log2(316), roughly 9 comparisons.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_line, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_create, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_edit_announcement, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_edit_name, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_punish_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_search, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_setting, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_remark, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_setting, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_create, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_hall, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_relations, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fumi_show_preview, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login_verify, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_preview, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist_manager, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist_music_manager, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit_introduction, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit_nickname, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_mine, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_mine_info, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relations, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_about, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_account_security, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_black_list, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_identity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_identity_result, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_language, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_notice, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_outfit, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translucent, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_line, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show_edit, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_record, 47);
    // Entries are sorted by the whole layout name, not grouped by feature. So
    // audio_room_activity_my_custom_event comes after every activity_ layout rather than next to
    // activity_audio_room. For example, activity_audio_room_create is 4, while fragment_audio_room
    // is 183. The number a layout gets depends on its full name, not on the part of the app it
    // belongs to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_activity_my_custom_event, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_background_item, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_custom_event, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_pk_start_config, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet_list, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet_result, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet_send, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_tab_view, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_fragment_custom_event_page, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_fragment_custom_event_room, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_game_room_banner, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_gift_board_item_mic_user, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_history_item, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_banner, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_break_room, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_broadcast, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_emoji, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_gift, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_gift_prise, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_system, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_text, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_text_enter, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_custom_event, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_custom_event_user_avatar, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_emoji, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_game, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_game_list, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_game_more_list, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_interactive, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_music, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_contributor, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_result_contributors, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_start, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_start_team, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_rank, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_amount, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_list, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_receiver_number, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_result_receiver, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_time, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_title, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_apply, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_invite, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_online, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_online_manager, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_layout_gift_broadcast, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_layout_gift_broadcast_luck, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_member_dialog, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_mode_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_page_emoji, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_punish_item, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_rank_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_type_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_audio_received, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_audio_sent, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_enchanting_text_received, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_family_invite_received, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_family_invite_sent, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_free_card, 108);
    // chat_item_message_free_card and chat_item_message_free_card1 are separate layout resources,
    // each with its own id and number: 108 and 109. put overwrites an existing key. If the same
    // layout were listed twice, only the later number would survive, and the earlier number would
    // be left unused, breaking the gapless 1 to 316 run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_free_card1, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_gift_received, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_gift_sent, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_image_received, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_image_sent, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_line_record_received, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_line_record_sent, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_recharge_tips, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_red_packet_text_received, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_room_invite_received, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_room_invite_sent, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_system_tips, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_template_a_received, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_text_received, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_text_sent, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_tips, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_user_info, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_sweet_rule, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_label, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_member_apply_list, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_member_list, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_mic_mode, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_type, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_wheel_container, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_wheel_container_multiple, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_called_in_message, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_number_more, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_set_avatar, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_mail_login_fragment, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_session_fragment, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_session_pop, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hangup_call, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_first_charge, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_retention, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_announcement_edit, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_apply_setting, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_chat, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_gift_receiver, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_member_manage, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_name_edit, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_setting, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_transfer, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_audio_received, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_audio_sent, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_gift_received, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_gift_sent, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_image_received, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_image_sent, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_new, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_new_user_received, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_new_user_sent, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_system_tips, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_text_received, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_text_sent, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_time, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_tips, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_unkonwn, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_chat_message, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_mention, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_profile, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_profile_mute, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_profile_operation, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_role_desc, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_setting, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_chat, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_gift, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_knapsack_board, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_applicants, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_detail_manager, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_detail_member, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_gift_panel_receiver, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_hall, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_layout_gift_broadcast, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_apply_list, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_chat, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_following, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_game, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_gift, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_member_list, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_mic_invite, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_music_list, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar_frame, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_bubble, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_gift, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_relations, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_room, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend_nearby, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_preview, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_first_charge, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_list, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relations, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_container, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_session, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_feeds, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_bottom_banner, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_entrance, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_photo, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommend_nearby, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_greet_chat, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_wealth_level_privilege, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_menu, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message_operation, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_relations_member, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_board, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_number_more, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_account_record, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_choise_list, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outfit_layout, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_album, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_thumb, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_first_charge_product, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_product, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_black_list, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info_image, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_accept, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_calling, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_float, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_living, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_broadcast, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_broadcast_pag_style, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_float, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_game_mic, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_lottery, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic_12, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic_15, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic_20, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basic_info, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basic_top_info, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_income_hint, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_revenue_animation, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_diamond, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_text_translate, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_text, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_call_prompt, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fumi_show_pendant, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_broadcast, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_group, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_line_insufficient_balance, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_in_live_float, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_empty, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_response_list_item, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_response_view, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sop_face_waining, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_accept, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_calling, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_float, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_living, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_player, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_view, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_circle_item, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manager_music_item, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manager_playlist_item, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_session, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_session_family, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_session_visitor, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_docker, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_entrance, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_menu, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_common_list_fragment, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_activity, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_item, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_item_comment, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_item_header, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_fragment_status, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_list_activity, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_list_empty, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_activity, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_fragment, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_list_item_comment, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_list_item_star, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_on_main_fragment, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_publish_activity, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item_header, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_call_ended, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_images_selector, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_layout_greet_chat, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_preview_image, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_reply_bottom_unread, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_reply_session_tab_item, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_reply_top_unread, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relations_member_fans_item, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relations_member_item, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_language, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_feeds_item, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_activity_visitor_list, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_visitor_item, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_visitor_item_header, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_visitor_item_top, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_dialog_audio_room_member_item, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_profile_base, 315);
    // This last entry is 316, the same figure passed as the initial capacity, so the count and the
    // capacity line up. Appending a new layout as 317 keeps every existing number unchanged.
    // Placing a new layout in its alphabetical slot instead means moving every later number up by
    // one to keep the run gapless. A new entry that reuses a number already in the table makes two
    // layouts indistinguishable by value. After adding entries, raise the capacity to match. A
    // stale figure still works, because SparseIntArray grows on its own, but the table is then
    // reallocated while it is being filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_profile_extra, 316);
  }

  /**
   * These ids run without gaps from 201 to 250, one per layout. They must stay compile-time
   * constants with distinct values, because they are used as switch case labels and a duplicate
   * will not compile.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 201;

  private static final int LAYOUT_FRAGMENTMINE = 202;

  private static final int LAYOUT_FRAGMENTPICTUREPREVIEW = 203;

  private static final int LAYOUT_FRAGMENTRECHARGEFIRSTCHARGE = 204;

  private static final int LAYOUT_FRAGMENTRECHARGELIST = 205;

  private static final int LAYOUT_FRAGMENTRELATIONS = 206;

  private static final int LAYOUT_FRAGMENTROOM = 207;

  private static final int LAYOUT_FRAGMENTROOMCONTAINER = 208;

  private static final int LAYOUT_FRAGMENTSESSION = 209;

  private static final int LAYOUT_FRAGMENTTABSESSION = 210;

  private static final int LAYOUT_FRAGMENTVEHICLE = 211;

  private static final int LAYOUT_FRAGMENTVIDEOFEEDS = 212;

  private static final int LAYOUT_HOMEITEMBOTTOMBANNER = 213;

  private static final int LAYOUT_HOMEITEMENTRANCE = 214;

  private static final int LAYOUT_HOMEITEMPHOTO = 215;

  private static final int LAYOUT_HOMEITEMRECOMMENDNEARBY = 216;

  private static final int LAYOUT_HOMELAYOUTGREETCHAT = 217;

  private static final int LAYOUT_ITEMACCOUNTWEALTHLEVELPRIVILEGE = 218;

  private static final int LAYOUT_ITEMAUDIOROOMMENU = 219;

  private static final int LAYOUT_ITEMBANNER = 220;

  private static final int LAYOUT_ITEMCHATMESSAGEOPERATION = 221;

  private static final int LAYOUT_ITEMFAMILYRELATIONSMEMBER = 222;

  private static final int LAYOUT_ITEMGIFT = 223;

  private static final int LAYOUT_ITEMGIFTBOARD = 224;

  private static final int LAYOUT_ITEMGIFTNUMBERMORE = 225;

  private static final int LAYOUT_ITEMLOGINACCOUNTRECORD = 226;

  private static final int LAYOUT_ITEMMULTIPLECHOISELIST = 227;

  private static final int LAYOUT_ITEMOUTFITLAYOUT = 228;

  private static final int LAYOUT_ITEMPROFILEALBUM = 229;

  private static final int LAYOUT_ITEMPROFILETHUMB = 230;

  private static final int LAYOUT_ITEMRECHARGEFIRSTCHARGEPRODUCT = 231;

  private static final int LAYOUT_ITEMRECHARGEPRODUCT = 232;

  private static final int LAYOUT_ITEMSETTINGBLACKLIST = 233;

  private static final int LAYOUT_ITEMUSERINFOIMAGE = 234;

  private static final int LAYOUT_LAYOUTAUDIOLINEACCEPT = 235;

  private static final int LAYOUT_LAYOUTAUDIOLINECALLING = 236;

  private static final int LAYOUT_LAYOUTAUDIOLINEFLOAT = 237;

  private static final int LAYOUT_LAYOUTAUDIOLINELIVING = 238;

  private static final int LAYOUT_LAYOUTAUDIOROOMBROADCAST = 239;

  private static final int LAYOUT_LAYOUTAUDIOROOMBROADCASTPAGSTYLE = 240;

  private static final int LAYOUT_LAYOUTAUDIOROOMFLOAT = 241;

  private static final int LAYOUT_LAYOUTAUDIOROOMGAMEMIC = 242;

  private static final int LAYOUT_LAYOUTAUDIOROOMLOTTERY = 243;

  private static final int LAYOUT_LAYOUTAUDIOROOMMIC = 244;

  private static final int LAYOUT_LAYOUTAUDIOROOMMIC12 = 245;

  private static final int LAYOUT_LAYOUTAUDIOROOMMIC15 = 246;

  private static final int LAYOUT_LAYOUTAUDIOROOMMIC20 = 247;

  private static final int LAYOUT_LAYOUTBASICINFO = 248;

  private static final int LAYOUT_LAYOUTBASICTOPINFO = 249;

  private static final int LAYOUT_LAYOUTCALLINCOMEHINT = 250;

  /**
   * Local layout numbers, not resource ids. INTERNAL_LAYOUT_ID_LOOKUP maps resource ids onto them.
   * They must stay unique and above zero, because 0 means "not handled here". The dispatch below
   * buckets them by (n - 1) / 50, so this run of 251..316 lands in buckets 5 and 6. Renumbering
   * one past 300 moves it into the other switch.
   */
  private static final int LAYOUT_LAYOUTCALLREVENUEANIMATION = 251;

  private static final int LAYOUT_LAYOUTCHATMESSAGEDIAMOND = 252;

  private static final int LAYOUT_LAYOUTCHATMESSAGETEXTTRANSLATE = 253;

  private static final int LAYOUT_LAYOUTEMPTYLIST = 254;

  private static final int LAYOUT_LAYOUTEMPTYTEXT = 255;

  private static final int LAYOUT_LAYOUTFREECALLPROMPT = 256;

  private static final int LAYOUT_LAYOUTFUMISHOWPENDANT = 257;

  private static final int LAYOUT_LAYOUTGIFTBROADCAST = 258;

  private static final int LAYOUT_LAYOUTGIFTGROUP = 259;

  private static final int LAYOUT_LAYOUTLINEINSUFFICIENTBALANCE = 260;

  private static final int LAYOUT_LAYOUTMEMBERINLIVEFLOAT = 261;

  private static final int LAYOUT_LAYOUTMUSICEMPTY = 262;

  private static final int LAYOUT_LAYOUTQUICKRESPONSELISTITEM = 263;

  private static final int LAYOUT_LAYOUTQUICKRESPONSEVIEW = 264;

  private static final int LAYOUT_LAYOUTSOPFACEWAINING = 265;

  private static final int LAYOUT_LAYOUTVIDEOLINEACCEPT = 266;

  private static final int LAYOUT_LAYOUTVIDEOLINECALLING = 267;

  private static final int LAYOUT_LAYOUTVIDEOLINEFLOAT = 268;

  private static final int LAYOUT_LAYOUTVIDEOLINELIVING = 269;

  private static final int LAYOUT_LAYOUTVIDEOPLAYER = 270;

  private static final int LAYOUT_LAYOUTVIDEOVIEW = 271;

  private static final int LAYOUT_LOGINCIRCLEITEM = 272;

  private static final int LAYOUT_MANAGERMUSICITEM = 273;

  private static final int LAYOUT_MANAGERPLAYLISTITEM = 274;

  private static final int LAYOUT_MESSAGEITEMSESSION = 275;

  private static final int LAYOUT_MESSAGEITEMSESSIONFAMILY = 276;

  private static final int LAYOUT_MESSAGEITEMSESSIONVISITOR = 277;

  private static final int LAYOUT_MINEITEMDOCKER = 278;

  private static final int LAYOUT_MINEITEMENTRANCE = 279;

  private static final int LAYOUT_MINEITEMMENU = 280;

  private static final int LAYOUT_MOMENTSCOMMONLISTFRAGMENT = 281;

  private static final int LAYOUT_MOMENTSDETAIL = 282;

  private static final int LAYOUT_MOMENTSDETAILACTIVITY = 283;

  private static final int LAYOUT_MOMENTSDETAILITEM = 284;

  private static final int LAYOUT_MOMENTSDETAILITEMCOMMENT = 285;

  private static final int LAYOUT_MOMENTSDETAILITEMHEADER = 286;

  private static final int LAYOUT_MOMENTSFRAGMENTSTATUS = 287;

  private static final int LAYOUT_MOMENTSLISTACTIVITY = 288;

  private static final int LAYOUT_MOMENTSLISTEMPTY = 289;

  private static final int LAYOUT_MOMENTSNOTIFYACTIVITY = 290;

  private static final int LAYOUT_MOMENTSNOTIFYFRAGMENT = 291;

  private static final int LAYOUT_MOMENTSNOTIFYLISTITEMCOMMENT = 292;

  private static final int LAYOUT_MOMENTSNOTIFYLISTITEMSTAR = 293;

  private static final int LAYOUT_MOMENTSONMAINFRAGMENT = 294;

  private static final int LAYOUT_MOMENTSPUBLISHACTIVITY = 295;

  private static final int LAYOUT_NOTIFICATIONITEM = 296;

  private static final int LAYOUT_NOTIFICATIONITEMHEADER = 297;

  private static final int LAYOUT_POPCALLENDED = 298;

  private static final int LAYOUT_POPIMAGESSELECTOR = 299;

  private static final int LAYOUT_PROFILELAYOUTGREETCHAT = 300;

  private static final int LAYOUT_PSPREVIEWIMAGE = 301;

  private static final int LAYOUT_QUICKREPLYBOTTOMUNREAD = 302;

  private static final int LAYOUT_QUICKREPLYSESSIONTABITEM = 303;

  private static final int LAYOUT_QUICKREPLYTOPUNREAD = 304;

  private static final int LAYOUT_RELATIONSMEMBERFANSITEM = 305;

  private static final int LAYOUT_RELATIONSMEMBERITEM = 306;

  private static final int LAYOUT_SETTINGITEMLANGUAGE = 307;

  private static final int LAYOUT_VIDEOFEEDSITEM = 308;

  private static final int LAYOUT_VIEWCHAT = 309;

  private static final int LAYOUT_VIPACTIVITYVISITORLIST = 310;

  private static final int LAYOUT_VIPVISITORITEM = 311;

  private static final int LAYOUT_VIPVISITORITEMHEADER = 312;

  private static final int LAYOUT_VIPVISITORITEMTOP = 313;

  private static final int LAYOUT_WEIGHTDIALOGAUDIOROOMMEMBERITEM = 314;

  private static final int LAYOUT_WEIGHTPROFILEBASE = 315;

  private static final int LAYOUT_WEIGHTPROFILEEXTRA = 316;

    /**
     * The capacity hint of 316 equals the number of tags put into InnerLayoutIdLookup.sKeys, one
     * slot per layout. SparseIntArray keeps its keys sorted and finds them by binary search. The
     * hint only avoids regrowth and does not cap the size. get(key) returns 0 for a key that is
     * absent, so a stored 0 cannot be told apart from a missing key unless get(key,
     * valueIfKeyNotFound) is used with some other default.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(316);

  /**
   * Turns an inflated view into its generated binding. The switch index selects a layout, and the
   * root view's tag must confirm that the view really came from that layout before any binding is
   * built.
   */
  // Checks the root view's tag and builds the binding for the given internal layout index.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // layoutIndex runs from 1 to 50. Each case accepts exactly one root tag, so a view inflated
    // from a different layout is rejected even when its index is valid.
    switch (layoutIndex) {
      case 1: {
        // The literal goes first so that a null tag simply fails the match and reaches the
        // exception below, instead of throwing NullPointerException. The whole string, suffix
        // included, must match exactly.
        if ("layout/activity_applicants_list_0".equals(tag)) {
          // Only the tag is checked here. All further setup is left to this binding's constructor,
          // which receives the view before the component.
          return new ActivityApplicantsListBindingImpl(view, component);
        }
        // The message names the layout and echoes the tag as received, which may be null.
        throw new IllegalArgumentException("The tag for activity_applicants_list is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_audio_line_0".equals(tag)) {
          return new ActivityAudioLineBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_audio_line is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_audio_room_0".equals(tag)) {
          return new ActivityCylaRaBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_audio_room_create_0".equals(tag)) {
          return new ActivityCylaRaCreateBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room_create is invalid. Received: " + tag);
      }
      case 5: {
        if (!"layout/activity_audio_room_edit_announcement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_audio_room_edit_announcement is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityCylaRaEditAnnouncementBindingImpl.sViewsWithIds;
        // 7 is the number of bound views in this layout. The returned array has exactly 7 slots,
        // slot 0 is the root, and every cast below must use an index from 0 to 6. The count and
        // the slot order follow the layout and its sViewsWithIds, so these lines must change
        // whenever the layout does.
        Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
            ActivityCylaRaEditAnnouncementBindingImpl.sViewsWithIds);
        // Each cast throws ClassCastException if the view in that slot has a different type, for
        // example after a widget in the layout is replaced. Casts to plain View never fail.
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[6];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        AppCompatEditText text = (AppCompatEditText) bindings[4];
        View view1 = (View) bindings[1];
        AppCompatTextView view2 = (AppCompatTextView) bindings[3];
        AppCompatTextView view3 = (AppCompatTextView) bindings[5];
        // Constructor arguments are positional, and several of them share a type. Swapping two
        // View or AppCompatTextView arguments would still compile but bind the wrong view, so keep
        // this order in step with the constructor.
        ActivityCylaRaEditAnnouncementBindingImpl impl = new ActivityCylaRaEditAnnouncementBindingImpl(component,
            view, button, layout1, text, view1, view3);
        // -1L sets all 64 dirty bits, so every flag-guarded update counts as pending and the first
        // rebind writes every bound value. A narrower mask would leave some views unset until
        // their source value next changes.
        impl.mDirtyFlags = -1L;
        // The root's tag has served its purpose once the tag check and mapBindings are done, so it
        // is cleared here. It is cleared before setRootTag, so this line can never wipe what that
        // call stores on the root.
        impl.rootLayout.setTag(null);
        // Attaches the binding to the root view so it can be found again from that view. It runs
        // only after the tag check has passed, so a rejected view never ends up carrying a
        // binding.
        BindingAccess.setRootTag(impl, view);
        // Comes last, after the flags, tags and root link are all in place. The rebind it requests
        // therefore always acts on a fully wired binding.
        impl.invalidateAll();
        return impl;
      }
      case 6: {
        if (!"layout/activity_audio_room_edit_name_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_audio_room_edit_name is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityCylaRaEditNameBindingImpl.sViewsWithIds;
        // Same shape as the announcement editor: 7 slots, with the AppBar at 2 and the button at
        // 6.
        Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
            ActivityCylaRaEditNameBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[6];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        AppCompatEditText text = (AppCompatEditText) bindings[4];
        View view1 = (View) bindings[1];
        AppCompatTextView view2 = (AppCompatTextView) bindings[3];
        AppCompatTextView view3 = (AppCompatTextView) bindings[5];
        ActivityCylaRaEditNameBindingImpl impl = new ActivityCylaRaEditNameBindingImpl(component,
            view, button, layout1, text, view1, view3);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 7: {
        if (!"layout/activity_audio_room_punish_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_audio_room_punish_list is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityCylaRaPunishListBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4: the root ConstraintLayout at 0 and the RecyclerView inside
        // the SmartRefreshLayout at slots 4 and 3.
        Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
            ActivityCylaRaPunishListBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        RecyclerView view1 = (RecyclerView) bindings[4];
        SmartRefreshLayout layout2 = (SmartRefreshLayout) bindings[3];
        View view2 = (View) bindings[1];
        ActivityCylaRaPunishListBindingImpl impl = new ActivityCylaRaPunishListBindingImpl(component,
            view, layout1, view1, layout2, view2);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 8: {
        if ("layout/activity_audio_room_search_0".equals(tag)) {
          return new ActivityCylaRaSearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room_search is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_audio_room_setting_0".equals(tag)) {
          return new ActivityCylaRaSettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room_setting is invalid. Received: " + tag);
      }
      case 10: {
        if (!"layout/activity_browser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityBrowserBindingImpl.sViewsWithIds;
        // 4 bound views, slots 0 to 3. Slot 3 is a FrameLayout and slot 0 is the root
        // ConstraintLayout.
        Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, ActivityBrowserBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        FrameLayout layout1 = (FrameLayout) bindings[3];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[0];
        View view1 = (View) bindings[1];
        ActivityBrowserBindingImpl impl = new ActivityBrowserBindingImpl(component, view, bar, layout1,
            layout2, view1);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 11: {
        if (!"layout/activity_chat_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityChatBindingImpl.sViewsWithIds;
        // Two bound views: slot 0 is the root and slot 1 is the ChatView.
        Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, ActivityChatBindingImpl.sViewsWithIds);
        ChatView view1 = (ChatView) bindings[1];
        ActivityChatBindingImpl impl = new ActivityChatBindingImpl(component, view, view1);
        // This binding keeps no field for its root, so the next line clears the root's tag through
        // slot 0 of the mapped array. That cast must match the root element type of the layout,
        // here FrameLayout.
        impl.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 12: {
        if ("layout/activity_chat_remark_0".equals(tag)) {
          return new ActivityChatRemarkBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_chat_remark is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_chat_setting_0".equals(tag)) {
          return new ActivityChatSettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_family_create_0".equals(tag)) {
          return new ActivityFamilyCreateBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_family_create is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_family_detail_0".equals(tag)) {
          return new ActivityFamilyDetailBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_family_detail is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_family_hall_0".equals(tag)) {
          return new ActivityFamilyHallBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_family_hall is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_family_relations_0".equals(tag)) {
          return new ActivityFamilyRelationsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_family_relations is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_fumi_show_preview_0".equals(tag)) {
          return new ActivityFumiShowPreviewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_fumi_show_preview is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      case 20: {
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityLoginBindingImpl.sViewsWithIds;
        // 19 bound views, slots 0 to 18. Slot 0 holds the root ConstraintLayout, and the highest
        // index read is 18.
        Object[] bindings = BindingAccess.mapBindings(component, view, 19, null, ActivityLoginBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) bindings[3];
        AppCompatButton button = (AppCompatButton) bindings[8];
        AppCompatTextView view2 = (AppCompatTextView) bindings[6];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[4];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[0];
        AppCompatImageView view3 = (AppCompatImageView) bindings[16];
        Group group = (Group) bindings[10];
        ImageView view4 = (ImageView) bindings[9];
        TextView view5 = (TextView) bindings[1];
        AppCompatImageView view6 = (AppCompatImageView) bindings[7];
        View view7 = (View) bindings[12];
        View view8 = (View) bindings[14];
        Group group1 = (Group) bindings[11];
        TextView view9 = (TextView) bindings[13];
        RecyclerView view10 = (RecyclerView) bindings[15];
        TextView view11 = (TextView) bindings[18];
        AppCompatTextView view12 = (AppCompatTextView) bindings[5];
        View view13 = (View) bindings[17];
        VideoView view14 = (VideoView) bindings[2];
        ActivityLoginBindingImpl impl = new ActivityLoginBindingImpl(component, view, view1, button, view2,
            layout1, layout2, view3, group, view5, view7, view8, group1, view10, view11, view13, view14);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        // lastLoginBadge's tag is cleared as well as the root's, and before setRootTag in the same
        // way.
        impl.lastLoginBadge.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 21: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 22: {
        if (!"layout/activity_phone_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPhoneLoginBindingImpl.sViewsWithIds;
        // 11 bound views, slots 0 to 10. The submit view is at slot 10.
        Object[] bindings = BindingAccess.mapBindings(component, view, 11, null,
            ActivityPhoneLoginBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        LoginSubmitView view1 = (LoginSubmitView) bindings[10];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        ClearEditText text = (ClearEditText) bindings[8];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[4];
        LoginLottieView view2 = (LoginLottieView) bindings[9];
        View view3 = (View) bindings[1];
        AppCompatTextView view4 = (AppCompatTextView) bindings[7];
        LoginPrinterTextView view5 = (LoginPrinterTextView) bindings[3];
        AppCompatTextView view6 = (AppCompatTextView) bindings[6];
        View view7 = (View) bindings[5];
        ActivityPhoneLoginBindingImpl impl = new ActivityPhoneLoginBindingImpl(component, view, view1,
            layout1, text, layout2, view2, view3, view4, view5, view6, view7);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 23: {
        if (!"layout/activity_phone_login_verify_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_phone_login_verify is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPhoneLoginVerifyBindingImpl.sViewsWithIds;
        // 15 bound views, slots 0 to 14. The AppBar is at slot 3 here, one later than in most
        // layouts.
        Object[] bindings = BindingAccess.mapBindings(component, view, 15, null,
            ActivityPhoneLoginVerifyBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[3];
        AppCompatButton button = (AppCompatButton) bindings[14];
        LoginSubmitView view1 = (LoginSubmitView) bindings[9];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        LoginLottieView view2 = (LoginLottieView) bindings[7];
        View view3 = (View) bindings[11];
        View view4 = (View) bindings[13];
        TextView view5 = (TextView) bindings[12];
        Group group = (Group) bindings[10];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[8];
        View view6 = (View) bindings[2];
        TextView view7 = (TextView) bindings[1];
        AppCompatTextView view8 = (AppCompatTextView) bindings[5];
        LoginPrinterTextView view9 = (LoginPrinterTextView) bindings[4];
        VerifyCodeView view10 = (VerifyCodeView) bindings[6];
        ActivityPhoneLoginVerifyBindingImpl impl = new ActivityPhoneLoginVerifyBindingImpl(component, view,
            button, view1, layout1, view2, view3, view4, group, layout2, view6, view7, view8, view9,
            view10);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        // As with the root, headerTextView's tag is cleared before the binding is attached to the
        // root.
        impl.headerTextView.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 24: {
        if (!"layout/activity_picture_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPicturePreviewBindingImpl.sViewsWithIds;
        // 3 bound views: slot 0 is a LinearLayout root, slot 1 a View and slot 2 a FrameLayout.
        Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
            ActivityPicturePreviewBindingImpl.sViewsWithIds);
        FrameLayout layout1 = (FrameLayout) bindings[2];
        View view1 = (View) bindings[1];
        ActivityPicturePreviewBindingImpl impl = new ActivityPicturePreviewBindingImpl(component, view,
            view1);
        // The root here is a LinearLayout held in no field, so the next line clears its tag
        // through slot 0. That cast must match the layout's root type.
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 25: {
        if (!"layout/activity_playlist_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_playlist_manager is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPlaylistManagerBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4. The button is at slot 4.
        Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
            ActivityPlaylistManagerBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[4];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        RecyclerView view1 = (RecyclerView) bindings[3];
        View view2 = (View) bindings[1];
        ActivityPlaylistManagerBindingImpl impl = new ActivityPlaylistManagerBindingImpl(component, view,
            bar, button, layout1, view1, view2);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 26: {
        if (!"layout/activity_playlist_music_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_playlist_music_manager is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPlaylistMusicManagerBindingImpl.sViewsWithIds;
        // 6 bound views, slots 0 to 5, with two LinearLayouts at slots 4 and 5.
        Object[] bindings = BindingAccess.mapBindings(component, view, 6, null,
            ActivityPlaylistMusicManagerBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        LinearLayout layout1 = (LinearLayout) bindings[5];
        LinearLayout layout2 = (LinearLayout) bindings[4];
        ConstraintLayout layout3 = (ConstraintLayout) bindings[0];
        RecyclerView view1 = (RecyclerView) bindings[3];
        View view2 = (View) bindings[1];
        ActivityPlaylistMusicManagerBindingImpl impl = new ActivityPlaylistMusicManagerBindingImpl(component,
            view, bar, layout1, layout2, layout3, view1, view2);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 27: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case 28: {
        if (!"layout/activity_profile_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityProfileEditBindingImpl.sViewsWithIds;
        // 27 bound views, slots 0 to 26. Slot 0 is the root ConstraintLayout; the LateralItemView
        // rows occupy slots 16 to 26.
        Object[] bindings = BindingAccess.mapBindings(component, view, 27, null,
            ActivityProfileEditBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[15];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[7];
        ConstraintLayout layout3 = (ConstraintLayout) bindings[0];
        ShapeableImageView view1 = (ShapeableImageView) bindings[3];
        LateralItemView view2 = (LateralItemView) bindings[19];
        LateralItemView view3 = (LateralItemView) bindings[18];
        LateralItemView view4 = (LateralItemView) bindings[26];
        LateralItemView view5 = (LateralItemView) bindings[24];
        LateralItemView view6 = (LateralItemView) bindings[17];
        LateralItemView view7 = (LateralItemView) bindings[22];
        LateralItemView view8 = (LateralItemView) bindings[25];
        LateralItemView view9 = (LateralItemView) bindings[16];
        LateralItemView view10 = (LateralItemView) bindings[23];
        LateralItemView view11 = (LateralItemView) bindings[20];
        LateralItemView view12 = (LateralItemView) bindings[21];
        RecyclerView view13 = (RecyclerView) bindings[5];
        View view14 = (View) bindings[1];
        AppCompatTextView view15 = (AppCompatTextView) bindings[14];
        AppCompatTextView view16 = (AppCompatTextView) bindings[4];
        AppCompatTextView view17 = (AppCompatTextView) bindings[6];
        ImageView view18 = (ImageView) bindings[13];
        LinearLayout layout4 = (LinearLayout) bindings[9];
        ProfileLottieView view19 = (ProfileLottieView) bindings[12];
        Group group = (Group) bindings[10];
        ImageView view20 = (ImageView) bindings[8];
        TextView view21 = (TextView) bindings[11];
        ActivityProfileEditBindingImpl impl = new ActivityProfileEditBindingImpl(component, view, layout2,
            layout3, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11,
            view12, view13, view14, view18, layout4, view19, group, view20, view21);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 29: {
        if ("layout/activity_profile_edit_introduction_0".equals(tag)) {
          return new ActivityProfileEditIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit_introduction is invalid. Received: " + tag);
      }
      case 30: {
        if (!"layout/activity_profile_edit_nickname_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile_edit_nickname is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityProfileEditNicknameBindingImpl.sViewsWithIds;
        // One view fewer than the introduction editor: 6 slots, with the button at slot 5.
        Object[] bindings = BindingAccess.mapBindings(component, view, 6, null,
            ActivityProfileEditNicknameBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[5];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        AppCompatEditText text = (AppCompatEditText) bindings[4];
        View view1 = (View) bindings[1];
        AppCompatTextView view2 = (AppCompatTextView) bindings[3];
        ActivityProfileEditNicknameBindingImpl impl = new ActivityProfileEditNicknameBindingImpl(component,
            view, button, layout1, text, view1);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 31: {
        if ("layout/activity_profile_mine_0".equals(tag)) {
          return new ActivityProfileMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_mine is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case 33: {
        if (!"layout/activity_register_mine_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_register_mine_info is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityRegisterMineInfoBindingImpl.sViewsWithIds;
        // 29 bound views, slots 0 to 28. Slot 0 is the root ConstraintLayout, and the highest
        // index read is 28.
        Object[] bindings = BindingAccess.mapBindings(component, view, 29, null,
            ActivityRegisterMineInfoBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[4];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[19];
        LoginGradientMaskImageView view1 = (LoginGradientMaskImageView) bindings[25];
        LoginSubmitView view2 = (LoginSubmitView) bindings[26];
        ConstraintLayout layout3 = (ConstraintLayout) bindings[0];
        EditText text = (EditText) bindings[24];
        AppCompatTextView view3 = (AppCompatTextView) bindings[21];
        AppCompatEditText text1 = (AppCompatEditText) bindings[17];
        ConstraintLayout layout4 = (ConstraintLayout) bindings[12];
        ConstraintLayout layout5 = (ConstraintLayout) bindings[22];
        ShapeableImageView view4 = (ShapeableImageView) bindings[5];
        ImageView view5 = (ImageView) bindings[6];
        ImageView view6 = (ImageView) bindings[13];
        ImageView view7 = (ImageView) bindings[10];
        AppCompatImageView view8 = (AppCompatImageView) bindings[18];
        LoginLottieView view9 = (LoginLottieView) bindings[28];
        View view10 = (View) bindings[9];
        ConstraintLayout layout6 = (ConstraintLayout) bindings[8];
        ConstraintLayout layout7 = (ConstraintLayout) bindings[15];
        View view11 = (View) bindings[1];
        AppCompatTextView view12 = (AppCompatTextView) bindings[20];
        TextView view13 = (TextView) bindings[14];
        AppCompatTextView view14 = (AppCompatTextView) bindings[7];
        LoginPrinterTextView view15 = (LoginPrinterTextView) bindings[3];
        AppCompatTextView view16 = (AppCompatTextView) bindings[23];
        TextView view17 = (TextView) bindings[11];
        AppCompatTextView view18 = (AppCompatTextView) bindings[16];
        View view19 = (View) bindings[27];
        ActivityRegisterMineInfoBindingImpl impl = new ActivityRegisterMineInfoBindingImpl(component, view,
            bar, layout1, layout2, view2, layout3, text, view3, text1, layout4, layout5, view4, view5,
            view8, view9, view10, layout6, layout7, view11, view12, view14, view15, view17, view18,
            view19);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 34: {
        if ("layout/activity_relations_0".equals(tag)) {
          return new ActivityRelationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relations is invalid. Received: " + tag);
      }
      case 35: {
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingBindingImpl.sViewsWithIds;
        // 11 bound views, slots 0 to 10. The six LateralItemView rows fill slots 4 to 9 and the
        // button is at 10.
        Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, ActivitySettingBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[10];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[3];
        LateralItemView view1 = (LateralItemView) bindings[9];
        LateralItemView view2 = (LateralItemView) bindings[7];
        LateralItemView view3 = (LateralItemView) bindings[4];
        LateralItemView view4 = (LateralItemView) bindings[6];
        LateralItemView view5 = (LateralItemView) bindings[5];
        LateralItemView view6 = (LateralItemView) bindings[8];
        View view7 = (View) bindings[1];
        ActivitySettingBindingImpl impl = new ActivitySettingBindingImpl(component, view, button, view1,
            view2, view3, view4, view5, view6, view7);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 36: {
        if (!"layout/activity_setting_about_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_about is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingAboutBindingImpl.sViewsWithIds;
        // 9 bound views, slots 0 to 8. The LateralItemView rows are at slots 5 to 8.
        Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
            ActivitySettingAboutBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[4];
        ShapeableImageView view1 = (ShapeableImageView) bindings[3];
        LateralItemView view2 = (LateralItemView) bindings[5];
        LateralItemView view3 = (LateralItemView) bindings[7];
        LateralItemView view4 = (LateralItemView) bindings[6];
        LateralItemView view5 = (LateralItemView) bindings[8];
        View view6 = (View) bindings[1];
        ActivitySettingAboutBindingImpl impl = new ActivitySettingAboutBindingImpl(component, view, view1,
            view2, view3, view4, view5, view6);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 37: {
        if (!"layout/activity_setting_account_security_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_account_security is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingAccountSecurityBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4. The button is at slot 4.
        Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
            ActivitySettingAccountSecurityBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[4];
        LateralItemView view1 = (LateralItemView) bindings[3];
        View view2 = (View) bindings[1];
        ActivitySettingAccountSecurityBindingImpl impl = new ActivitySettingAccountSecurityBindingImpl(component,
            view, button, view1, view2);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 38: {
        if (!"layout/activity_setting_black_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_black_list is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingBlackListBindingImpl.sViewsWithIds;
        // 8 bound views, slots 0 to 7. The root at slot 0 is a LinearLayoutCompat rather than a
        // ConstraintLayout.
        Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
            ActivitySettingBlackListBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ImageView view1 = (ImageView) bindings[6];
        TextView view2 = (TextView) bindings[7];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[5];
        RecyclerView view3 = (RecyclerView) bindings[4];
        SmartRefreshLayout layout2 = (SmartRefreshLayout) bindings[3];
        View view4 = (View) bindings[1];
        ActivitySettingBlackListBindingImpl impl = new ActivitySettingBlackListBindingImpl(component, view,
            layout1, view3, layout2, view4);
        // The root is a LinearLayoutCompat held in no field, so its tag is cleared through slot 0
        // in the next line.
        impl.mDirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 39: {
        if (!"layout/activity_setting_identity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_identity is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingIdentityBindingImpl.sViewsWithIds;
        // 26 bound views, slots 0 to 25. The AppBar is at slot 3, and slot 0 is the root
        // ConstraintLayout cleared further down.
        Object[] bindings = BindingAccess.mapBindings(component, view, 26, null,
            ActivitySettingIdentityBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[3];
        AppCompatButton button = (AppCompatButton) bindings[25];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[9];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[5];
        ConstraintLayout layout3 = (ConstraintLayout) bindings[15];
        ConstraintLayout layout4 = (ConstraintLayout) bindings[18];
        ConstraintLayout layout5 = (ConstraintLayout) bindings[21];
        AppCompatImageView view1 = (AppCompatImageView) bindings[1];
        ShapeableImageView view2 = (ShapeableImageView) bindings[11];
        AppCompatImageView view3 = (AppCompatImageView) bindings[10];
        ShapeableImageView view4 = (ShapeableImageView) bindings[7];
        AppCompatImageView view5 = (AppCompatImageView) bindings[6];
        ShapeableImageView view6 = (ShapeableImageView) bindings[16];
        ShapeableImageView view7 = (ShapeableImageView) bindings[19];
        ShapeableImageView view8 = (ShapeableImageView) bindings[22];
        View view9 = (View) bindings[2];
        AppCompatTextView view10 = (AppCompatTextView) bindings[12];
        AppCompatTextView view11 = (AppCompatTextView) bindings[8];
        AppCompatTextView view12 = (AppCompatTextView) bindings[24];
        AppCompatTextView view13 = (AppCompatTextView) bindings[17];
        AppCompatTextView view14 = (AppCompatTextView) bindings[20];
        AppCompatTextView view15 = (AppCompatTextView) bindings[23];
        AppCompatTextView view16 = (AppCompatTextView) bindings[14];
        AppCompatTextView view17 = (AppCompatTextView) bindings[13];
        AppCompatTextView view18 = (AppCompatTextView) bindings[4];
        ActivitySettingIdentityBindingImpl impl = new ActivitySettingIdentityBindingImpl(component, view,
            button, view4, view6, view7, view8, view9, view12);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 40: {
        if (!"layout/activity_setting_identity_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_identity_result is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingIdentityResultBindingImpl.sViewsWithIds;
        // 13 bound views, slots 0 to 12, with the AppBar at slot 3.
        Object[] bindings = BindingAccess.mapBindings(component, view, 13, null,
            ActivitySettingIdentityResultBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[3];
        AppCompatButton button = (AppCompatButton) bindings[11];
        AppCompatImageView view1 = (AppCompatImageView) bindings[1];
        ShapeableImageView view2 = (ShapeableImageView) bindings[4];
        ShapeableImageView view3 = (ShapeableImageView) bindings[6];
        View view4 = (View) bindings[2];
        AppCompatTextView view5 = (AppCompatTextView) bindings[8];
        AppCompatTextView view6 = (AppCompatTextView) bindings[5];
        TextView view7 = (TextView) bindings[10];
        AppCompatTextView view8 = (AppCompatTextView) bindings[12];
        AppCompatTextView view9 = (AppCompatTextView) bindings[9];
        AppCompatTextView view10 = (AppCompatTextView) bindings[7];
        ActivitySettingIdentityResultBindingImpl impl = new ActivitySettingIdentityResultBindingImpl(component,
            view, bar, button, view2, view3, view4, view5, view7, view8, view9);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 41: {
        if ("layout/activity_setting_language_0".equals(tag)) {
          return new ActivitySettingLanguageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_setting_language is invalid. Received: " + tag);
      }
      case 42: {
        if (!"layout/activity_setting_notice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_notice is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingNoticeBindingImpl.sViewsWithIds;
        // 11 bound views, slots 0 to 10. The root at slot 0 is a NestedScrollView.
        Object[] bindings = BindingAccess.mapBindings(component, view, 11, null,
            ActivitySettingNoticeBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[6];
        AppCompatImageView view1 = (AppCompatImageView) bindings[10];
        AppCompatImageView view2 = (AppCompatImageView) bindings[8];
        LateralItemView view3 = (LateralItemView) bindings[3];
        RecyclerView view4 = (RecyclerView) bindings[5];
        View view5 = (View) bindings[1];
        AppCompatTextView view6 = (AppCompatTextView) bindings[4];
        AppCompatTextView view7 = (AppCompatTextView) bindings[9];
        AppCompatTextView view8 = (AppCompatTextView) bindings[7];
        ActivitySettingNoticeBindingImpl impl = new ActivitySettingNoticeBindingImpl(component, view, view1,
            view2, view3, view4, view5, view6, view7, view8);
        // The root is a NestedScrollView held in no field, so its tag is cleared through slot 0 in
        // the next line.
        impl.mDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 43: {
        if (!"layout/activity_setting_outfit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_outfit is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingOutfitBindingImpl.sViewsWithIds;
        // 7 bound views, slots 0 to 6. The AppBar is at slot 5 in this layout.
        Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
            ActivitySettingOutfitBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[5];
        View view1 = (View) bindings[4];
        OSSlidingTabLayout layout1 = (OSSlidingTabLayout) bindings[6];
        AppCompatImageView view2 = (AppCompatImageView) bindings[1];
        AppCompatImageView view3 = (AppCompatImageView) bindings[3];
        ViewPager2 pager = (ViewPager2) bindings[2];
        // Same argument order as the relations binding: root view first, then the first View, then
        // the component.
        ActivitySettingOutfitBindingImpl impl = new ActivitySettingOutfitBindingImpl(view, view1, component,
            pager, layout1);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 44: {
        if (!"layout/activity_translucent_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_translucent is invalid. Received: " + tag);
        }
        // No view ids are passed, so the array holds only the root at slot 0. 1 is therefore the
        // smallest count possible, and the root is later cleared through bindings[0] as a
        // FrameLayout.
        Object[] bindings = BindingAccess.mapBindings(component, view, 1, null, null);
        ActivityTranslucentBindingImpl impl = new ActivityTranslucentBindingImpl(component, view, 0);
        // The flags are set before the root is cleared and linked, matching the order used in
        // every other case.
        impl.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 45: {
        if ("layout/activity_video_line_0".equals(tag)) {
          return new ActivityVideoLineBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_video_line is invalid. Received: " + tag);
      }
      case 46: {
        if (!"layout/activity_video_show_edit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_video_show_edit is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityVideoShowEditBindingImpl.sViewsWithIds;
        // 16 bound views, slots 0 to 15. The AppBar is at slot 3 and slot 1 is a ConstraintLayout.
        Object[] bindings = BindingAccess.mapBindings(component, view, 16, null,
            ActivityVideoShowEditBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[3];
        FrameLayout layout1 = (FrameLayout) bindings[14];
        AppCompatImageView view1 = (AppCompatImageView) bindings[6];
        AppCompatImageView view2 = (AppCompatImageView) bindings[12];
        ShapeableImageView view3 = (ShapeableImageView) bindings[4];
        AppCompatTextView view4 = (AppCompatTextView) bindings[8];
        View view5 = (View) bindings[2];
        AppCompatTextView view6 = (AppCompatTextView) bindings[15];
        AppCompatTextView view7 = (AppCompatTextView) bindings[7];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[5];
        ConstraintLayout layout3 = (ConstraintLayout) bindings[1];
        AppCompatImageView view8 = (AppCompatImageView) bindings[9];
        AppCompatTextView view9 = (AppCompatTextView) bindings[11];
        AppCompatTextView view10 = (AppCompatTextView) bindings[10];
        AppCompatTextView view11 = (AppCompatTextView) bindings[13];
        ActivityVideoShowEditBindingImpl impl = new ActivityVideoShowEditBindingImpl(component, view, view5,
            layout3);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // contentLayout's tag is cleared in addition to the root's. The root has no field in this
        // binding, so it was reached through slot 0 above.
        impl.contentLayout.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 47: {
        if ("layout/activity_voice_record_0".equals(tag)) {
          return new ActivityVoiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_record is invalid. Received: " + tag);
      }
      case 48: {
        if (!"layout/audio_room_activity_my_custom_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_room_activity_my_custom_event is invalid. Received: " + tag);
        }
        Object viewsWithIds = CylaRaActivityMyCustomEventBindingImpl.sViewsWithIds;
        // 6 bound views, slots 0 to 5. The action view is at slot 5 and is the first view argument
        // of the constructor.
        Object[] bindings = BindingAccess.mapBindings(component, view, 6, null,
            CylaRaActivityMyCustomEventBindingImpl.sViewsWithIds);
        CylaRaCustomEventActionView view1 = (CylaRaCustomEventActionView) bindings[5];
        AppBar bar = (AppBar) bindings[2];
        CustomEventGradientMaskImageView view2 = (CustomEventGradientMaskImageView) bindings[4];
        CylaRaCustomEventTabPagerView view3 = (CylaRaCustomEventTabPagerView) bindings[3];
        View view4 = (View) bindings[1];
        CylaRaActivityMyCustomEventBindingImpl impl = new CylaRaActivityMyCustomEventBindingImpl(component,
            view, view1, bar, view3, view2, view4);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 49: {
        if (!"layout/audio_room_background_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_room_background_item is invalid. Received: " + tag);
        }
        Object viewsWithIds = CylaRaBackgroundItemBindingImpl.sViewsWithIds;
        // 7 bound views, slots 0 to 6, with ShapeableImageViews at slots 1 and 3.
        Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
            CylaRaBackgroundItemBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) bindings[5];
        TextView view2 = (TextView) bindings[6];
        ShapeableImageView view3 = (ShapeableImageView) bindings[1];
        ShapeableImageView view4 = (ShapeableImageView) bindings[3];
        TextView view5 = (TextView) bindings[2];
        AppCompatTextView view6 = (AppCompatTextView) bindings[4];
        CylaRaBackgroundItemBindingImpl impl = new CylaRaBackgroundItemBindingImpl(component, view,
            view1, view2, view3, view4, view5, view6);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      case 50: {
        if (!"layout/audio_room_dialog_custom_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_room_dialog_custom_event is invalid. Received: " + tag);
        }
        Object viewsWithIds = CylaRaDialogCustomEventBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4. Unlike the activity variant, this layout has no AppBar.
        Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
            CylaRaDialogCustomEventBindingImpl.sViewsWithIds);
        CylaRaCustomEventActionView view1 = (CylaRaCustomEventActionView) bindings[4];
        CustomEventGradientMaskImageView view2 = (CustomEventGradientMaskImageView) bindings[3];
        CylaRaCustomEventTabPagerView view3 = (CylaRaCustomEventTabPagerView) bindings[2];
        View view4 = (View) bindings[1];
        CylaRaDialogCustomEventBindingImpl impl = new CylaRaDialogCustomEventBindingImpl(component,
            view, view1, view3, view4);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // topView's tag is cleared along with the root's. The root is reached through slot 0
        // because this binding holds no field for it.
        impl.topView.setTag(null);
        BindingAccess.setRootTag(impl, view);
        impl.invalidateAll();
        return impl;
      }
      // Any other index, including 0 or 51, returns null rather than throwing. Callers must check
      // the result for null.
      default:
        return null;
    }
  }

  /**
   * Maps an internal layout index to the binding class for that layout. This part covers indices 51
   * to 100; any other index falls through to a null result.
   */
    // Creates the binding for the layout at the given internal index (51..100) after checking the root tag.
    public static ViewDataBinding bind(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case ties one index to one layout name and one binding class. Changing any of the
        // three without the other two makes a matching tag throw or builds the wrong binding.
        switch (layoutId) {
            // Every case follows the same order: check the tag, map the views, build the binding,
            // clear the marker tags, attach the binding to the root, then request a full rebind.
            case 51: {
                // The literal is the receiver of equals, so a null tag does not throw
                // NullPointerException. It fails the check and reaches the
                // IllegalArgumentException below with "Received: null". The trailing "_0" must
                // match the tag the inflated root actually carries.
                if ("layout/audio_room_dialog_pk_start_config_0".equals(tag)) {
                    // This constructor takes only the root and the component and does its own view
                    // mapping, so no view array is built here.
                    return new CylaRaDialogPkStartConfigBindingImpl(view, component);
                }
                // Reached for any tag other than the expected one, including null. No binding is
                // created and the view is left as it was.
                throw new IllegalArgumentException("The tag for audio_room_dialog_pk_start_config is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/audio_room_dialog_red_packet_0".equals(tag)) {
                    return new CylaRaDialogRedPacketBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_red_packet is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/audio_room_dialog_red_packet_list_0".equals(tag)) {
                    return new CylaRaDialogRedPacketListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_red_packet_list is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/audio_room_dialog_red_packet_result_0".equals(tag)) {
                    // The count 17 is the size of the returned array, so every index read below
                    // must lie in 0..16. The id table fills the slots for views found by id rather
                    // than by tag.
                    Object[] views = BindingAccess.mapBindings(component, view, 17, null,
                            CylaRaDialogRedPacketResultBindingImpl.sViewsWithIds);
                    // Each cast fixes which slot holds which view type. If the layout gains, loses
                    // or reorders bound views, a slot can hold another type and the cast throws
                    // ClassCastException here.
                    TextView view1 = (TextView) views[8];
                    View view2 = (View) views[1];
                    ImageView view3 = (ImageView) views[15];
                    ImageView view4 = (ImageView) views[13];
                    TextView view5 = (TextView) views[14];
                    TextView view6 = (TextView) views[9];
                    ConstraintLayout layout1 = (ConstraintLayout) views[3];
                    TextView view7 = (TextView) views[10];
                    ImageView view8 = (ImageView) views[7];
                    CylaRaRedPacketOpenAnimationView view9 = (CylaRaRedPacketOpenAnimationView) views[16];
                    RecyclerView view10 = (RecyclerView) views[12];
                    SmartRefreshLayout layout2 = (SmartRefreshLayout) views[11];
                    ShapeableImageView view11 = (ShapeableImageView) views[5];
                    View view12 = (View) views[2];
                    TextView view13 = (TextView) views[6];
                    ImageView view14 = (ImageView) views[4];
                    // Arguments follow the constructor's parameter order, not slot order. The
                    // first view passed is slot 8, then slot 1, then slot 15. Two neighbouring
                    // ImageViews (slots 15 and 13) can be swapped without a compile error yet
                    // would bind the wrong views.
                    CylaRaDialogRedPacketResultBindingImpl impl = new CylaRaDialogRedPacketResultBindingImpl(component,
                            view, view1, view2, view3, view4, view5, view6, layout1, view7, view8, view9, view10,
                            layout2, view11, view12, view13);
                    // -1L sets all 64 dirty bits, so every binding expression counts as changed on
                    // the first execution.
                    impl.mDirtyFlags = -1L;
                    // Clears the marker tags that mapping used to find these views, here the
                    // background, the root (slot 0) and the overlay. Views left out of this step
                    // keep their tag.
                    impl.backgroundView.setTag(null);
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.overlayView.setTag(null);
                    // Stores the binding on the root view so it can be looked up from that view
                    // later. Without it a later lookup on the same view would not find this
                    // binding.
                    BindingAccess.setRootTag(impl, view);
                    // Runs last, so the rebind it requests sees a fully wired binding with all
                    // views set and tags cleared.
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_red_packet_result is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/audio_room_dialog_red_packet_send_0".equals(tag)) {
                    // The array has 16 slots, indices 0..15. The root ConstraintLayout sits in
                    // slot 0.
                    Object[] views = BindingAccess.mapBindings(component, view, 16, null,
                            CylaRaDialogRedPacketSendBindingImpl.sViewsWithIds);
                    RecyclerView view1 = (RecyclerView) views[6];
                    TextView view2 = (TextView) views[14];
                    ImageView view3 = (ImageView) views[2];
                    ConstraintLayout layout1 = (ConstraintLayout) views[1];
                    EditText text = (EditText) views[12];
                    TextView view4 = (TextView) views[11];
                    RecyclerView view5 = (RecyclerView) views[8];
                    TextView view6 = (TextView) views[7];
                    TextView view7 = (TextView) views[15];
                    ConstraintLayout layout2 = (ConstraintLayout) views[0];
                    ImageView view8 = (ImageView) views[5];
                    ImageView view9 = (ImageView) views[13];
                    RecyclerView view10 = (RecyclerView) views[10];
                    TextView view11 = (TextView) views[9];
                    ImageView view12 = (ImageView) views[4];
                    ImageView view13 = (ImageView) views[3];
                    // Arguments follow the constructor's parameters. The first view is slot 6, the
                    // EditText is slot 12 and the root layout is passed as slot 0.
                    CylaRaDialogRedPacketSendBindingImpl impl = new CylaRaDialogRedPacketSendBindingImpl(component,
                            view, view1, view2, layout1, text, view5, view7, layout2, view8, view9, view10, view12);
                    impl.mDirtyFlags = -1L;
                    // rootLayout is the slot 0 view, so clearing its tag clears the root's marker.
                    impl.rootLayout.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_red_packet_send is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/audio_room_dialog_tab_view_0".equals(tag)) {
                    // Three slots: the root in 0, then the background view in 1 and the ImageView
                    // in 2.
                    Object[] views = BindingAccess.mapBindings(component, view, 3, null,
                            CylaRaDialogTabViewBindingImpl.sViewsWithIds);
                    View view1 = (View) views[1];
                    ImageView view2 = (ImageView) views[2];
                    CylaRaDialogTabViewBindingImpl impl = new CylaRaDialogTabViewBindingImpl(component, view,
                            view1, view2);
                    impl.mDirtyFlags = -1L;
                    // Clears the background view's marker, then the root's through slot 0.
                    impl.backgroundView.setTag(null);
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_tab_view is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/audio_room_fragment_custom_event_page_0".equals(tag)) {
                    // One slot and no id table: the only mapped view is the root itself, which
                    // becomes the binding's page view.
                    CylaRaCustomEventPageView view1 = (CylaRaCustomEventPageView) BindingAccess.mapBindings(component,
                            view, 1, null, null)[0];
                    CylaRaFragmentCustomEventPageBindingImpl impl = new CylaRaFragmentCustomEventPageBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    // pageView is the root, so this is the root's marker being cleared.
                    impl.pageView.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_fragment_custom_event_page is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/audio_room_fragment_custom_event_room_0".equals(tag)) {
                    // Four slots, indices 0..3. The root ConstraintLayout is slot 0 and is cleared
                    // directly below rather than through a field.
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaFragmentCustomEventRoomBindingImpl.sViewsWithIds);
                    CylaRaCustomEventActionView view1 = (CylaRaCustomEventActionView) views[3];
                    CustomEventGradientMaskImageView view2 = (CustomEventGradientMaskImageView) views[2];
                    CylaRaCustomEventPageView view3 = (CylaRaCustomEventPageView) views[1];
                    // The action view (slot 3) and page view (slot 1) are passed in constructor
                    // order, not slot order.
                    CylaRaFragmentCustomEventRoomBindingImpl impl = new CylaRaFragmentCustomEventRoomBindingImpl(component,
                            view, view1, view3);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_fragment_custom_event_room is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/audio_room_game_room_banner_0".equals(tag)) {
                    // Two slots: the root in 0 and the single TextView in 1.
                    Object[] views = BindingAccess.mapBindings(component, view, 2, null,
                            CylaRaGameRoomBannerBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[1];
                    CylaRaGameRoomBannerBindingImpl impl = new CylaRaGameRoomBannerBindingImpl(component, view,
                            view1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_game_room_banner is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/audio_room_gift_board_item_mic_user_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 5, null,
                            CylaRaGiftBoardItemMicUserBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    ImageView view3 = (ImageView) views[4];
                    TextView view4 = (TextView) views[3];
                    CylaRaGiftBoardItemMicUserBindingImpl impl = new CylaRaGiftBoardItemMicUserBindingImpl(component,
                            view, view1, view2, view3, view4);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_gift_board_item_mic_user is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/audio_room_history_item_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 6, null,
                            CylaRaHistoryItemBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    CylaRaLottieView view2 = (CylaRaLottieView) views[2];
                    AppCompatTextView view3 = (AppCompatTextView) views[4];
                    AppCompatTextView view4 = (AppCompatTextView) views[3];
                    AppCompatTextView view5 = (AppCompatTextView) views[5];
                    CylaRaHistoryItemBindingImpl impl = new CylaRaHistoryItemBindingImpl(component, view, view1,
                            view2, view3, view4, view5);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_history_item is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/audio_room_item_0".equals(tag)) {
                    // 15 slots, indices 0..14. Slot 10 is a nested ConstraintLayout, distinct from
                    // the root in slot 0.
                    Object[] views = BindingAccess.mapBindings(component, view, 15, null,
                            CylaRaItemBindingImpl.sViewsWithIds);
                    ConstraintLayout layout1 = (ConstraintLayout) views[10];
                    // A constraint Group in slot 9, passed right after the nested layout.
                    Group group = (Group) views[9];
                    ShapeableImageView view1 = (ShapeableImageView) views[5];
                    ShapeableImageView view2 = (ShapeableImageView) views[6];
                    ShapeableImageView view3 = (ShapeableImageView) views[7];
                    ShapeableImageView view4 = (ShapeableImageView) views[1];
                    ShapeableImageView view5 = (ShapeableImageView) views[2];
                    CylaRaListLottieView view6 = (CylaRaListLottieView) views[4];
                    AppCompatImageView view7 = (AppCompatImageView) views[11];
                    ImageView view8 = (ImageView) views[14];
                    AppCompatImageView view9 = (AppCompatImageView) views[3];
                    AppCompatTextView view10 = (AppCompatTextView) views[8];
                    AppCompatTextView view11 = (AppCompatTextView) views[13];
                    AppCompatTextView view12 = (AppCompatTextView) views[12];
                    // The argument list follows the constructor's parameters. The first view after
                    // the root is slot 10, then the Group from slot 9.
                    CylaRaItemBindingImpl impl = new CylaRaItemBindingImpl(component, view, layout1, group, view4,
                            view1, view2, view3, view5, view7, view6, view10, view12, view11, view9, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/audio_room_item_banner_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemBannerBindingImpl.sViewsWithIds);
                    // Banner in slot 1, its indicator in slot 3 and the FrameLayout in slot 2.
                    // They are passed in that order, not slot order.
                    Banner banner = (Banner) views[1];
                    CircleIndicator indicator = (CircleIndicator) views[3];
                    FrameLayout layout1 = (FrameLayout) views[2];
                    CylaRaItemBannerBindingImpl impl = new CylaRaItemBannerBindingImpl(component, view, banner,
                            indicator, layout1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_banner is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/audio_room_item_break_room_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 5, null,
                            CylaRaItemBreakRoomBindingImpl.sViewsWithIds);
                    AppCompatImageView view1 = (AppCompatImageView) views[3];
                    ShapeableImageView view2 = (ShapeableImageView) views[1];
                    AppCompatTextView view3 = (AppCompatTextView) views[2];
                    AppCompatImageView view4 = (AppCompatImageView) views[4];
                    CylaRaItemBreakRoomBindingImpl impl = new CylaRaItemBreakRoomBindingImpl(component, view,
                            view1, view2, view3, view4);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_break_room is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/audio_room_item_chat_broadcast_0".equals(tag)) {
                    return new CylaRaItemChatBroadcastBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_broadcast is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/audio_room_item_chat_emoji_0".equals(tag)) {
                    return new CylaRaItemChatEmojiBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_emoji is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/audio_room_item_chat_gift_0".equals(tag)) {
                    // Nine slots, indices 0..8. Slot 1 is a plain View, passed last.
                    Object[] views = BindingAccess.mapBindings(component, view, 9, null,
                            CylaRaItemChatGiftBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[2];
                    AppCompatImageView view2 = (AppCompatImageView) views[5];
                    AppCompatImageView view3 = (AppCompatImageView) views[8];
                    AppCompatTextView view4 = (AppCompatTextView) views[4];
                    AppCompatTextView view5 = (AppCompatTextView) views[3];
                    AppCompatTextView view6 = (AppCompatTextView) views[6];
                    AppCompatTextView view7 = (AppCompatTextView) views[7];
                    View view8 = (View) views[1];
                    CylaRaItemChatGiftBindingImpl impl = new CylaRaItemChatGiftBindingImpl(component, view, view1,
                            view2, view3, view4, view5, view6, view7, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_gift is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/audio_room_item_chat_gift_prise_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 5, null,
                            CylaRaItemChatGiftPriseBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[2];
                    TextView view2 = (TextView) views[3];
                    ImageView view3 = (ImageView) views[4];
                    View view4 = (View) views[1];
                    // This constructor takes the root first, then the slot 1 view, then the two
                    // ImageViews (slots 2 and 4) and the TextView (slot 3), with the component
                    // fifth. The two ImageViews share a type, so swapping them still compiles.
                    CylaRaItemChatGiftPriseBindingImpl impl = new CylaRaItemChatGiftPriseBindingImpl(view, view4,
                            view1, view3, view2, component);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    // contentView is the slot 1 view. Its marker is cleared along with the root's.
                    impl.contentView.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_gift_prise is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/audio_room_item_chat_system_0".equals(tag)) {
                    // Single slot with no id table: the root is the TextView, and it becomes
                    // messageText.
                    TextView view1 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemChatSystemBindingImpl impl = new CylaRaItemChatSystemBindingImpl(component, view,
                            view1);
                    impl.mDirtyFlags = -1L;
                    // messageText is the root, so this clears the root's marker.
                    impl.messageText.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_system is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/audio_room_item_chat_text_0".equals(tag)) {
                    // Eight slots, indices 0..7. Slot 2 is a nested ConstraintLayout, not the
                    // root.
                    Object[] views = BindingAccess.mapBindings(component, view, 8, null,
                            CylaRaItemChatTextBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[7];
                    ImageView view2 = (ImageView) views[3];
                    ShapeableImageView view3 = (ShapeableImageView) views[1];
                    ConstraintLayout layout1 = (ConstraintLayout) views[2];
                    TextView view4 = (TextView) views[4];
                    TextView view5 = (TextView) views[6];
                    ImageView view6 = (ImageView) views[5];
                    CylaRaItemChatTextBindingImpl impl = new CylaRaItemChatTextBindingImpl(component, view, view1,
                            view2, view3, layout1, view4, view5, view6);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_text is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/audio_room_item_chat_text_enter_0".equals(tag)) {
                    // Same single-slot shape as the system message layout: the root TextView is
                    // the only bound view.
                    TextView view1 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemChatTextEnterBindingImpl impl = new CylaRaItemChatTextEnterBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.messageText.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_text_enter is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/audio_room_item_custom_event_0".equals(tag)) {
                    // 12 slots, indices 0..11.
                    Object[] views = BindingAccess.mapBindings(component, view, 12, null,
                            CylaRaItemCustomEventBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[10];
                    ImageView view2 = (ImageView) views[5];
                    View view3 = (View) views[11];
                    ShapeableImageView view4 = (ShapeableImageView) views[8];
                    TextView view5 = (TextView) views[9];
                    CylaRaListLottieView view6 = (CylaRaListLottieView) views[4];
                    ShapeableImageView view7 = (ShapeableImageView) views[3];
                    TextView view8 = (TextView) views[7];
                    TextView view9 = (TextView) views[6];
                    ShapeableImageView view10 = (ShapeableImageView) views[1];
                    RecyclerView view11 = (RecyclerView) views[2];
                    // Arguments follow the constructor's parameters, starting with slot 10.
                    CylaRaItemCustomEventBindingImpl impl = new CylaRaItemCustomEventBindingImpl(component, view,
                            view1, view2, view3, view4, view5, view7, view8, view9, view10, view11);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_custom_event is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/audio_room_item_custom_event_user_avatar_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 3, null,
                            CylaRaItemCustomEventUserAvatarBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    TextView view2 = (TextView) views[2];
                    CylaRaItemCustomEventUserAvatarBindingImpl impl = new CylaRaItemCustomEventUserAvatarBindingImpl(component,
                            view, view1, view2);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_custom_event_user_avatar is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/audio_room_item_emoji_0".equals(tag)) {
                    // Single slot: the root ImageView becomes emojiImage.
                    ImageView view1 = (ImageView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemEmojiBindingImpl impl = new CylaRaItemEmojiBindingImpl(component, view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.emojiImage.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_emoji is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/audio_room_item_game_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 7, null,
                            CylaRaItemGameBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[5];
                    ShapeableImageView view2 = (ShapeableImageView) views[4];
                    View view3 = (View) views[2];
                    ShapeableImageView view4 = (ShapeableImageView) views[1];
                    ImageView view5 = (ImageView) views[3];
                    AppCompatTextView view6 = (AppCompatTextView) views[6];
                    CylaRaItemGameBindingImpl impl = new CylaRaItemGameBindingImpl(component, view, view1, view2,
                            view3, view4, view5, view6);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_game is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/audio_room_item_game_list_0".equals(tag)) {
                    // Six slots. The Banner is slot 5 but is passed second.
                    Object[] views = BindingAccess.mapBindings(component, view, 6, null,
                            CylaRaItemGameListBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[2];
                    Banner banner = (Banner) views[5];
                    ShapeableImageView view2 = (ShapeableImageView) views[1];
                    TextView view3 = (TextView) views[3];
                    TextView view4 = (TextView) views[4];
                    CylaRaItemGameListBindingImpl impl = new CylaRaItemGameListBindingImpl(component, view, view1,
                            banner, view2, view3, view4);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_game_list is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/audio_room_item_game_more_list_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemGameMoreListBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[2];
                    ShapeableImageView view2 = (ShapeableImageView) views[1];
                    TextView view3 = (TextView) views[3];
                    CylaRaItemGameMoreListBindingImpl impl = new CylaRaItemGameMoreListBindingImpl(component,
                            view, view1, view2, view3);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_game_more_list is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/audio_room_item_interactive_0".equals(tag)) {
                    // Four slots. Slot 0 is the root ConstraintLayout, and it is also passed in as
                    // a field.
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemInteractiveBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    ConstraintLayout layout1 = (ConstraintLayout) views[0];
                    TextView view2 = (TextView) views[2];
                    TextView view3 = (TextView) views[3];
                    // Constructor order here is root, TextView slot 2, TextView slot 3, root
                    // layout, component, then the image from slot 1. The two TextViews share a
                    // type, so swapping them compiles but shows text in the wrong views.
                    CylaRaItemInteractiveBindingImpl impl = new CylaRaItemInteractiveBindingImpl(view, view2,
                            view3, layout1, component, view1);
                    impl.mDirtyFlags = -1L;
                    // rootLayout is the same slot 0 view as the layout passed above. Clearing it
                    // clears the root's marker.
                    impl.rootLayout.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_interactive is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/audio_room_item_music_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemMusicBindingImpl.sViewsWithIds);
                    // Slot 0 is the root ConstraintLayout, passed as the first view field.
                    ConstraintLayout layout1 = (ConstraintLayout) views[0];
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    AppCompatImageView view2 = (AppCompatImageView) views[3];
                    AppCompatTextView view3 = (AppCompatTextView) views[2];
                    CylaRaItemMusicBindingImpl impl = new CylaRaItemMusicBindingImpl(component, view, layout1,
                            view1, view2, view3);
                    impl.mDirtyFlags = -1L;
                    // rootLayout is slot 0, the root view.
                    impl.rootLayout.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_music is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/audio_room_item_pk_contributor_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemPkContributorBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    TextView view3 = (TextView) views[3];
                    // Constructor order: root, ImageView slot 2, TextView slot 3, component, then
                    // the image from slot 1.
                    CylaRaItemPkContributorBindingImpl impl = new CylaRaItemPkContributorBindingImpl(view, view2,
                            view3, component, view1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_contributor is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/audio_room_item_pk_result_contributors_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 6, null,
                            CylaRaItemPkResultContributorsBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[2];
                    ImageView view2 = (ImageView) views[1];
                    ImageView view3 = (ImageView) views[3];
                    TextView view4 = (TextView) views[5];
                    TextView view5 = (TextView) views[4];
                    CylaRaItemPkResultContributorsBindingImpl impl = new CylaRaItemPkResultContributorsBindingImpl(component,
                            view, view1, view2, view3, view4, view5);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_result_contributors is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/audio_room_item_pk_start_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 3, null,
                            CylaRaItemPkStartBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    // The ImageView (slot 2) comes before the TextView (slot 1), and the component
                    // is last.
                    CylaRaItemPkStartBindingImpl impl = new CylaRaItemPkStartBindingImpl(view, view2, view1,
                            component);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_start is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/audio_room_item_pk_start_team_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 3, null,
                            CylaRaItemPkStartTeamBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    // Same parameter shape as the plain start item: ImageView, TextView, then the
                    // component.
                    CylaRaItemPkStartTeamBindingImpl impl = new CylaRaItemPkStartTeamBindingImpl(view, view2,
                            view1, component);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_start_team is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/audio_room_item_rank_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 6, null,
                            CylaRaItemRankBindingImpl.sViewsWithIds);
                    // Six slots. The Group in slot 1 is cast here but is not among the constructor
                    // arguments.
                    Banner banner = (Banner) views[4];
                    ShapeableImageView view1 = (ShapeableImageView) views[3];
                    Group group = (Group) views[1];
                    ShapeableImageView view2 = (ShapeableImageView) views[2];
                    StrokeTextView view3 = (StrokeTextView) views[5];
                    CylaRaItemRankBindingImpl impl = new CylaRaItemRankBindingImpl(component, view, banner, view1,
                            view2, view3);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_rank is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/audio_room_item_red_packet_amount_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemRedPacketAmountBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[3];
                    View view2 = (View) views[1];
                    ShapeableImageView view3 = (ShapeableImageView) views[2];
                    // Slot 0 is the root, passed as the layout field.
                    ConstraintLayout layout1 = (ConstraintLayout) views[0];
                    CylaRaItemRedPacketAmountBindingImpl impl = new CylaRaItemRedPacketAmountBindingImpl(component,
                            view, view1, view2, view3, layout1);
                    impl.mDirtyFlags = -1L;
                    // Clears the background view's marker, then the root's through rootLayout.
                    impl.backgroundView.setTag(null);
                    impl.rootLayout.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_amount is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/audio_room_item_red_packet_list_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 2, null,
                            CylaRaItemRedPacketListBindingImpl.sViewsWithIds);
                    CylaRaRedPacketView view1 = (CylaRaRedPacketView) views[1];
                    CylaRaItemRedPacketListBindingImpl impl = new CylaRaItemRedPacketListBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_list is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/audio_room_item_red_packet_receiver_number_0".equals(tag)) {
                    // Single slot: the root TextView becomes numberText.
                    TextView view1 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemRedPacketReceiverNumberBindingImpl impl = new CylaRaItemRedPacketReceiverNumberBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.numberText.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_receiver_number is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/audio_room_item_red_packet_result_receiver_0".equals(tag)) {
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaItemRedPacketResultReceiverBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[3];
                    ShapeableImageView view2 = (ShapeableImageView) views[1];
                    TextView view3 = (TextView) views[2];
                    ConstraintLayout layout1 = (ConstraintLayout) views[0];
                    // Constructor order: root, TextView slot 3, TextView slot 2, root layout,
                    // component, image slot 1. The two TextViews share a type, so their order is
                    // not checked at compile time.
                    CylaRaItemRedPacketResultReceiverBindingImpl impl = new CylaRaItemRedPacketResultReceiverBindingImpl(view,
                            view1, view3, layout1, component, view2);
                    impl.mDirtyFlags = -1L;
                    // rootLayout is the slot 0 root.
                    impl.rootLayout.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_result_receiver is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/audio_room_item_red_packet_time_0".equals(tag)) {
                    // Single slot: the root TextView becomes timeText.
                    TextView view1 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemRedPacketTimeBindingImpl impl = new CylaRaItemRedPacketTimeBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.timeText.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_time is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/audio_room_item_title_0".equals(tag)) {
                    // Single slot: the root is an AppCompatTextView and becomes titleText.
                    AppCompatTextView view1 = (AppCompatTextView) BindingAccess.mapBindings(component, view, 1, null,
                            null)[0];
                    CylaRaItemTitleBindingImpl impl = new CylaRaItemTitleBindingImpl(component, view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.titleText.setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_title is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/audio_room_item_user_apply_0".equals(tag)) {
                    // Ten slots, indices 0..9. Slot 4 is a nested ConstraintLayout.
                    Object[] views = BindingAccess.mapBindings(component, view, 10, null,
                            CylaRaItemUserApplyBindingImpl.sViewsWithIds);
                    ConstraintLayout layout1 = (ConstraintLayout) views[4];
                    AppCompatImageView view1 = (AppCompatImageView) views[9];
                    ShapeableImageView view2 = (ShapeableImageView) views[2];
                    CylaRaAvatarLottieView view3 = (CylaRaAvatarLottieView) views[3];
                    AppCompatImageView view4 = (AppCompatImageView) views[8];
                    AppCompatTextView view5 = (AppCompatTextView) views[6];
                    AppCompatTextView view6 = (AppCompatTextView) views[5];
                    AppCompatTextView view7 = (AppCompatTextView) views[1];
                    WealthLevelView view8 = (WealthLevelView) views[7];
                    CylaRaItemUserApplyBindingImpl impl = new CylaRaItemUserApplyBindingImpl(component, view,
                            view1, view2, view3, view4, view5, view6, view7, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_apply is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/audio_room_item_user_invite_0".equals(tag)) {
                    // 11 slots, indices 0..10. Slots 4 and 8 are nested ConstraintLayouts,
                    // separate from the root in slot 0.
                    Object[] views = BindingAccess.mapBindings(component, view, 11, null,
                            CylaRaItemUserInviteBindingImpl.sViewsWithIds);
                    ConstraintLayout layout1 = (ConstraintLayout) views[4];
                    ConstraintLayout layout2 = (ConstraintLayout) views[8];
                    TextView view1 = (TextView) views[10];
                    ShapeableImageView view2 = (ShapeableImageView) views[2];
                    CylaRaAvatarLottieView view3 = (CylaRaAvatarLottieView) views[3];
                    TextView view4 = (TextView) views[1];
                    TextView view5 = (TextView) views[9];
                    AppCompatTextView view6 = (AppCompatTextView) views[6];
                    TextView view7 = (TextView) views[5];
                    WealthLevelView view8 = (WealthLevelView) views[7];
                    CylaRaItemUserInviteBindingImpl impl = new CylaRaItemUserInviteBindingImpl(component, view,
                            view4, view2, view3, view7, view6, view5, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_invite is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/audio_room_item_user_online_0".equals(tag)) {
                    // 11 slots, indices 0..10. Slot 9 holds a Guideline.
                    Object[] views = BindingAccess.mapBindings(component, view, 11, null,
                            CylaRaItemUserOnlineBindingImpl.sViewsWithIds);
                    ConstraintLayout layout1 = (ConstraintLayout) views[4];
                    Guideline guideline = (Guideline) views[9];
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    CylaRaAvatarLottieView view2 = (CylaRaAvatarLottieView) views[3];
                    ShapeableImageView view3 = (ShapeableImageView) views[7];
                    CylaRaLottieView view4 = (CylaRaLottieView) views[2];
                    AppCompatTextView view5 = (AppCompatTextView) views[6];
                    AppCompatTextView view6 = (AppCompatTextView) views[10];
                    AppCompatTextView view7 = (AppCompatTextView) views[5];
                    WealthLevelView view8 = (WealthLevelView) views[8];
                    CylaRaItemUserOnlineBindingImpl impl = new CylaRaItemUserOnlineBindingImpl(component, view,
                            view1, view2, view3, view4, view7, view5, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_online is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/audio_room_item_user_online_manager_0".equals(tag)) {
                    // Eight slots, indices 0..7.
                    Object[] views = BindingAccess.mapBindings(component, view, 8, null,
                            CylaRaItemUserOnlineManagerBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    CylaRaAvatarLottieView view2 = (CylaRaAvatarLottieView) views[3];
                    ShapeableImageView view3 = (ShapeableImageView) views[6];
                    AppCompatImageView view4 = (AppCompatImageView) views[7];
                    CylaRaLottieView view5 = (CylaRaLottieView) views[2];
                    AppCompatTextView view6 = (AppCompatTextView) views[5];
                    AppCompatTextView view7 = (AppCompatTextView) views[4];
                    CylaRaItemUserOnlineManagerBindingImpl impl = new CylaRaItemUserOnlineManagerBindingImpl(component,
                            view, view1, view2, view3, view4, view5, view7, view6);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_online_manager is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/audio_room_layout_gift_broadcast_0".equals(tag)) {
                    // 12 slots, indices 0..11. The Group is slot 5.
                    Object[] views = BindingAccess.mapBindings(component, view, 12, null,
                            CylaRaLayoutGiftBroadcastBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[1];
                    CylaRaLottieView view2 = (CylaRaLottieView) views[3];
                    ImageView view3 = (ImageView) views[9];
                    ConstraintLayout layout1 = (ConstraintLayout) views[2];
                    TextView view4 = (TextView) views[6];
                    TextView view5 = (TextView) views[4];
                    GiftBroadcastNumberView view6 = (GiftBroadcastNumberView) views[11];
                    Group group = (Group) views[5];
                    TextView view7 = (TextView) views[8];
                    RecyclerView view8 = (RecyclerView) views[7];
                    TextView view9 = (TextView) views[10];
                    CylaRaLayoutGiftBroadcastBindingImpl impl = new CylaRaLayoutGiftBroadcastBindingImpl(component,
                            view, view1, view2, view3, view4, view5, view6, group, view7, view8, view9);
                    impl.mDirtyFlags = -1L;
                    // Clears the background image's marker, then the root's through slot 0.
                    impl.backgroundImage.setTag(null);
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_layout_gift_broadcast is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/audio_room_layout_gift_broadcast_luck_0".equals(tag)) {
                    // Ten slots, indices 0..9.
                    Object[] views = BindingAccess.mapBindings(component, view, 10, null,
                            CylaRaLayoutGiftBroadcastLuckBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[1];
                    View view2 = (View) views[3];
                    ImageView view3 = (ImageView) views[8];
                    ConstraintLayout layout1 = (ConstraintLayout) views[2];
                    TextView view4 = (TextView) views[5];
                    TextView view5 = (TextView) views[7];
                    ImageView view6 = (ImageView) views[6];
                    TextView view7 = (TextView) views[4];
                    TextView view8 = (TextView) views[9];
                    CylaRaLayoutGiftBroadcastLuckBindingImpl impl = new CylaRaLayoutGiftBroadcastLuckBindingImpl(component,
                            view, view1, view2, view3, view4, view5, view6, view7, view8);
                    impl.mDirtyFlags = -1L;
                    // Clears the background image's marker, then the root's.
                    impl.backgroundImage.setTag(null);
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_layout_gift_broadcast_luck is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/audio_room_member_dialog_0".equals(tag)) {
                    // The largest array in this range, 20 slots. The Group in slot 19 is the
                    // highest index read.
                    Object[] views = BindingAccess.mapBindings(component, view, 20, null,
                            CylaRaMemberDialogBindingImpl.sViewsWithIds);
                    View view1 = (View) views[2];
                    View view2 = (View) views[3];
                    Group group = (Group) views[19];
                    AppCompatImageView view3 = (AppCompatImageView) views[9];
                    ShapeableImageView view4 = (ShapeableImageView) views[4];
                    CylaRaAvatarLottieView view5 = (CylaRaAvatarLottieView) views[5];
                    AppCompatImageView view6 = (AppCompatImageView) views[13];
                    AppCompatImageView view7 = (AppCompatImageView) views[7];
                    Space space = (Space) views[6];
                    View view8 = (View) views[1];
                    AppCompatTextView view9 = (AppCompatTextView) views[15];
                    AppCompatTextView view10 = (AppCompatTextView) views[10];
                    AppCompatTextView view11 = (AppCompatTextView) views[18];
                    AppCompatTextView view12 = (AppCompatTextView) views[16];
                    AppCompatTextView view13 = (AppCompatTextView) views[12];
                    AppCompatTextView view14 = (AppCompatTextView) views[8];
                    AppCompatTextView view15 = (AppCompatTextView) views[17];
                    View view16 = (View) views[14];
                    WealthLevelView view17 = (WealthLevelView) views[11];
                    // Nineteen views are passed in constructor order, which jumps between slots.
                    // For example, slot 2, slot 3, then the Group from slot 19.
                    CylaRaMemberDialogBindingImpl impl = new CylaRaMemberDialogBindingImpl(component, view, view1,
                            view2, group, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12,
                            view13, view14, view15, view16, view17);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_member_dialog is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/audio_room_mode_item_0".equals(tag)) {
                    // Four slots. The two images (slots 1 and 3) are passed before the text from
                    // slot 2.
                    Object[] views = BindingAccess.mapBindings(component, view, 4, null,
                            CylaRaModeItemBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    ShapeableImageView view2 = (ShapeableImageView) views[3];
                    AppCompatTextView view3 = (AppCompatTextView) views[2];
                    CylaRaModeItemBindingImpl impl = new CylaRaModeItemBindingImpl(component, view, view1, view2,
                            view3);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_mode_item is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/audio_room_page_emoji_0".equals(tag)) {
                    // Three slots: the empty-state view in slot 1 and the list in slot 2.
                    Object[] views = BindingAccess.mapBindings(component, view, 3, null,
                            CylaRaPageEmojiBindingImpl.sViewsWithIds);
                    EmptyListView view1 = (EmptyListView) views[1];
                    RecyclerView view2 = (RecyclerView) views[2];
                    CylaRaPageEmojiBindingImpl impl = new CylaRaPageEmojiBindingImpl(component, view, view1,
                            view2);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_page_emoji is invalid. Received: " + tag);
            }
            case 100: {
                if ("layout/audio_room_punish_item_0".equals(tag)) {
                    // Six slots. The text views are passed as slots 5, 3, 2, 4, following the
                    // constructor.
                    Object[] views = BindingAccess.mapBindings(component, view, 6, null,
                            CylaRaPunishItemBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    AppCompatTextView view2 = (AppCompatTextView) views[5];
                    AppCompatTextView view3 = (AppCompatTextView) views[3];
                    AppCompatTextView view4 = (AppCompatTextView) views[2];
                    AppCompatTextView view5 = (AppCompatTextView) views[4];
                    CylaRaPunishItemBindingImpl impl = new CylaRaPunishItemBindingImpl(component, view, view1,
                            view2, view3, view4, view5);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    BindingAccess.setRootTag(impl, view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_punish_item is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51..100. The caller gets null rather than an
        // exception.
        return null;
    }

  /**
   * Maps numeric layout ids to the binding classes for this module's layouts. Each case checks the
   * root view's layout tag, then builds and initialises the binding before handing it back.
   */
  // Creates the binding for layout ids 101 to 150 once the view's layout tag has been checked.
  public static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case owns exactly one layout. Ids with no case here skip the switch and reach the final
    // return null.
    switch(internalId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw instead of failing with a NullPointerException. The "_0" suffix must match
        // exactly, so a view whose tag names another variant of the same layout also throws.
        if ("layout/audio_room_rank_item_0".equals(tag)) {
          // For these layouts the binding's own constructor maps the view tree, so no binding
          // array is built here.
          return new CylaRaRankItemBindingImpl(view, component);
        }
        // Including the received tag shows which layout the view really came from. This helps when
        // the wrong id is paired with a view.
        throw new IllegalArgumentException("The tag for audio_room_rank_item is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/audio_room_type_item_0".equals(tag)) {
          return new CylaRaTypeItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for audio_room_type_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/chat_item_message_audio_received_0".equals(tag)) {
          return new ChatItemMessageAudioReceivedBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_audio_received is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/chat_item_message_audio_sent_0".equals(tag)) {
          return new ChatItemMessageAudioSentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_audio_sent is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/chat_item_message_enchanting_text_received_0".equals(tag)) {
          return new ChatItemMessageEnchantingTextReceivedBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_enchanting_text_received is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/chat_item_message_family_invite_received_0".equals(tag)) {
          return new ChatItemMessageFamilyInviteReceivedBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_family_invite_received is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/chat_item_message_family_invite_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageFamilyInviteSentBindingImpl.sViewsWithIds;
          // The count is the length of the returned array and must be one more than the highest
          // index read below. Here the highest index is 10, so the count is 11; a smaller count
          // makes the cast at bindings[10] throw ArrayIndexOutOfBoundsException. Slots the layout
          // never fills stay null.
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, ChatItemMessageFamilyInviteSentBindingImpl.sViewsWithIds);
          // Each slot's type is fixed by the layout file. If the view at that position changes
          // type in the layout, the cast throws ClassCastException when the binding is created,
          // not later.
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          ShapeableImageView image4 = (ShapeableImageView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          View view9 = (View) bindings[9];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          FamilyNumbersAvatarView avatars7 = (FamilyNumbersAvatarView) bindings[7];
          // Arguments are positional and must follow this constructor's parameter order. Two views
          // of the same type swapped here would compile and bind data to the wrong view.
          ChatItemMessageFamilyInviteSentBindingImpl binding = new ChatItemMessageFamilyInviteSentBindingImpl(component, view, image2, layout3, text6, image4, text5, text8, view9, text1, avatars7);
          // -1L sets all 64 bits of the dirty mask, so the first pending-binding pass evaluates
          // every expression rather than only those marked as changed.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Bound views carry a marker tag from inflation so mapBindings can find them. Clearing
          // it afterwards frees the tag for other uses.
          binding.inviteText.setTag(null);
          // This must follow the null tag set on bindings[0] just above, because index 0 is the
          // root view itself. In the opposite order, the stored binding reference would be wiped.
          // Once set, the binding can be looked up from the root view.
          BindingAccess.setRootTag(binding, view);
          // This only schedules a rebind. Expressions run on the next pending-binding pass, not
          // inside this method.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_family_invite_sent is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/chat_item_message_free_card_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageFreeCardBindingImpl.sViewsWithIds;
          // The highest index read is 5, so the count is 6. Index 0 is the root, which this
          // binding also keeps as a field.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, ChatItemMessageFreeCardBindingImpl.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          // Casts to the module's own view classes, so the layout must use these exact classes at
          // these positions, not a plain superclass.
          ChatLottieView lottie5 = (ChatLottieView) bindings[5];
          MsgFreeCardCountDownTextView countDown2 = (MsgFreeCardCountDownTextView) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ChatItemMessageFreeCardBindingImpl binding = new ChatItemMessageFreeCardBindingImpl(component, view, layout0, text4, image1, lottie5, countDown2, text3);
          binding.mDirtyFlags = -1L;
          // cardLayout holds bindings[0], the root, so this clears the root's tag before
          // setRootTag replaces it.
          binding.cardLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_free_card is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/chat_item_message_free_card1_0".equals(tag)) {
          // There are no id-only views here, so null is passed in place of a sViewsWithIds table.
          // Only tagged bound views land in the array, at indices 0 and 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, null);
          TextView text1 = (TextView) bindings[1];
          ChatItemMessageFreeCard1BindingImpl binding = new ChatItemMessageFreeCard1BindingImpl(component, view, text1);
          binding.mDirtyFlags = -1L;
          // The root is cleared separately through bindings[0], because this binding keeps no
          // field for it.
          binding.cardText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_free_card1 is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/chat_item_message_gift_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageGiftReceivedBindingImpl.sViewsWithIds;
          // The count is 10, covering indices 0 through 9. The stub sits at the last index.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, ChatItemMessageGiftReceivedBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          Barrier barrier7 = (Barrier) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ViewStub stub9 = (ViewStub) bindings[9];
          // A ViewStub removes itself from the tree when inflated. The proxy keeps a stable handle
          // that later gives the inflated view or its nested binding.
          ViewStubProxy stubProxy9 = new ViewStubProxy(stub9);
          ImageView image8 = (ImageView) bindings[8];
          TextView text4 = (TextView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          TextView text6 = (TextView) bindings[6];
          TextView text3 = (TextView) bindings[3];
          ChatItemMessageGiftReceivedBindingImpl binding = new ChatItemMessageGiftReceivedBindingImpl(component, view, image2, layout1, stubProxy9, image8, text4, text5, text6);
          binding.mDirtyFlags = -1L;
          binding.giftLayout.setTag(null);
          // Links the stub to this binding so that, once inflated, its nested binding is created
          // with the same component. This must happen before the binding is returned and the stub
          // can be inflated.
          binding.giftStub.setContainingBinding(binding);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_gift_received is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/chat_item_message_gift_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageGiftSentBindingImpl.sViewsWithIds;
          // The highest index read is 10, so the count is 11.
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, ChatItemMessageGiftSentBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bindings[3];
          Barrier barrier7 = (Barrier) bindings[7];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text2 = (TextView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          TextView text5 = (TextView) bindings[5];
          TextView text6 = (TextView) bindings[6];
          ImageView image9 = (ImageView) bindings[9];
          ProgressBar progress10 = (ProgressBar) bindings[10];
          TextView text4 = (TextView) bindings[4];
          // Only some of the mapped views go to the constructor. The other casts still check those
          // positions' types when the binding is created.
          ChatItemMessageGiftSentBindingImpl binding = new ChatItemMessageGiftSentBindingImpl(component, view, image3, layout1, text2, image8, text5, text6);
          binding.mDirtyFlags = -1L;
          binding.giftLayout.setTag(null);
          // Both giftLayout and giftText carry bound expressions, so both marker tags are cleared
          // in addition to the root's.
          binding.giftText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_gift_sent is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/chat_item_message_image_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageImageReceivedBindingImpl.sViewsWithIds;
          // The count is 4, covering the root, two images and the stub at index 3.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, ChatItemMessageImageReceivedBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ViewStub stub3 = (ViewStub) bindings[3];
          ViewStubProxy stubProxy3 = new ViewStubProxy(stub3);
          ImageView image2 = (ImageView) bindings[2];
          ChatItemMessageImageReceivedBindingImpl binding = new ChatItemMessageImageReceivedBindingImpl(component, view, image1, stubProxy3, image2);
          binding.mDirtyFlags = -1L;
          // The stub must be linked before the binding is returned. Otherwise a nested binding
          // created on inflation would lack this binding's component.
          binding.imageStub.setContainingBinding(binding);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_image_received is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/chat_item_message_image_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageImageSentBindingImpl.sViewsWithIds;
          // The highest index read is 4, so the count is 5. This layout has no stubs and only the
          // root carries a bound tag.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, ChatItemMessageImageSentBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image2 = (ImageView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          ProgressBar progress4 = (ProgressBar) bindings[4];
          ChatItemMessageImageSentBindingImpl binding = new ChatItemMessageImageSentBindingImpl(component, view, image1, image2, image3, progress4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_image_sent is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/chat_item_message_line_record_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageLineRecordReceivedBindingImpl.sViewsWithIds;
          // The highest index read is 8, so the count is 9.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null, ChatItemMessageLineRecordReceivedBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bindings[3];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text2 = (TextView) bindings[2];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          ImageView image4 = (ImageView) bindings[4];
          Group group5 = (Group) bindings[5];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          // The Group at index 5 is passed in, so changes to its visibility also apply to the
          // views it references in the layout.
          ChatItemMessageLineRecordReceivedBindingImpl binding = new ChatItemMessageLineRecordReceivedBindingImpl(component, view, image3, layout1, text2, image4, group5, text6, text8);
          binding.mDirtyFlags = -1L;
          binding.recordLayout.setTag(null);
          binding.recordText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_line_record_received is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/chat_item_message_line_record_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageLineRecordSentBindingImpl.sViewsWithIds;
          // The highest index read is 10, so the count is 11. Only recordLayout and the root have
          // bound tags cleared here.
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, ChatItemMessageLineRecordSentBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text3 = (TextView) bindings[3];
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          ImageView image4 = (ImageView) bindings[4];
          Group group7 = (Group) bindings[7];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          ImageView image5 = (ImageView) bindings[5];
          ProgressBar progress6 = (ProgressBar) bindings[6];
          ChatItemMessageLineRecordSentBindingImpl binding = new ChatItemMessageLineRecordSentBindingImpl(component, view, image2, layout1, text3, image4, group7, text10);
          binding.mDirtyFlags = -1L;
          binding.recordLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_line_record_sent is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/chat_item_message_recharge_tips_0".equals(tag)) {
          return new ChatItemMessageRechargeTipsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_recharge_tips is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/chat_item_message_red_packet_text_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageRedPacketTextReceivedBindingImpl.sViewsWithIds;
          // The count is 5, with the stub at index 4.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, ChatItemMessageRedPacketTextReceivedBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ViewStub stub4 = (ViewStub) bindings[4];
          ViewStubProxy stubProxy4 = new ViewStubProxy(stub4);
          ImageView image3 = (ImageView) bindings[3];
          ChatItemMessageRedPacketTextReceivedBindingImpl binding = new ChatItemMessageRedPacketTextReceivedBindingImpl(component, view, image2, text1, stubProxy4);
          binding.mDirtyFlags = -1L;
          binding.messageText.setTag(null);
          // Linked after messageText's tag is cleared. The two steps are independent, but both
          // must finish before setRootTag.
          binding.messageStub.setContainingBinding(binding);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_red_packet_text_received is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/chat_item_message_room_invite_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageRoomInviteReceivedBindingImpl.sViewsWithIds;
          // The count is 8. The shadow layout at index 3 and the lottie view at index 5 are cast
          // but not kept.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, ChatItemMessageRoomInviteReceivedBindingImpl.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          ChatLottieView lottie5 = (ChatLottieView) bindings[5];
          RoundedShadowLayout shadowLayout3 = (RoundedShadowLayout) bindings[3];
          // The sent variant in the next case passes the same positions in the same order. The two
          // layouts must keep matching structures for this shape to stay valid.
          ChatItemMessageRoomInviteReceivedBindingImpl binding = new ChatItemMessageRoomInviteReceivedBindingImpl(component, view, image1, layout2, text6, image4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_room_invite_received is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/chat_item_message_room_invite_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageRoomInviteSentBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, ChatItemMessageRoomInviteSentBindingImpl.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          ChatLottieView lottie5 = (ChatLottieView) bindings[5];
          RoundedShadowLayout shadowLayout3 = (RoundedShadowLayout) bindings[3];
          ChatItemMessageRoomInviteSentBindingImpl binding = new ChatItemMessageRoomInviteSentBindingImpl(component, view, image1, layout2, text6, image4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_room_invite_sent is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/chat_item_message_system_tips_0".equals(tag)) {
          return new ChatItemMessageSystemTipsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for chat_item_message_system_tips is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/chat_item_message_template_a_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTemplateAReceivedBindingImpl.sViewsWithIds;
          // The highest index read is 6, so the count is 7.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, ChatItemMessageTemplateAReceivedBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text5 = (TextView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          TextView text6 = (TextView) bindings[6];
          TextView text4 = (TextView) bindings[4];
          ChatItemMessageTemplateAReceivedBindingImpl binding = new ChatItemMessageTemplateAReceivedBindingImpl(component, view, image2, layout1, text5, image3, text6, text4);
          binding.mDirtyFlags = -1L;
          // templateLayout is at index 1, not the root. Its bound marker tag and the root's are
          // cleared separately.
          binding.templateLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_template_a_received is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/chat_item_message_text_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTextReceivedBindingImpl.sViewsWithIds;
          // The count is 6. Two stubs sit at indices 4 and 5 and each needs its own proxy.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, ChatItemMessageTextReceivedBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bindings[3];
          ImageView image2 = (ImageView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ViewStub stub5 = (ViewStub) bindings[5];
          // Each ViewStub gets its own proxy. Sharing one would route both inflations through the
          // same handle.
          ViewStubProxy stubProxy5 = new ViewStubProxy(stub5);
          ViewStub stub4 = (ViewStub) bindings[4];
          ViewStubProxy stubProxy4 = new ViewStubProxy(stub4);
          ChatItemMessageTextReceivedBindingImpl binding = new ChatItemMessageTextReceivedBindingImpl(component, view, image3, image2, text1, stubProxy5, stubProxy4);
          binding.mDirtyFlags = -1L;
          binding.messageText.setTag(null);
          // Both stubs are linked before the binding is returned; one link comes after the root's
          // tag is cleared. Either stub left unlinked would inflate without this binding's
          // component.
          binding.messageStub.setContainingBinding(binding);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.extraStub.setContainingBinding(binding);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_text_received is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/chat_item_message_text_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTextSentBindingImpl.sViewsWithIds;
          // The count is 6, with the stub at index 3 and the progress bar at index 5.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, ChatItemMessageTextSentBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          ImageView image4 = (ImageView) bindings[4];
          ProgressBar progress5 = (ProgressBar) bindings[5];
          ViewStub stub3 = (ViewStub) bindings[3];
          ViewStubProxy stubProxy3 = new ViewStubProxy(stub3);
          ChatItemMessageTextSentBindingImpl binding = new ChatItemMessageTextSentBindingImpl(component, view, image2, text1, image4, progress5, stubProxy3);
          binding.mDirtyFlags = -1L;
          binding.messageText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The stub is linked after the root's tag is cleared. That ordering carries no
          // dependency; it only has to precede the return.
          binding.messageStub.setContainingBinding(binding);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_text_sent is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/chat_item_message_tips_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTipsBindingImpl.sViewsWithIds;
          // The count is 2: the root plus one text view at index 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, ChatItemMessageTipsBindingImpl.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          ChatItemMessageTipsBindingImpl binding = new ChatItemMessageTipsBindingImpl(component, view, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_tips is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/chat_item_message_user_info_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageUserInfoBindingImpl.sViewsWithIds;
          // The highest index read is 9, so the count is 10.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, ChatItemMessageUserInfoBindingImpl.sViewsWithIds);
          TextView text3 = (TextView) bindings[3];
          ImageView image9 = (ImageView) bindings[9];
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          // The root is kept as a field here, and the infoLayout clear below is what clears the
          // root's marker tag.
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          TextView text6 = (TextView) bindings[6];
          TextView text2 = (TextView) bindings[2];
          RecyclerView list7 = (RecyclerView) bindings[7];
          WealthLevelView wealthLevel8 = (WealthLevelView) bindings[8];
          ChatItemMessageUserInfoBindingImpl binding = new ChatItemMessageUserInfoBindingImpl(component, view, text3, image1, layout0, text4, text5, text6, text2, list7, wealthLevel8);
          binding.mDirtyFlags = -1L;
          // Eight bound views have expressions, so each needs its own marker tag cleared. The
          // image at index 9 has none and is left alone.
          binding.infoText.setTag(null);
          binding.avatarImage.setTag(null);
          binding.infoLayout.setTag(null);
          binding.detailText.setTag(null);
          binding.extraText.setTag(null);
          binding.labelText.setTag(null);
          binding.nameText.setTag(null);
          binding.tagList.setTag(null);
          // Follows the infoLayout clear above. Since infoLayout is the root, doing it earlier
          // would erase the stored binding.
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_user_info is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/chat_item_sweet_rule_0".equals(tag)) {
          Object viewsWithIds = ChatItemSweetRuleBindingImpl.sViewsWithIds;
          // The count is 6, covering indices 0 through 5.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, ChatItemSweetRuleBindingImpl.sViewsWithIds);
          View view1 = (View) bindings[1];
          TextView text4 = (TextView) bindings[4];
          ImageView image2 = (ImageView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          TextView text3 = (TextView) bindings[3];
          ChatItemSweetRuleBindingImpl binding = new ChatItemSweetRuleBindingImpl(component, view, view1, text4, image2, image5, text3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_sweet_rule is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_audio_room_label_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaLabelBindingImpl.sViewsWithIds;
          // The count is 6. The Space and title text are cast for type checking only and are not
          // passed on.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogCylaRaLabelBindingImpl.sViewsWithIds);
          View view4 = (View) bindings[4];
          ChipGroup chips5 = (ChipGroup) bindings[5];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view1 = (View) bindings[1];
          DialogCylaRaLabelBindingImpl binding = new DialogCylaRaLabelBindingImpl(component, view, view4, chips5, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_label is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_audio_room_member_apply_list_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaMemberApplyListBindingImpl.sViewsWithIds;
          // The count is 6. The FrameLayout at index 5 is cast but not stored.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogCylaRaMemberApplyListBindingImpl.sViewsWithIds);
          FrameLayout frame5 = (FrameLayout) bindings[5];
          Space space3 = (Space) bindings[3];
          ImageView image1 = (ImageView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          View view2 = (View) bindings[2];
          DialogCylaRaMemberApplyListBindingImpl binding = new DialogCylaRaMemberApplyListBindingImpl(component, view, text4, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_member_apply_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_audio_room_member_list_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaMemberListBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogCylaRaMemberListBindingImpl.sViewsWithIds);
          Space space3 = (Space) bindings[3];
          OSSlidingTabLayout tabs4 = (OSSlidingTabLayout) bindings[4];
          ImageView image1 = (ImageView) bindings[1];
          View view2 = (View) bindings[2];
          ViewPager2 pager5 = (ViewPager2) bindings[5];
          // This constructor takes the root view before the component, unlike the other cases. The
          // order follows this class's parameter list.
          DialogCylaRaMemberListBindingImpl binding = new DialogCylaRaMemberListBindingImpl(view, view2, component, pager5, tabs4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_member_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_audio_room_mic_mode_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaMicModeBindingImpl.sViewsWithIds;
          // The count is 6. The list at index 5 is the only view here with a dynamic adapter
          // target.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogCylaRaMicModeBindingImpl.sViewsWithIds);
          View view4 = (View) bindings[4];
          RecyclerView list5 = (RecyclerView) bindings[5];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view1 = (View) bindings[1];
          DialogCylaRaMicModeBindingImpl binding = new DialogCylaRaMicModeBindingImpl(component, view, view1, list5, view4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_mic_mode is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_audio_room_type_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaTypeBindingImpl.sViewsWithIds;
          // Same shape as the mic-mode dialog above: the count is 6 and the same five positions
          // are used.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogCylaRaTypeBindingImpl.sViewsWithIds);
          View view4 = (View) bindings[4];
          RecyclerView list5 = (RecyclerView) bindings[5];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view1 = (View) bindings[1];
          DialogCylaRaTypeBindingImpl binding = new DialogCylaRaTypeBindingImpl(component, view, view1, list5, view4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_type is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_bottom_wheel_container_0".equals(tag)) {
          Object viewsWithIds = DialogBottomWheelContainerBindingImpl.sViewsWithIds;
          // The highest index read is 9, so the count is 10. The LinearLayout at index 5 and the
          // Space at index 2 are cast but not kept.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, DialogBottomWheelContainerBindingImpl.sViewsWithIds);
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          View view8 = (View) bindings[8];
          Space space2 = (Space) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          TextView text7 = (TextView) bindings[7];
          TextView text6 = (TextView) bindings[6];
          View view1 = (View) bindings[1];
          FrameLayout frame9 = (FrameLayout) bindings[9];
          DialogBottomWheelContainerBindingImpl binding = new DialogBottomWheelContainerBindingImpl(component, view, view8, text3, text4, text7, text6, view1, frame9);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_wheel_container is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_bottom_wheel_container_multiple_0".equals(tag)) {
          return new DialogBottomWheelContainerMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_wheel_container_multiple is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_browser_0".equals(tag)) {
          Object viewsWithIds = DialogBrowserBindingImpl.sViewsWithIds;
          // The count is 4.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, DialogBrowserBindingImpl.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          BrowserLottieView lottie2 = (BrowserLottieView) bindings[2];
          // The root here is a FrameLayout, so clearing it through browserRoot replaces the
          // ConstraintLayout cast used in most other cases.
          FrameLayout frame0 = (FrameLayout) bindings[0];
          DialogBrowserBindingImpl binding = new DialogBrowserBindingImpl(component, view, image3, frame1, lottie2, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootContainer.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_browser is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_chat_called_in_message_0".equals(tag)) {
          Object viewsWithIds = DialogChatCalledInMessageBindingImpl.sViewsWithIds;
          // The highest index read is 6, so the count is 7. The root at index 0 is kept as
          // messageLayout.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, DialogChatCalledInMessageBindingImpl.sViewsWithIds);
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          ShapeableImageView image2 = (ShapeableImageView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          TextView text4 = (TextView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          DialogChatCalledInMessageBindingImpl binding = new DialogChatCalledInMessageBindingImpl(component, view, image6, image2, image1, text4, image5, text3, layout0);
          binding.mDirtyFlags = -1L;
          binding.messageLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_chat_called_in_message is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_gift_number_more_0".equals(tag)) {
          Object viewsWithIds = DialogGiftNumberMoreBindingImpl.sViewsWithIds;
          // The count is 2: the root plus the list at index 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, DialogGiftNumberMoreBindingImpl.sViewsWithIds);
          RecyclerView list1 = (RecyclerView) bindings[1];
          DialogGiftNumberMoreBindingImpl binding = new DialogGiftNumberMoreBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_gift_number_more is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_guide_set_avatar_0".equals(tag)) {
          Object viewsWithIds = DialogGuideSetAvatarBindingImpl.sViewsWithIds;
          // The count is 5. Of the mapped views, only the view at index 2 reaches the constructor.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, DialogGuideSetAvatarBindingImpl.sViewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          View view2 = (View) bindings[2];
          DialogGuideSetAvatarBindingImpl binding = new DialogGuideSetAvatarBindingImpl(component, view, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_guide_set_avatar is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_half_mail_login_fragment_0".equals(tag)) {
          Object viewsWithIds = DialogHalfMailLoginFragmentBindingImpl.sViewsWithIds;
          // The count is 8. Two ClearEditText fields sit at indices 3 and 5.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, DialogHalfMailLoginFragmentBindingImpl.sViewsWithIds);
          TextView text7 = (TextView) bindings[7];
          View view1 = (View) bindings[1];
          ClearEditText edit3 = (ClearEditText) bindings[3];
          ClearEditText edit5 = (ClearEditText) bindings[5];
          ImageView image2 = (ImageView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text4 = (TextView) bindings[4];
          TextView text6 = (TextView) bindings[6];
          DialogHalfMailLoginFragmentBindingImpl binding = new DialogHalfMailLoginFragmentBindingImpl(component, view, text7, view1, edit3, edit5, layout0, text4, text6);
          binding.mDirtyFlags = -1L;
          // maskView is at index 1 and carries a bound tag. loginLayout is the root, so its clear
          // must stay before setRootTag.
          binding.maskView.setTag(null);
          binding.loginLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_half_mail_login_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_half_session_fragment_0".equals(tag)) {
          Object viewsWithIds = DialogHalfSessionFragmentBindingImpl.sViewsWithIds;
          // The count is 4. The root is kept as sessionLayout.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, DialogHalfSessionFragmentBindingImpl.sViewsWithIds);
          FrameLayout frame3 = (FrameLayout) bindings[3];
          View view1 = (View) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          DialogHalfSessionFragmentBindingImpl binding = new DialogHalfSessionFragmentBindingImpl(component, view, frame3, view1, layout0, text2);
          binding.mDirtyFlags = -1L;
          // Both tags are cleared before setRootTag. sessionLayout is the root, so reversing the
          // order would drop the binding reference.
          binding.maskView.setTag(null);
          binding.sessionLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_half_session_fragment is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_half_session_pop_0".equals(tag)) {
          Object viewsWithIds = DialogHalfSessionPopBindingImpl.sViewsWithIds;
          // This uses the same layout shape as the session fragment, with a count of 4. Only the
          // mask and root reach the constructor.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, DialogHalfSessionPopBindingImpl.sViewsWithIds);
          FrameLayout frame3 = (FrameLayout) bindings[3];
          View view1 = (View) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          DialogHalfSessionPopBindingImpl binding = new DialogHalfSessionPopBindingImpl(component, view, view1, layout0);
          binding.mDirtyFlags = -1L;
          binding.maskView.setTag(null);
          binding.sessionLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_half_session_pop is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_hangup_call_0".equals(tag)) {
          Object viewsWithIds = DialogHangupCallBindingImpl.sViewsWithIds;
          // The count is 6. Three of the five non-root views go to the constructor.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, DialogHangupCallBindingImpl.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          DialogHangupCallBindingImpl binding = new DialogHangupCallBindingImpl(component, view, image2, text5, text4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_hangup_call is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/dialog_recharge_first_charge_0".equals(tag)) {
          Object viewsWithIds = DialogRechargeFirstChargeBindingImpl.sViewsWithIds;
          // The count is 3. The root is kept as rechargeLayout.
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, DialogRechargeFirstChargeBindingImpl.sViewsWithIds);
          CallRechargeWaitView waitView1 = (CallRechargeWaitView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FrameLayout frame2 = (FrameLayout) bindings[2];
          DialogRechargeFirstChargeBindingImpl binding = new DialogRechargeFirstChargeBindingImpl(component, view, waitView1, layout0);
          binding.mDirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_first_charge is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_recharge_retention_0".equals(tag)) {
          Object viewsWithIds = DialogRechargeRetentionBindingImpl.sViewsWithIds;
          // The highest index read is 9, so the count is 10. The two stubs are at indices 6 and 7.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, DialogRechargeRetentionBindingImpl.sViewsWithIds);
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ViewStub stub6 = (ViewStub) bindings[6];
          ViewStubProxy stubProxy6 = new ViewStubProxy(stub6);
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ViewStub stub7 = (ViewStub) bindings[7];
          ViewStubProxy stubProxy7 = new ViewStubProxy(stub7);
          DialogRechargeRetentionBindingImpl binding = new DialogRechargeRetentionBindingImpl(component, view, stubProxy6, stubProxy7);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Each stub is linked to this binding, so either can be inflated first and still get
          // this binding's component.
          binding.primaryStub.setContainingBinding(binding);
          binding.secondaryStub.setContainingBinding(binding);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_retention is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/family_activity_announcement_edit_0".equals(tag)) {
          Object viewsWithIds = FamilyActivityAnnouncementEditBindingImpl.sViewsWithIds;
          // The highest index read is 6, so the count is 7.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, FamilyActivityAnnouncementEditBindingImpl.sViewsWithIds);
          EditText edit1 = (EditText) bindings[1];
          TextView text6 = (TextView) bindings[6];
          AppBar appBar4 = (AppBar) bindings[4];
          TextView text2 = (TextView) bindings[2];
          View view3 = (View) bindings[3];
          TextView text5 = (TextView) bindings[5];
          FamilyActivityAnnouncementEditBindingImpl binding = new FamilyActivityAnnouncementEditBindingImpl(component, view, edit1, text6, text2, view3, text5);
          binding.mDirtyFlags = -1L;
          // The edit text and count text carry bound expressions, so their marker tags are
          // cleared. The app bar at index 4 carries none.
          binding.announcementEdit.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.countText.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for family_activity_announcement_edit is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/family_activity_apply_setting_0".equals(tag)) {
          return new FamilyActivityApplySettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for family_activity_apply_setting is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/family_activity_chat_0".equals(tag)) {
          // The count is 1, so the array holds only index 0. That slot is the root, which is the
          // FamilyChatView itself.
          FamilyChatView chatView = (FamilyChatView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          FamilyActivityChatBindingImpl binding = new FamilyActivityChatBindingImpl(component, view, chatView);
          binding.mDirtyFlags = -1L;
          // chatView is the root view, so this clear is the root clear and must come before
          // setRootTag.
          binding.chatView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for family_activity_chat is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/family_activity_gift_receiver_0".equals(tag)) {
          Object viewsWithIds = FamilyActivityGiftReceiverBindingImpl.sViewsWithIds;
          // The count is 10, covering indices 0 through 9. Two RecyclerViews sit at indices 8 and
          // 9.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, FamilyActivityGiftReceiverBindingImpl.sViewsWithIds);
          ImageView image6 = (ImageView) bindings[6];
          ImageView image4 = (ImageView) bindings[4];
          TextView text1 = (TextView) bindings[1];
          EditText edit2 = (EditText) bindings[2];
          SmartRefreshLayout refresh7 = (SmartRefreshLayout) bindings[7];
          RecyclerView list8 = (RecyclerView) bindings[8];
          RecyclerView list9 = (RecyclerView) bindings[9];
          View view3 = (View) bindings[3];
          TextView text5 = (TextView) bindings[5];
          FamilyActivityGiftReceiverBindingImpl binding = new FamilyActivityGiftReceiverBindingImpl(component, view, image6, image4, text1, edit2, refresh7, list8, list9, view3);
          binding.mDirtyFlags = -1L;
          binding.titleText.setTag(null);
          // titleText and searchEdit have bound expressions, so both marker tags are cleared along
          // with the root's.
          binding.searchEdit.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for family_activity_gift_receiver is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/family_activity_member_manage_0".equals(tag)) {
          Object viewsWithIds = FamilyActivityMemberManageBindingImpl.sViewsWithIds;
          // The count is 4. The app bar at index 2 is cast but not stored.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, FamilyActivityMemberManageBindingImpl.sViewsWithIds);
          AppBar appBar2 = (AppBar) bindings[2];
          RecyclerView list3 = (RecyclerView) bindings[3];
          View view1 = (View) bindings[1];
          FamilyActivityMemberManageBindingImpl binding = new FamilyActivityMemberManageBindingImpl(component, view, list3, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for family_activity_member_manage is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/family_activity_name_edit_0".equals(tag)) {
          Object viewsWithIds = FamilyActivityNameEditBindingImpl.sViewsWithIds;
          // The count is 7. This uses the same positions as the announcement editor, with the edit
          // text at index 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, FamilyActivityNameEditBindingImpl.sViewsWithIds);
          AppBar appBar4 = (AppBar) bindings[4];
          EditText edit1 = (EditText) bindings[1];
          TextView text6 = (TextView) bindings[6];
          TextView text2 = (TextView) bindings[2];
          View view3 = (View) bindings[3];
          TextView text5 = (TextView) bindings[5];
          FamilyActivityNameEditBindingImpl binding = new FamilyActivityNameEditBindingImpl(component, view, edit1, text6, text2, view3, text5);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The edit text and count text tags are cleared after the root's tag. All three clears
          // must come before setRootTag.
          binding.nameEdit.setTag(null);
          binding.countText.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for family_activity_name_edit is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/family_activity_setting_0".equals(tag)) {
          return new FamilyActivitySettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for family_activity_setting is invalid. Received: " + tag);
      }
    }
    // An id with no case gives null, not an exception. Only a known id paired with a wrong tag
    // throws.
    return null;
  }

  /**
   * Creates the binding for the layouts with index 151 to 200 after checking the view's tag;
   * returns null for any other index.
   *
   * Maps a layout index to the binding for that layout. Every case does the same steps in the same
   * order: check the root view's tag, collect the layout's views with mapBindings, build the
   * binding, clear the tags that were read, attach the binding to the root, and queue the first
   * bind.
   */
  public static ViewDataBinding getDataBinderForLayouts151To200(DataBindingComponent bindingComponent, View view,
      int layoutIndex, Object tag) {
    // Each index must stay paired with the layout named in its tag check. If an index is given for
    // the wrong layout, the tag comparison fails and an exception is thrown, so no binding is
    // built over the wrong view tree. Indexes outside 151 to 200 reach the default branch.
    switch (layoutIndex) {
      case 151: {
        // The root must carry exactly this tag. A null tag fails the equals check and also throws,
        // with "null" in the message. Only the "_0" form is accepted, so a root tagged for any
        // other variant of the same layout is rejected here.
        if (!"layout/family_activity_transfer_0".equals(tag)) {
          // The message repeats the received tag so a mismatched or missing tag can be seen in the
          // exception.
          String message = "The tag for family_activity_transfer is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyActivityTransferBindingImpl.sViewsWithIds;
        // The array has 4 slots, indexes 0 to 3, and index 0 is always the root view. The highest
        // index read below is 3. A view must never be read from a slot at or above the count, or
        // the array access throws.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FamilyActivityTransferBindingImpl.sViewsWithIds);
        AppBar appBar = (AppBar) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        View backgroundView = (View) bindings[1];
        FamilyActivityTransferBindingImpl binding = new FamilyActivityTransferBindingImpl(bindingComponent, view,
            recyclerView, backgroundView);
        // -1L has all 64 bits set, so every dirty bit the binding uses is marked before the first
        // bind. The first bind therefore evaluates every expression, not just the ones that
        // changed.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        BindingAccess.setRootTag(binding, view);
        // Comes last, so that any rebind it triggers runs on a fully built binding with its root
        // already attached.
        binding.invalidateAll();
        return binding;
      }
      case 152: {
        if (!"layout/family_chat_item_message_audio_received_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_audio_received is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageAudioReceivedBindingImpl.sViewsWithIds;
        // 8 slots, indexes 0 to 7. The lottie view in slot 7 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 8, null,
            FamilyChatItemMessageAudioReceivedBindingImpl.sViewsWithIds);
        // Each cast has to match the view type the layout puts at that index. If the layout
        // changes a view's type without a matching change here, a ClassCastException is thrown.
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[3];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        TextView durationText = (TextView) bindings[5];
        ImageView playImage = (ImageView) bindings[6];
        ChatLottieView lottieView = (ChatLottieView) bindings[7];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[4];
        View backgroundView = (View) bindings[2];
        FamilyChatItemMessageAudioReceivedBindingImpl binding = new FamilyChatItemMessageAudioReceivedBindingImpl(bindingComponent,
            view, avatarView, contentLayout, durationText, playImage, lottieView, profileView, backgroundView);
        binding.mDirtyFlags = -1L;
        // Only the views this layout tags for binding have their tags cleared. Here that is the
        // content layout, the root and the background view.
        binding.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.backgroundView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 153: {
        if (!"layout/family_chat_item_message_audio_sent_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_audio_sent is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageAudioSentBindingImpl.sViewsWithIds;
        // 9 slots, indexes 0 to 8. The progress bar in slot 8 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 9, null,
            FamilyChatItemMessageAudioSentBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[2];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        TextView durationText = (TextView) bindings[4];
        ImageView playImage = (ImageView) bindings[5];
        ChatLottieView lottieView = (ChatLottieView) bindings[6];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[3];
        ImageView statusImage = (ImageView) bindings[7];
        ProgressBar progressBar = (ProgressBar) bindings[8];
        FamilyChatItemMessageAudioSentBindingImpl binding = new FamilyChatItemMessageAudioSentBindingImpl(bindingComponent,
            view, avatarView, contentLayout, durationText, playImage, lottieView, profileView, statusImage, progressBar);
        binding.mDirtyFlags = -1L;
        // Unlike the received variant, the sent layout clears no background view. Only the content
        // layout and the root are cleared.
        binding.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 154: {
        if (!"layout/family_chat_item_message_gift_received_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_gift_received is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageGiftReceivedBindingImpl.sViewsWithIds;
        // 9 slots, with the receiver image in slot 8 as the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 9, null,
            FamilyChatItemMessageGiftReceivedBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[3];
        View backgroundView = (View) bindings[1];
        View bubbleView = (View) bindings[2];
        TextView countText = (TextView) bindings[7];
        ImageView giftImage = (ImageView) bindings[5];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[4];
        ShapeableImageView receiverImage = (ShapeableImageView) bindings[8];
        TextView giftNameText = (TextView) bindings[6];
        FamilyChatItemMessageGiftReceivedBindingImpl binding = new FamilyChatItemMessageGiftReceivedBindingImpl(bindingComponent,
            view, avatarView, backgroundView, bubbleView, countText, giftImage, profileView, receiverImage, giftNameText);
        binding.mDirtyFlags = -1L;
        binding.backgroundView.setTag(null);
        binding.bubbleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 155: {
        if (!"layout/family_chat_item_message_gift_sent_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_gift_sent is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageGiftSentBindingImpl.sViewsWithIds;
        // 11 slots, indexes 0 to 10. The progress bar in slot 10 is the highest index read. This
        // is two more than the received gift layout, for the status image and the progress bar.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 11, null,
            FamilyChatItemMessageGiftSentBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[3];
        View backgroundView = (View) bindings[1];
        View bubbleView = (View) bindings[2];
        TextView countText = (TextView) bindings[7];
        ImageView giftImage = (ImageView) bindings[5];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[4];
        ShapeableImageView receiverImage = (ShapeableImageView) bindings[8];
        ImageView statusImage = (ImageView) bindings[9];
        ProgressBar progressBar = (ProgressBar) bindings[10];
        TextView giftNameText = (TextView) bindings[6];
        FamilyChatItemMessageGiftSentBindingImpl binding = new FamilyChatItemMessageGiftSentBindingImpl(bindingComponent,
            view, avatarView, backgroundView, bubbleView, countText, giftImage, profileView, receiverImage, statusImage,
            progressBar, giftNameText);
        binding.mDirtyFlags = -1L;
        binding.backgroundView.setTag(null);
        binding.bubbleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 156: {
        if (!"layout/family_chat_item_message_image_received_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_image_received is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageImageReceivedBindingImpl.sViewsWithIds;
        // 4 slots. The content image in slot 3 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FamilyChatItemMessageImageReceivedBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        ImageView contentImage = (ImageView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        FamilyChatItemMessageImageReceivedBindingImpl binding = new FamilyChatItemMessageImageReceivedBindingImpl(bindingComponent,
            view, avatarView, contentImage, profileView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 157: {
        if (!"layout/family_chat_item_message_image_sent_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_image_sent is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageImageSentBindingImpl.sViewsWithIds;
        // 6 slots. The progress bar in slot 5 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null,
            FamilyChatItemMessageImageSentBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        ImageView contentImage = (ImageView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        ImageView statusImage = (ImageView) bindings[4];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        FamilyChatItemMessageImageSentBindingImpl binding = new FamilyChatItemMessageImageSentBindingImpl(bindingComponent,
            view, avatarView, contentImage, profileView, statusImage, progressBar);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 158: {
        if (!"layout/family_chat_item_message_new_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_new is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageNewBindingImpl.sViewsWithIds;
        // 2 slots: the root in slot 0 and a text view in slot 1.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null,
            FamilyChatItemMessageNewBindingImpl.sViewsWithIds);
        TextView newMessageText = (TextView) bindings[1];
        FamilyChatItemMessageNewBindingImpl binding = new FamilyChatItemMessageNewBindingImpl(bindingComponent, view,
            0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 159: {
        if (!"layout/family_chat_item_message_new_user_received_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_new_user_received is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageNewUserReceivedBindingImpl.sViewsWithIds;
        // 4 slots. The new-user view in slot 3 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FamilyChatItemMessageNewUserReceivedBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        FamilyChatItemNewUserView newUserView = (FamilyChatItemNewUserView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        FamilyChatItemMessageNewUserReceivedBindingImpl binding = new FamilyChatItemMessageNewUserReceivedBindingImpl(bindingComponent,
            view, avatarView, newUserView, profileView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 160: {
        if (!"layout/family_chat_item_message_new_user_sent_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_new_user_sent is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageNewUserSentBindingImpl.sViewsWithIds;
        // The sent variant uses the same slot layout as the received one at index 159: avatar in
        // 1, profile in 2, new-user view in 3.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FamilyChatItemMessageNewUserSentBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        FamilyChatItemNewUserView newUserView = (FamilyChatItemNewUserView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        FamilyChatItemMessageNewUserSentBindingImpl binding = new FamilyChatItemMessageNewUserSentBindingImpl(bindingComponent,
            view, avatarView, newUserView, profileView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 161:
        if (!"layout/family_chat_item_message_system_tips_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_system_tips is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // This binding class takes (view, component), the reverse of the other constructors, and
        // does its own view lookup. For that reason no mapping, tag clearing or first bind happens
        // in this case.
        return new FamilyChatItemMessageSystemTipsBindingImpl(view, bindingComponent);
      case 162: {
        if (!"layout/family_chat_item_message_text_received_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_text_received is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageTextReceivedBindingImpl.sViewsWithIds;
        // 6 slots. The view stub in slot 5 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null,
            FamilyChatItemMessageTextReceivedBindingImpl.sViewsWithIds);
        ImageView bubbleImage = (ImageView) bindings[4];
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[2];
        TextView contentText = (TextView) bindings[1];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[3];
        ViewStub viewStub = (ViewStub) bindings[5];
        // The stub is wrapped in a ViewStubProxy, so the layout it inflates later can be handed a
        // binding of its own.
        ViewStubProxy stubProxy = new ViewStubProxy(viewStub);
        FamilyChatItemMessageTextReceivedBindingImpl binding = new FamilyChatItemMessageTextReceivedBindingImpl(bindingComponent,
            view, bubbleImage, avatarView, contentText, profileView, stubProxy);
        binding.mDirtyFlags = -1L;
        binding.contentText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Must run after the binding is constructed, because the proxy needs the finished parent
        // binding. Without it, a binding for the stub's inflated layout could not be tied to this
        // binding.
        binding.stubProxy.setContainingBinding(binding);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 163: {
        if (!"layout/family_chat_item_message_text_sent_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_text_sent is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageTextSentBindingImpl.sViewsWithIds;
        // 7 slots. The progress bar in slot 6 is the highest index read. Here the stub sits in
        // slot 4, not in the last slot as in the received layout.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null,
            FamilyChatItemMessageTextSentBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[2];
        TextView contentText = (TextView) bindings[1];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[3];
        ImageView statusImage = (ImageView) bindings[5];
        ProgressBar progressBar = (ProgressBar) bindings[6];
        ViewStub viewStub = (ViewStub) bindings[4];
        ViewStubProxy stubProxy = new ViewStubProxy(viewStub);
        FamilyChatItemMessageTextSentBindingImpl binding = new FamilyChatItemMessageTextSentBindingImpl(bindingComponent,
            view, avatarView, contentText, profileView, statusImage, progressBar, stubProxy);
        binding.mDirtyFlags = -1L;
        binding.contentText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Same ordering rule as the received text layout: the proxy is given the parent binding
        // only after the binding exists.
        binding.stubProxy.setContainingBinding(binding);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 164: {
        if (!"layout/family_chat_item_message_time_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_time is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyChatItemMessageTimeBindingImpl.sViewsWithIds;
        // 2 slots: the root and the time text.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null,
            FamilyChatItemMessageTimeBindingImpl.sViewsWithIds);
        TextView timeText = (TextView) bindings[1];
        FamilyChatItemMessageTimeBindingImpl binding = new FamilyChatItemMessageTimeBindingImpl(bindingComponent,
            view, timeText);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 165:
        if (!"layout/family_chat_item_message_tips_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_tips is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor, like the system tips
        // layout at index 161.
        return new FamilyChatItemMessageTipsBindingImpl(view, bindingComponent);
      case 166:
        if (!"layout/family_chat_item_message_unkonwn_0".equals(tag)) {
          String message = "The tag for family_chat_item_message_unkonwn is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // The tag and class spell the layout name as "unkonwn"; the two spellings must stay
        // identical for the check to pass.
        return new FamilyChatItemMessageUnkonwnBindingImpl(view, bindingComponent);
      case 167: {
        if (!"layout/family_dialog_chat_message_0".equals(tag)) {
          String message = "The tag for family_dialog_chat_message is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyDialogChatMessageBindingImpl.sViewsWithIds;
        // 6 slots. Slot 0 is the root itself, cast to ConstraintLayout and passed in as
        // rootLayout.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null,
            FamilyDialogChatMessageBindingImpl.sViewsWithIds);
        ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
        TextView confirmText = (TextView) bindings[4];
        TextView cancelText = (TextView) bindings[3];
        TextView messageText = (TextView) bindings[5];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        TextView titleText = (TextView) bindings[1];
        FamilyDialogChatMessageBindingImpl binding = new FamilyDialogChatMessageBindingImpl(bindingComponent, view,
            avatarImage, cancelText, confirmText, rootLayout, messageText);
        binding.mDirtyFlags = -1L;
        // Clearing the rootCL field's tag clears the root view's tag, since both refer to slot
        // 0.
        binding.rootCL.setTag(null);
        titleText.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 168:
        if (!"layout/family_dialog_mention_0".equals(tag)) {
          String message = "The tag for family_dialog_mention is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor.
        return new FamilyDialogMentionBindingImpl(view, bindingComponent);
      case 169: {
        if (!"layout/family_dialog_profile_0".equals(tag)) {
          String message = "The tag for family_dialog_profile is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyDialogProfileBindingImpl.sViewsWithIds;
        // 24 slots, indexes 0 to 23. The third action text in slot 23 is the highest index read.
        // Adding a view to this layout above slot 23 requires raising the count to match.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 24, null,
            FamilyDialogProfileBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[5];
        View headerBackgroundView = (View) bindings[4];
        View backgroundView = (View) bindings[1];
        Group actionGroup = (Group) bindings[15];
        TextView thirdActionText = (TextView) bindings[23];
        Barrier infoBarrier = (Barrier) bindings[12];
        TextView idText = (TextView) bindings[13];
        View dividerView = (View) bindings[16];
        TextView firstActionText = (TextView) bindings[19];
        TextView headerText = (TextView) bindings[2];
        TextView secondActionText = (TextView) bindings[21];
        Guideline firstGuideline = (Guideline) bindings[18];
        Guideline secondGuideline = (Guideline) bindings[20];
        Guideline thirdGuideline = (Guideline) bindings[22];
        TextView signText = (TextView) bindings[14];
        TextView operationText = (TextView) bindings[17];
        ImageView genderImage = (ImageView) bindings[6];
        GradientTextView gradientText = (GradientTextView) bindings[3];
        TextView nameText = (TextView) bindings[7];
        ImageView levelImage = (ImageView) bindings[10];
        Barrier nameBarrier = (Barrier) bindings[8];
        FamilyRoleView roleView = (FamilyRoleView) bindings[9];
        WealthLevelView wealthLevelView = (WealthLevelView) bindings[11];
        // Constructor arguments are positional, so their order must match the constructor's
        // parameter order. Neighbouring arguments of the same type, such as the several TextViews,
        // would be accepted in swapped order without a compile error.
        FamilyDialogProfileBindingImpl binding = new FamilyDialogProfileBindingImpl(bindingComponent, view, avatarView,
            headerBackgroundView, backgroundView, actionGroup, thirdActionText, idText, dividerView, firstActionText,
            headerText, secondActionText, signText, operationText, genderImage, gradientText, nameText, levelImage,
            roleView, wealthLevelView);
        binding.mDirtyFlags = -1L;
        binding.backgroundView.setTag(null);
        binding.headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.gradientText.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 170:
        if (!"layout/family_dialog_profile_mute_0".equals(tag)) {
          String message = "The tag for family_dialog_profile_mute is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor.
        return new FamilyDialogProfileMuteBindingImpl(view, bindingComponent);
      case 171:
        if (!"layout/family_dialog_profile_operation_0".equals(tag)) {
          String message = "The tag for family_dialog_profile_operation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor.
        return new FamilyDialogProfileOperationBindingImpl(view, bindingComponent);
      case 172:
        if (!"layout/family_dialog_role_desc_0".equals(tag)) {
          String message = "The tag for family_dialog_role_desc is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor.
        return new FamilyDialogRoleDescBindingImpl(view, bindingComponent);
      case 173:
        if (!"layout/family_dialog_setting_0".equals(tag)) {
          String message = "The tag for family_dialog_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor.
        return new FamilyDialogSettingBindingImpl(view, bindingComponent);
      case 174: {
        if (!"layout/family_fragment_chat_0".equals(tag)) {
          String message = "The tag for family_fragment_chat is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // No id map and a count of 1 give back only slot 0, which is the root. The root view of
        // this layout therefore has to be a FamilyChatView, or the cast throws.
        FamilyChatView chatView = (FamilyChatView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        FamilyFragmentChatBindingImpl binding = new FamilyFragmentChatBindingImpl(bindingComponent, view, chatView);
        binding.mDirtyFlags = -1L;
        // chatView is the root, so this clears the root's tag.
        binding.chatView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 175: {
        if (!"layout/family_fragment_gift_0".equals(tag)) {
          String message = "The tag for family_fragment_gift is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyFragmentGiftBindingImpl.sViewsWithIds;
        // 10 slots. The arrow image in slot 9 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 10, null,
            FamilyFragmentGiftBindingImpl.sViewsWithIds);
        TextView coinText = (TextView) bindings[6];
        TextView rechargeText = (TextView) bindings[7];
        OSSlidingTabLayout tabLayout = (OSSlidingTabLayout) bindings[3];
        ViewPager2 viewPager = (ViewPager2) bindings[4];
        ImageView arrowImage = (ImageView) bindings[9];
        TextView titleText = (TextView) bindings[1];
        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[5];
        Group rechargeGroup = (Group) bindings[8];
        TextView subtitleText = (TextView) bindings[2];
        FamilyFragmentGiftBindingImpl binding = new FamilyFragmentGiftBindingImpl(bindingComponent, view, coinText,
            rechargeText, tabLayout, viewPager, titleText, rechargeGroup, subtitleText);
        // Tags are cleared on the root, the title text and the subtitle text.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleTv.setTag(null);
        binding.actionTv.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 176: {
        if (!"layout/family_fragment_knapsack_board_0".equals(tag)) {
          String message = "The tag for family_fragment_knapsack_board is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyFragmentKnapsackBoardBindingImpl.sViewsWithIds;
        // 6 slots. The description text in slot 5 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null,
            FamilyFragmentKnapsackBoardBindingImpl.sViewsWithIds);
        ImageView iconImage = (ImageView) bindings[2];
        TextView emptyText = (TextView) bindings[3];
        Banner banner = (Banner) bindings[1];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];
        TextView descText = (TextView) bindings[5];
        FamilyFragmentKnapsackBoardBindingImpl binding = new FamilyFragmentKnapsackBoardBindingImpl(bindingComponent,
            view, 0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 177: {
        if (!"layout/family_item_applicants_0".equals(tag)) {
          String message = "The tag for family_item_applicants is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyItemApplicantsBindingImpl.sViewsWithIds;
        // 12 slots, indexes 0 to 11. The accept text in slot 11 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 12, null,
            FamilyItemApplicantsBindingImpl.sViewsWithIds);
        ShapeableImageView thirdImage = (ShapeableImageView) bindings[7];
        Group imageGroup = (Group) bindings[8];
        ShapeableImageView avatarImage = (ShapeableImageView) bindings[3];
        ShapeableImageView secondImage = (ShapeableImageView) bindings[6];
        AppCompatTextView titleText = (AppCompatTextView) bindings[1];
        AppCompatTextView descText = (AppCompatTextView) bindings[2];
        AppCompatTextView nameText = (AppCompatTextView) bindings[4];
        AppCompatImageView genderImage = (AppCompatImageView) bindings[5];
        AppCompatTextView rejectText = (AppCompatTextView) bindings[10];
        Group actionGroup = (Group) bindings[9];
        AppCompatTextView acceptText = (AppCompatTextView) bindings[11];
        // Several arguments share the type AppCompatTextView or ShapeableImageView, so only their
        // position tells them apart. Reordering them here would compile and bind the wrong views.
        FamilyItemApplicantsBindingImpl binding = new FamilyItemApplicantsBindingImpl(bindingComponent, view, thirdImage,
            imageGroup, avatarImage, secondImage, titleText, descText, nameText, genderImage, rejectText, actionGroup,
            acceptText);
        binding.mDirtyFlags = -1L;
        binding.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.descText.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 178: {
        if (!"layout/family_item_detail_manager_0".equals(tag)) {
          String message = "The tag for family_item_detail_manager is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyItemDetailManagerBindingImpl.sViewsWithIds;
        // 5 slots. The role view in slot 4 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 5, null,
            FamilyItemDetailManagerBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[2];
        TextView nameText = (TextView) bindings[3];
        View backgroundView = (View) bindings[1];
        FamilyRoleView roleView = (FamilyRoleView) bindings[4];
        FamilyItemDetailManagerBindingImpl binding = new FamilyItemDetailManagerBindingImpl(bindingComponent, view,
            avatarView, nameText, backgroundView, roleView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.backgroundView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 179: {
        if (!"layout/family_item_detail_member_0".equals(tag)) {
          String message = "The tag for family_item_detail_member is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyItemDetailMemberBindingImpl.sViewsWithIds;
        // 6 slots. The more-image in slot 5 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null,
            FamilyItemDetailMemberBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        TextView nameText = (TextView) bindings[4];
        View backgroundView = (View) bindings[1];
        ImageView moreImage = (ImageView) bindings[5];
        FamilyItemDetailMemberBindingImpl binding = new FamilyItemDetailMemberBindingImpl(bindingComponent, view,
            avatarView, titleText, nameText, backgroundView, moreImage);
        binding.mDirtyFlags = -1L;
        binding.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.backgroundView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 180: {
        if (!"layout/family_item_gift_panel_receiver_0".equals(tag)) {
          String message = "The tag for family_item_gift_panel_receiver is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyItemGiftPanelReceiverBindingImpl.sViewsWithIds;
        // 4 slots. The name text in slot 3 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FamilyItemGiftPanelReceiverBindingImpl.sViewsWithIds);
        ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
        TextView nameText = (TextView) bindings[3];
        View backgroundView = (View) bindings[1];
        FamilyItemGiftPanelReceiverBindingImpl binding = new FamilyItemGiftPanelReceiverBindingImpl(bindingComponent,
            view, avatarImage, nameText, backgroundView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.backgroundView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 181: {
        if (!"layout/family_item_hall_0".equals(tag)) {
          String message = "The tag for family_item_hall is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyItemHallBindingImpl.sViewsWithIds;
        // 10 slots. The description text in slot 9 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 10, null, FamilyItemHallBindingImpl.sViewsWithIds);
        View backgroundView = (View) bindings[1];
        TextView titleText = (TextView) bindings[2];
        ShapeableImageView coverImage = (ShapeableImageView) bindings[4];
        TextView memberCountText = (TextView) bindings[8];
        View dividerView = (View) bindings[7];
        TextView levelText = (TextView) bindings[6];
        TextView subtitleText = (TextView) bindings[3];
        TextView nameText = (TextView) bindings[5];
        TextView descText = (TextView) bindings[9];
        FamilyItemHallBindingImpl binding = new FamilyItemHallBindingImpl(bindingComponent, view, backgroundView, titleText,
            coverImage, nameText, dividerView, levelText, subtitleText, memberCountText, descText);
        binding.mDirtyFlags = -1L;
        binding.backgroundView.setTag(null);
        binding.countryView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.membersCountView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 182: {
        if (!"layout/family_layout_gift_broadcast_0".equals(tag)) {
          String message = "The tag for family_layout_gift_broadcast is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FamilyLayoutGiftBroadcastBindingImpl.sViewsWithIds;
        // 8 slots. The number view in slot 7 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 8, null,
            FamilyLayoutGiftBroadcastBindingImpl.sViewsWithIds);
        ImageView backgroundImage = (ImageView) bindings[1];
        FamilyLottieView lottieView = (FamilyLottieView) bindings[3];
        ImageView giftImage = (ImageView) bindings[6];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
        TextView senderText = (TextView) bindings[5];
        TextView receiverText = (TextView) bindings[4];
        FamilyGiftBroadcastNumberView numberView = (FamilyGiftBroadcastNumberView) bindings[7];
        FamilyLayoutGiftBroadcastBindingImpl binding = new FamilyLayoutGiftBroadcastBindingImpl(bindingComponent,
            view, backgroundImage, lottieView, giftImage, senderText, receiverText, numberView);
        binding.mDirtyFlags = -1L;
        binding.backgroundImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 183: {
        if (!"layout/fragment_audio_room_0".equals(tag)) {
          String message = "The tag for fragment_audio_room is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaBindingImpl.sViewsWithIds;
        // 3 slots. The refresh layout in slot 1 wraps the list in slot 2.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null, FragmentCylaRaBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
        FragmentCylaRaBindingImpl binding = new FragmentCylaRaBindingImpl(bindingComponent, view, recyclerView,
            refreshLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 184: {
        if (!"layout/fragment_audio_room_apply_list_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_apply_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaApplyListBindingImpl.sViewsWithIds;
        // 4 slots. The apply button in slot 3 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FragmentCylaRaApplyListBindingImpl.sViewsWithIds);
        AppCompatButton applyButton = (AppCompatButton) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
        FragmentCylaRaApplyListBindingImpl binding = new FragmentCylaRaApplyListBindingImpl(bindingComponent,
            view, applyButton, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 185: {
        if (!"layout/fragment_audio_room_chat_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_chat is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaChatBindingImpl.sViewsWithIds;
        // 7 slots. The tips play view in slot 6 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null,
            FragmentCylaRaChatBindingImpl.sViewsWithIds);
        CylaRaBottomTipsPlayView tipsPlayView = (CylaRaBottomTipsPlayView) bindings[6];
        CylaRaChatRecyclerView chatRecyclerView = (CylaRaChatRecyclerView) bindings[2];
        CylaRaMentionNotifyView mentionNotifyView = (CylaRaMentionNotifyView) bindings[5];
        ImageView unreadImage = (ImageView) bindings[4];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        TextView unreadText = (TextView) bindings[3];
        FragmentCylaRaChatBindingImpl binding = new FragmentCylaRaChatBindingImpl(bindingComponent, view, tipsPlayView,
            chatRecyclerView, mentionNotifyView, contentLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.newMessageCL.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 186: {
        if (!"layout/fragment_audio_room_following_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_following is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaFollowingBindingImpl.sViewsWithIds;
        // 2 slots. The root in slot 0 is a SmartRefreshLayout here, not a ConstraintLayout.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null,
            FragmentCylaRaFollowingBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentCylaRaFollowingBindingImpl binding = new FragmentCylaRaFollowingBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        // refreshLayout is slot 0, so this clears the root's tag.
        binding.refreshLayout.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 187: {
        if (!"layout/fragment_audio_room_game_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_game is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaGameBindingImpl.sViewsWithIds;
        // 5 slots. The group in slot 4 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 5, null,
            FragmentCylaRaGameBindingImpl.sViewsWithIds);
        DrawableCompatTextView gameText = (DrawableCompatTextView) bindings[3];
        LinearLayout gameLayout = (LinearLayout) bindings[1];
        Group group = (Group) bindings[4];
        AppCompatTextView titleText = (AppCompatTextView) bindings[2];
        FragmentCylaRaGameBindingImpl binding = new FragmentCylaRaGameBindingImpl(bindingComponent, view, gameText,
            gameLayout, group);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 188:
        if (!"layout/fragment_audio_room_gift_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_gift is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Builds its own views through the (view, component) constructor.
        return new FragmentCylaRaGiftBindingImpl(view, bindingComponent);
      case 189: {
        if (!"layout/fragment_audio_room_member_list_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_member_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaMemberListBindingImpl.sViewsWithIds;
        // Same shape as index 186: the root in slot 0 is the SmartRefreshLayout, and the list is
        // in slot 1.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null,
            FragmentCylaRaMemberListBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentCylaRaMemberListBindingImpl binding = new FragmentCylaRaMemberListBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        // Clears the root's tag, since refreshLayout is slot 0.
        binding.refreshLayout.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 190: {
        if (!"layout/fragment_audio_room_mic_invite_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_mic_invite is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCylaRaMicInviteBindingImpl.sViewsWithIds;
        // 4 slots. The list in slot 3 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null,
            FragmentCylaRaMicInviteBindingImpl.sViewsWithIds);
        TextView titleText = (TextView) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
        FragmentCylaRaMicInviteBindingImpl binding = new FragmentCylaRaMicInviteBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 191: {
        if (!"layout/fragment_audio_room_music_list_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_music_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // No id map and a count of 1, so the root itself must be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        FragmentCylaRaMusicListBindingImpl binding = new FragmentCylaRaMusicListBindingImpl(bindingComponent,
            view, recyclerView);
        binding.mDirtyFlags = -1L;
        // recyclerView is the root, so this clears the root's tag.
        binding.recyclerView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 192: {
        if (!"layout/fragment_avatar_frame_0".equals(tag)) {
          String message = "The tag for fragment_avatar_frame is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentAvatarFrameBindingImpl.sViewsWithIds;
        // 6 slots. The save button in slot 5 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 6, null,
            FragmentAvatarFrameBindingImpl.sViewsWithIds);
        Button saveButton = (Button) bindings[5];
        ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
        AvatarLottieView avatarLottieView = (AvatarLottieView) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        Space space = (Space) bindings[1];
        FragmentAvatarFrameBindingImpl binding = new FragmentAvatarFrameBindingImpl(bindingComponent, view, saveButton,
            avatarImage, avatarLottieView, recyclerView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 193: {
        if (!"layout/fragment_browser_0".equals(tag)) {
          String message = "The tag for fragment_browser is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentBrowserBindingImpl.sViewsWithIds;
        // 4 slots. The root in slot 0 is a FrameLayout and is passed in as rootLayout.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 4, null, FragmentBrowserBindingImpl.sViewsWithIds);
        AppCompatImageView closeImage = (AppCompatImageView) bindings[3];
        FrameLayout webContainer = (FrameLayout) bindings[1];
        BrowserLottieView lottieView = (BrowserLottieView) bindings[2];
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        FragmentBrowserBindingImpl binding = new FragmentBrowserBindingImpl(bindingComponent, view, closeImage, webContainer,
            lottieView, rootLayout);
        binding.mDirtyFlags = -1L;
        // Clears the root's tag through the rootLayout field.
        binding.frameContainer.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 194: {
        if (!"layout/fragment_chat_0".equals(tag)) {
          String message = "The tag for fragment_chat is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // As at index 174, the root alone is returned and must be a ChatView.
        ChatView chatView = (ChatView) BindingAccess.mapBindings(bindingComponent, view, 1, null, null)[0];
        FragmentChatBindingImpl binding = new FragmentChatBindingImpl(bindingComponent, view, chatView);
        binding.mDirtyFlags = -1L;
        binding.chatView.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 195: {
        if (!"layout/fragment_chat_bubble_0".equals(tag)) {
          String message = "The tag for fragment_chat_bubble is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentChatBubbleBindingImpl.sViewsWithIds;
        // 5 slots. The save button in slot 4 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 5, null,
            FragmentChatBubbleBindingImpl.sViewsWithIds);
        Button saveButton = (Button) bindings[4];
        ImageView previewImage = (ImageView) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        Space space = (Space) bindings[1];
        FragmentChatBubbleBindingImpl binding = new FragmentChatBubbleBindingImpl(bindingComponent, view, saveButton,
            previewImage, recyclerView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 196: {
        if (!"layout/fragment_chat_gift_0".equals(tag)) {
          String message = "The tag for fragment_chat_gift is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentChatGiftBindingImpl.sViewsWithIds;
        // 10 slots, laid out slot for slot like the family gift fragment at index 175.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 10, null, FragmentChatGiftBindingImpl.sViewsWithIds);
        TextView coinText = (TextView) bindings[6];
        TextView rechargeText = (TextView) bindings[7];
        OSSlidingTabLayout tabLayout = (OSSlidingTabLayout) bindings[3];
        ViewPager2 viewPager = (ViewPager2) bindings[4];
        ImageView arrowImage = (ImageView) bindings[9];
        TextView titleText = (TextView) bindings[1];
        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[5];
        Group rechargeGroup = (Group) bindings[8];
        TextView subtitleText = (TextView) bindings[2];
        FragmentChatGiftBindingImpl binding = new FragmentChatGiftBindingImpl(bindingComponent, view, coinText, rechargeText,
            tabLayout, viewPager, titleText, rechargeGroup, subtitleText);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleTv.setTag(null);
        binding.actionTv.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 197: {
        if (!"layout/fragment_family_relations_0".equals(tag)) {
          String message = "The tag for fragment_family_relations is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // The id map is null here, so slot 1 is filled only if that view carries a binding tag. A
        // view with just an id would leave slot 1 null.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 2, null, null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentFamilyRelationsBindingImpl binding = new FragmentFamilyRelationsBindingImpl(bindingComponent, view,
            recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        // Both the list in slot 1 and the root refresh layout in slot 0 have their tags cleared.
        binding.recyclerView.setTag(null);
        binding.refreshLayout.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 198: {
        if (!"layout/fragment_game_room_0".equals(tag)) {
          String message = "The tag for fragment_game_room is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentGameRoomBindingImpl.sViewsWithIds;
        // 7 slots. The room list in slot 6 is the highest index read, and the root in slot 0 is a
        // SmartRefreshLayout.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null, FragmentGameRoomBindingImpl.sViewsWithIds);
        EmptyListView emptyView = (EmptyListView) bindings[1];
        RecyclerView roomRecyclerView = (RecyclerView) bindings[6];
        RecyclerView gameRecyclerView = (RecyclerView) bindings[2];
        Group group = (Group) bindings[3];
        ImageView titleImage = (ImageView) bindings[4];
        TextView titleText = (TextView) bindings[5];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentGameRoomBindingImpl binding = new FragmentGameRoomBindingImpl(bindingComponent, view, emptyView,
            roomRecyclerView, gameRecyclerView, group, refreshLayout);
        binding.mDirtyFlags = -1L;
        // refreshLayout is slot 0, so this clears the root's tag.
        binding.refreshLayout.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 199: {
        if (!"layout/fragment_home_0".equals(tag)) {
          String message = "The tag for fragment_home is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentHomeBindingImpl.sViewsWithIds;
        // 7 slots. The view pager in slot 6 is the highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 7, null, FragmentHomeBindingImpl.sViewsWithIds);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        OSSlidingTabLayout tabLayout = (OSSlidingTabLayout) bindings[5];
        ViewPager2 viewPager = (ViewPager2) bindings[6];
        GuideTipsView guideTipsView = (GuideTipsView) bindings[4];
        FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(bindingComponent, view, appBarLayout, toolbarLayout,
            recyclerView, tabLayout, viewPager, guideTipsView);
        binding.mDirtyFlags = -1L;
        binding.recyclerView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 200: {
        if (!"layout/fragment_home_recommend_nearby_0".equals(tag)) {
          String message = "The tag for fragment_home_recommend_nearby is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentHomeRecommendNearbyBindingImpl.sViewsWithIds;
        // 3 slots. The root in slot 0 is a SmartRefreshLayout, and the empty view in slot 2 is the
        // highest index read.
        Object[] bindings = BindingAccess.mapBindings(bindingComponent, view, 3, null,
            FragmentHomeRecommendNearbyBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        HomeLocationEmptyView emptyView = (HomeLocationEmptyView) bindings[2];
        FragmentHomeRecommendNearbyBindingImpl binding = new FragmentHomeRecommendNearbyBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout, emptyView);
        binding.mDirtyFlags = -1L;
        binding.recyclerView.setTag(null);
        // refreshLayout is slot 0, so this clears the root's tag after the list's.
        binding.refreshLayout.setTag(null);
        BindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      default:
        // Any index outside 151 to 200, including negative ones, returns null rather than
        // throwing.
        return null;
    }
  }

  // Checks the view's tag and builds the binding for the given internal layout id.
  public static ViewDataBinding bindLayout(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case has the same order of steps: check the tag, map the views, construct the binding,
    // set the dirty mask, clear the bound view tags, set the root tag, then invalidate.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTMESSAGE: {
        // Only an exact match of the root tag string is accepted. A null tag or any other string,
        // including one from a different layout, makes equals return false and falls through to
        // the exception below.
        if ("layout/fragment_message_0".equals(tag)) {
          // No views are mapped here. This constructor takes the view first and the component
          // second, the reverse of most constructors in this switch.
          return new FragmentMessageBindingImpl(view, component);
        }
        // Every case follows this rule. A wrong tag never falls back to another layout or returns
        // null; it always throws, so the caller sees the mismatch instead of a half-built binding.
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTUREPREVIEW: {
        if ("layout/fragment_picture_preview_0".equals(tag)) {
          Object viewsWithIds = FragmentPicturePreviewBindingImpl.sViewsWithIds;
          // The size argument must be at least the highest index read plus one. Here indices 0 to
          // 5 are read, so 6. A smaller size makes bindings[5] out of range, and a larger one only
          // leaves trailing nulls.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, FragmentPicturePreviewBindingImpl.sViewsWithIds);
          AppBar appBar3 = (AppBar) bindings[3];
          ImageView image5 = (ImageView) bindings[5];
          MagicalView magical1 = (MagicalView) bindings[1];
          TextView text4 = (TextView) bindings[4];
          View area2 = (View) bindings[2];
          FragmentPicturePreviewBindingImpl impl = new FragmentPicturePreviewBindingImpl(component, view, image5, magical1, text4, area2);
          // Setting the mask to -1L turns on all 64 dirty bits, so the first pass evaluates every
          // binding expression instead of only the ones that changed. Keep this before
          // invalidateAll so no bit starts out clear.
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // This stores the binding on the root view, so a later lookup of the same view finds
          // this instance instead of building a second one. It must run after the view tags are
          // cleared, because bound views only lose their tags in the steps just above.
          BindingAccess.setRootTag(impl, view);
          // This schedules the first rebind. Without it the views keep their inflated values until
          // some variable is set.
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_picture_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGEFIRSTCHARGE: {
        if ("layout/fragment_recharge_first_charge_0".equals(tag)) {
          Object viewsWithIds = FragmentRechargeFirstChargeBindingImpl.sViewsWithIds;
          // Indices 0 to 18 are read, so the size is 19. Every cast below throws
          // ClassCastException if the view at that index changes type in the layout.
          Object[] bindings = BindingAccess.mapBindings(component, view, 19, null, FragmentRechargeFirstChargeBindingImpl.sViewsWithIds);
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          AppCompatTextView text8 = (AppCompatTextView) bindings[8];
          AppCompatImageView image18 = (AppCompatImageView) bindings[18];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          Group group15 = (Group) bindings[15];
          AppCompatTextView text12 = (AppCompatTextView) bindings[12];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          View area14 = (View) bindings[14];
          AppCompatImageView image13 = (AppCompatImageView) bindings[13];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatTextView text16 = (AppCompatTextView) bindings[16];
          AppCompatTextView text10 = (AppCompatTextView) bindings[10];
          RechargeLottieView lottie11 = (RechargeLottieView) bindings[11];
          AppCompatImageView image17 = (AppCompatImageView) bindings[17];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          AppCompatTextView text7 = (AppCompatTextView) bindings[7];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // Arguments are positional. Several have the same type (text8, text12, text5 and
          // others), so a swap still compiles but binds the wrong view. The order must follow the
          // constructor's declared parameter order, not the index order.
          FragmentRechargeFirstChargeBindingImpl impl = new FragmentRechargeFirstChargeBindingImpl(component, view, text8, image18,
              group15, text12, text5, area14, text16, text10, lottie11);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_first_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGELIST: {
        if ("layout/fragment_recharge_list_0".equals(tag)) {
          Object viewsWithIds = FragmentRechargeListBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, FragmentRechargeListBindingImpl.sViewsWithIds);
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          MaxLinesRecyclerView list1 = (MaxLinesRecyclerView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          FragmentRechargeListBindingImpl impl = new FragmentRechargeListBindingImpl(component, view, text5, list1, text2, text4);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The list's tag is cleared as well as the root's, because it is a bound view. Any bound
          // view whose tag is left in place keeps it after binding.
          impl.recyclerView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATIONS: {
        if ("layout/fragment_relations_0".equals(tag)) {
          // Passing null for the id table means only tagged views are collected. A view that would
          // need to be found by id alone stays null in the array.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, null);
          RecyclerView list1 = (RecyclerView) bindings[1];
          // Index 0 is always the root view itself, so the root here is the refresh layout. Its
          // tag is cleared through the refreshLayout field instead of a ConstraintLayout cast.
          SmartRefreshLayout refresh0 = (SmartRefreshLayout) bindings[0];
          FragmentRelationsBindingImpl impl = new FragmentRelationsBindingImpl(component, view, list1, refresh0);
          impl.mDirtyFlags = -1L;
          // Both bound views have their tags cleared here: the list at index 1 and the root at
          // index 0.
          impl.recyclerView.setTag(null);
          impl.refreshLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_relations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOM: {
        if ("layout/fragment_room_0".equals(tag)) {
          Object viewsWithIds = FragmentRoomBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, FragmentRoomBindingImpl.sViewsWithIds);
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          View area1 = (View) bindings[1];
          TabLayout tabs5 = (TabLayout) bindings[5];
          ViewPager2 pager6 = (ViewPager2) bindings[6];
          FragmentRoomBindingImpl impl = new FragmentRoomBindingImpl(component, view, text4, image3, area1, tabs5, pager6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMCONTAINER: {
        if ("layout/fragment_room_container_0".equals(tag)) {
          Object viewsWithIds = FragmentRoomContainerBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, FragmentRoomContainerBindingImpl.sViewsWithIds);
          TabLayout tabs1 = (TabLayout) bindings[1];
          ViewPager2 pager2 = (ViewPager2) bindings[2];
          FragmentRoomContainerBindingImpl impl = new FragmentRoomContainerBindingImpl(component, view, tabs1, pager2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_room_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSION: {
        if ("layout/fragment_session_0".equals(tag)) {
          Object viewsWithIds = FragmentSessionBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, FragmentSessionBindingImpl.sViewsWithIds);
          SessionRecyclerView sessions1 = (SessionRecyclerView) bindings[1];
          SmartRefreshLayout refresh4 = (SmartRefreshLayout) bindings[4];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text3 = (TextView) bindings[3];
          FragmentSessionBindingImpl impl = new FragmentSessionBindingImpl(component, view, sessions1, refresh4, layout2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABSESSION: {
        if ("layout/fragment_tab_session_0".equals(tag)) {
          Object viewsWithIds = FragmentTabSessionBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, FragmentTabSessionBindingImpl.sViewsWithIds);
          GuideTipsView tips1 = (GuideTipsView) bindings[1];
          QuickReplyTabView quickReply2 = (QuickReplyTabView) bindings[2];
          ViewPager2 pager3 = (ViewPager2) bindings[3];
          FragmentTabSessionBindingImpl impl = new FragmentTabSessionBindingImpl(component, view, tips1, quickReply2, pager3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_tab_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLE: {
        if ("layout/fragment_vehicle_0".equals(tag)) {
          Object viewsWithIds = FragmentVehicleBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, FragmentVehicleBindingImpl.sViewsWithIds);
          Button button3 = (Button) bindings[3];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          RecyclerView list2 = (RecyclerView) bindings[2];
          FragmentVehicleBindingImpl impl = new FragmentVehicleBindingImpl(component, view, button3, frame1, list2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOFEEDS: {
        if ("layout/fragment_video_feeds_0".equals(tag)) {
          Object viewsWithIds = FragmentVideoFeedsBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, FragmentVideoFeedsBindingImpl.sViewsWithIds);
          RecyclerView list1 = (RecyclerView) bindings[1];
          SmartRefreshLayout refresh0 = (SmartRefreshLayout) bindings[0];
          FragmentVideoFeedsBindingImpl impl = new FragmentVideoFeedsBindingImpl(component, view, list1, refresh0);
          impl.mDirtyFlags = -1L;
          impl.refreshLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for fragment_video_feeds is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMBOTTOMBANNER: {
        if ("layout/home_item_bottom_banner_0".equals(tag)) {
          Object viewsWithIds = HomeItemBottomBannerBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, HomeItemBottomBannerBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          BannerLottieView banner1 = (BannerLottieView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          HomeItemBottomBannerBindingImpl impl = new HomeItemBottomBannerBindingImpl(component, view, image2, banner1, text3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for home_item_bottom_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMENTRANCE: {
        if ("layout/home_item_entrance_0".equals(tag)) {
          Object viewsWithIds = HomeItemEntranceBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, HomeItemEntranceBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bindings[3];
          OsLottieAnimationView lottie4 = (OsLottieAnimationView) bindings[4];
          OsLottieAnimationView lottie5 = (OsLottieAnimationView) bindings[5];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          HomeItemEntranceBindingImpl impl = new HomeItemEntranceBindingImpl(component, view, image3, lottie4, lottie5, text2, text1);
          impl.mDirtyFlags = -1L;
          // The description view, the root and the title view are the bound views. Each has its
          // tag cleared before the root tag is set.
          impl.descView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.titleView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for home_item_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMPHOTO: {
        if ("layout/home_item_photo_0".equals(tag)) {
          Object viewsWithIds = HomeItemPhotoBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, HomeItemPhotoBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          HomeItemPhotoBindingImpl impl = new HomeItemPhotoBindingImpl(component, view, image1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for home_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMRECOMMENDNEARBY: {
        if ("layout/home_item_recommend_nearby_0".equals(tag)) {
          Object viewsWithIds = HomeItemRecommendNearbyBindingImpl.sViewsWithIds;
          // Indices 0 to 10 are read, so the size is 11. Here greetChat10 is the highest index.
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, HomeItemRecommendNearbyBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bindings[3];
          ShapeableImageView avatar1 = (ShapeableImageView) bindings[1];
          HomeGreetChatView greetChat10 = (HomeGreetChatView) bindings[10];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text4 = (TextView) bindings[4];
          VipLevelView vipLevel7 = (VipLevelView) bindings[7];
          VipNickNameView nickName6 = (VipNickNameView) bindings[6];
          View area2 = (View) bindings[2];
          RecyclerView list5 = (RecyclerView) bindings[5];
          WealthLevelView wealthLevel8 = (WealthLevelView) bindings[8];
          // The constructor order again differs from the index order: greetChat10 comes third and
          // wealthLevel8 comes last. It must follow the constructor's declared parameter order.
          HomeItemRecommendNearbyBindingImpl impl = new HomeItemRecommendNearbyBindingImpl(component, view, image3, avatar1,
              greetChat10, layout9, text4, vipLevel7, nickName6, area2, list5, wealthLevel8);
          // After the dirty mask is set, five bound views and the root each have their tags
          // cleared before the root tag is set.
          impl.mDirtyFlags = -1L;
          impl.iconView.setTag(null);
          impl.avatarView.setTag(null);
          impl.textView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.markView.setTag(null);
          impl.listView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for home_item_recommend_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELAYOUTGREETCHAT: {
        if ("layout/home_layout_greet_chat_0".equals(tag)) {
          Object viewsWithIds = HomeLayoutGreetChatBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, HomeLayoutGreetChatBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          Group group7 = (Group) bindings[7];
          Group group6 = (Group) bindings[6];
          HomeLayoutGreetChatBindingImpl impl = new HomeLayoutGreetChatBindingImpl(component, view, image1, text2, image5, image3,
              text4, group7, group6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for home_layout_greet_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTWEALTHLEVELPRIVILEGE: {
        if ("layout/item_account_wealth_level_privilege_0".equals(tag)) {
          Object viewsWithIds = ItemAccountWealthLevelPrivilegeBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, ItemAccountWealthLevelPrivilegeBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image2 = (ImageView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          // This constructor takes (view, image2, text3, component), with the component last. The
          // component-first order used elsewhere will not match it.
          ItemAccountWealthLevelPrivilegeBindingImpl impl = new ItemAccountWealthLevelPrivilegeBindingImpl(view, image2, text3, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_account_wealth_level_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOROOMMENU: {
        if ("layout/item_audio_room_menu_0".equals(tag)) {
          // With a size of 1, the only slot is index 0, the root. The root is the text view, and
          // no ConstraintLayout cast happens in this case.
          TextView text0 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          ItemCylaRaMenuBindingImpl impl = new ItemCylaRaMenuBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_audio_room_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          // The single slot is the root, which must be a BannerLottieView for this cast to
          // succeed.
          BannerLottieView banner0 = (BannerLottieView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          ItemBannerBindingImpl impl = new ItemBannerBindingImpl(component, view, banner0);
          impl.mDirtyFlags = -1L;
          impl.bannerView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMESSAGEOPERATION: {
        if ("layout/item_chat_message_operation_0".equals(tag)) {
          TextView text0 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          ItemChatMessageOperationBindingImpl impl = new ItemChatMessageOperationBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_chat_message_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAMILYRELATIONSMEMBER: {
        if ("layout/item_family_relations_member_0".equals(tag)) {
          Object viewsWithIds = ItemFamilyRelationsMemberBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, ItemFamilyRelationsMemberBindingImpl.sViewsWithIds);
          FamilyAvatarView avatar3 = (FamilyAvatarView) bindings[3];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          ItemFamilyRelationsMemberBindingImpl impl = new ItemFamilyRelationsMemberBindingImpl(component, view, avatar3, text1, text2, text4);
          impl.mDirtyFlags = -1L;
          // The name view and the info view are bound, so their tags are cleared along with the
          // root's.
          impl.nameView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.infoView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_family_relations_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          Object viewsWithIds = ItemGiftBindingImpl.sViewsWithIds;
          // Indices 0 to 10 are read, so the size is 11. This layout's root is a FrameLayout, so
          // the root cast below uses FrameLayout; casting it to ConstraintLayout would throw.
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null, ItemGiftBindingImpl.sViewsWithIds);
          TextView text10 = (TextView) bindings[10];
          TextView text9 = (TextView) bindings[9];
          ImageView image1 = (ImageView) bindings[1];
          ImageView image7 = (ImageView) bindings[7];
          TextView text4 = (TextView) bindings[4];
          ImageView image5 = (ImageView) bindings[5];
          TextView text6 = (TextView) bindings[6];
          ImageView image8 = (ImageView) bindings[8];
          ImageView image2 = (ImageView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          ItemGiftBindingImpl impl = new ItemGiftBindingImpl(component, view, text10, text9, image1, image7, text4, image5, text6,
              image8, image2, image3);
          impl.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTBOARD: {
        if ("layout/item_gift_board_0".equals(tag)) {
          Object viewsWithIds = ItemGiftBoardBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, ItemGiftBoardBindingImpl.sViewsWithIds);
          RecyclerView list1 = (RecyclerView) bindings[1];
          ItemGiftBoardBindingImpl impl = new ItemGiftBoardBindingImpl(component, view, list1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_gift_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTNUMBERMORE: {
        if ("layout/item_gift_number_more_0".equals(tag)) {
          TextView text0 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          ItemGiftNumberMoreBindingImpl impl = new ItemGiftNumberMoreBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_gift_number_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINACCOUNTRECORD: {
        if ("layout/item_login_account_record_0".equals(tag)) {
          // As with fragment_message, construction is direct and the arguments are (view,
          // component). Swapping them is a type error, not a silent mistake.
          return new ItemLoginAccountRecordBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_login_account_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIPLECHOISELIST: {
        if ("layout/item_multiple_choise_list_0".equals(tag)) {
          Object viewsWithIds = ItemMultipleChoiseListBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, ItemMultipleChoiseListBindingImpl.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          // The component comes last here too. The root layout0 is passed as a constructor
          // argument instead of having its tag cleared through a cast below.
          ItemMultipleChoiseListBindingImpl impl = new ItemMultipleChoiseListBindingImpl(view, image2, text1, layout0, component);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_multiple_choise_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOUTFITLAYOUT: {
        if ("layout/item_outfit_layout_0".equals(tag)) {
          Object viewsWithIds = ItemOutfitLayoutBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, ItemOutfitLayoutBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          ShapeableImageView image2 = (ShapeableImageView) bindings[2];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ItemOutfitLayoutBindingImpl impl = new ItemOutfitLayoutBindingImpl(component, view, image1, image2, text4, text5, text3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_outfit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEALBUM: {
        if ("layout/item_profile_album_0".equals(tag)) {
          return new ItemProfileAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILETHUMB: {
        if ("layout/item_profile_thumb_0".equals(tag)) {
          return new ItemProfileThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEFIRSTCHARGEPRODUCT: {
        if ("layout/item_recharge_first_charge_product_0".equals(tag)) {
          Object viewsWithIds = ItemRechargeFirstChargeProductBindingImpl.sViewsWithIds;
          // Indices 0 to 13 are read, so the size is 14. Here image13 is the highest index.
          Object[] bindings = BindingAccess.mapBindings(component, view, 14, null, ItemRechargeFirstChargeProductBindingImpl.sViewsWithIds);
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image13 = (AppCompatImageView) bindings[13];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          AppCompatImageView image10 = (AppCompatImageView) bindings[10];
          TextView text11 = (TextView) bindings[11];
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          AppCompatTextView text9 = (AppCompatTextView) bindings[9];
          AppCompatTextView text12 = (AppCompatTextView) bindings[12];
          AppCompatTextView text6 = (AppCompatTextView) bindings[6];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ItemRechargeFirstChargeProductBindingImpl impl = new ItemRechargeFirstChargeProductBindingImpl(component, view, text5, text4,
              image13, layout1, text11, layout7, text9, text12, text6, layout2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The inner content layout is a bound view, so its tag is cleared along with the root's.
          impl.contentLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_recharge_first_charge_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEPRODUCT: {
        if ("layout/item_recharge_product_0".equals(tag)) {
          Object viewsWithIds = ItemRechargeProductBindingImpl.sViewsWithIds;
          // The size is also 14, but the casts differ from item_recharge_first_charge_product:
          // here text5 is a TextView, not an AppCompatTextView. Each case must cast to its own
          // layout's view types.
          Object[] bindings = BindingAccess.mapBindings(component, view, 14, null, ItemRechargeProductBindingImpl.sViewsWithIds);
          TextView text5 = (TextView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          AppCompatImageView image13 = (AppCompatImageView) bindings[13];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image10 = (ImageView) bindings[10];
          TextView text11 = (TextView) bindings[11];
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          TextView text9 = (TextView) bindings[9];
          TextView text12 = (TextView) bindings[12];
          TextView text6 = (TextView) bindings[6];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ItemRechargeProductBindingImpl impl = new ItemRechargeProductBindingImpl(component, view, text5, text4, image13, layout1,
              text11, layout7, text9, text12, text6, layout2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // As in the first-charge product case, the content layout's tag is cleared here as well
          // as the root's.
          impl.contentLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_recharge_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGBLACKLIST: {
        if ("layout/item_setting_black_list_0".equals(tag)) {
          Object viewsWithIds = ItemSettingBlackListBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, ItemSettingBlackListBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          ItemSettingBlackListBindingImpl impl = new ItemSettingBlackListBindingImpl(component, view, image1, image3, text2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for item_setting_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFOIMAGE: {
        if ("layout/item_user_info_image_0".equals(tag)) {
          return new ItemUserInfoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOLINEACCEPT: {
        if ("layout/layout_audio_line_accept_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineAcceptBindingImpl.sViewsWithIds;
          // Indices 0 to 5 are read, so the size is 6. Only three of the mapped views reach the
          // constructor.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, LayoutAudioLineAcceptBindingImpl.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          LayoutAudioLineAcceptBindingImpl impl = new LayoutAudioLineAcceptBindingImpl(component, view, text1, image4, image2);
          impl.mDirtyFlags = -1L;
          impl.titleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_line_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOLINECALLING: {
        if ("layout/layout_audio_line_calling_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineCallingBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, LayoutAudioLineCallingBindingImpl.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          LayoutAudioLineCallingBindingImpl impl = new LayoutAudioLineCallingBindingImpl(component, view, text1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_line_calling is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOLINEFLOAT: {
        if ("layout/layout_audio_line_float_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineFloatBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, LayoutAudioLineFloatBindingImpl.sViewsWithIds);
          // The root at index 0 is a RoundedShadowLayout, so it is not cast to ConstraintLayout.
          // Its tag is cleared through the rootLayout field instead.
          RoundedShadowLayout shadow0 = (RoundedShadowLayout) bindings[0];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          LayoutAudioLineFloatBindingImpl impl = new LayoutAudioLineFloatBindingImpl(component, view, shadow0, image1, text2);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_line_float is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOLINELIVING: {
        if ("layout/layout_audio_line_living_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineLivingBindingImpl.sViewsWithIds;
          // Indices 0 to 7 are read, so the size is 8.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, LayoutAudioLineLivingBindingImpl.sViewsWithIds);
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          TextView text7 = (TextView) bindings[7];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          ImageView image2 = (ImageView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          LayoutAudioLineLivingBindingImpl impl = new LayoutAudioLineLivingBindingImpl(component, view, image6, image4, text5, image2,
              text3, text1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_line_living is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMBROADCAST: {
        if ("layout/layout_audio_room_broadcast_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaBroadcastBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, LayoutCylaRaBroadcastBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image4 = (ImageView) bindings[4];
          LayoutCylaRaBroadcastBindingImpl impl = new LayoutCylaRaBroadcastBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMBROADCASTPAGSTYLE: {
        if ("layout/layout_audio_room_broadcast_pag_style_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaBroadcastPagStyleBindingImpl.sViewsWithIds;
          // Indices 0 to 8 are read, so the size is 9. Guidelines at 6 and 7 take slots even
          // though they are not passed on.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null, LayoutCylaRaBroadcastPagStyleBindingImpl.sViewsWithIds);
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          View area8 = (View) bindings[8];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          TextView text2 = (TextView) bindings[2];
          TextView text4 = (TextView) bindings[4];
          LayoutCylaRaBroadcastPagStyleBindingImpl impl = new LayoutCylaRaBroadcastPagStyleBindingImpl(component, view, image5,
              image3, area8, frame1, text2, text4);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_broadcast_pag_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMFLOAT: {
        if ("layout/layout_audio_room_float_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaFloatBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, LayoutCylaRaFloatBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          CylaRaFloatLottieView lottie2 = (CylaRaFloatLottieView) bindings[2];
          // The root here is a ConstraintLayout that is passed to the constructor. Its tag is
          // cleared through rootLayout, not through a cast of bindings[0].
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          LayoutCylaRaFloatBindingImpl impl = new LayoutCylaRaFloatBindingImpl(component, view, image1, image3, layout0);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_float is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMGAMEMIC: {
        if ("layout/layout_audio_room_game_mic_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaGameMicBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null, LayoutCylaRaGameMicBindingImpl.sViewsWithIds);
          FrameLayout frame8 = (FrameLayout) bindings[8];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          CylaRaAvatarLottieView avatarLottie4 = (CylaRaAvatarLottieView) bindings[4];
          ShapeableImageView avatar3 = (ShapeableImageView) bindings[3];
          CylaRaWaveLottieView wave2 = (CylaRaWaveLottieView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          TextView text7 = (TextView) bindings[7];
          LayoutCylaRaGameMicBindingImpl impl = new LayoutCylaRaGameMicBindingImpl(component, view, frame8, avatar3,
              wave2, avatarLottie4, image5, text7, image6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The label view is a bound view, so its tag is cleared here as well as the root's.
          text1.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_game_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMLOTTERY: {
        if ("layout/layout_audio_room_lottery_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaLotteryBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, LayoutCylaRaLotteryBindingImpl.sViewsWithIds);
          CylaRaLotteryNumberView number2 = (CylaRaLotteryNumberView) bindings[2];
          ImageView image1 = (ImageView) bindings[1];
          CylaRaLottieView lottie3 = (CylaRaLottieView) bindings[3];
          LayoutCylaRaLotteryBindingImpl impl = new LayoutCylaRaLotteryBindingImpl(component, view, number2, image1, lottie3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC: {
        if ("layout/layout_audio_room_mic_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMicBindingImpl.sViewsWithIds;
          // Indices 0 to 8 are read, so the size is 9. The base mic layout has one more view
          // (image2) than the 12, 15 and 20 variants, which use a size of 8.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null, LayoutCylaRaMicBindingImpl.sViewsWithIds);
          FrameLayout frame8 = (FrameLayout) bindings[8];
          CylaRaAvatarLottieView avatarLottie5 = (CylaRaAvatarLottieView) bindings[5];
          ShapeableImageView avatar4 = (ShapeableImageView) bindings[4];
          CylaRaWaveLottieView wave3 = (CylaRaWaveLottieView) bindings[3];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          NoPaddingTextView text7 = (NoPaddingTextView) bindings[7];
          ImageView image2 = (ImageView) bindings[2];
          LayoutCylaRaMicBindingImpl impl = new LayoutCylaRaMicBindingImpl(component, view, frame8, avatarLottie5, avatar4,
              wave3, text1, image6, text7, image2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The label view is bound, so its tag is cleared along with the root's. The same step
          // appears in each mic variant.
          impl.labelView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC12: {
        if ("layout/layout_audio_room_mic_12_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMic12BindingImpl.sViewsWithIds;
          // Indices 0 to 7 are read, so the size is 8. The 12, 15 and 20 variants share this
          // shape, so a change to one of them must be checked against the other two.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, LayoutCylaRaMic12BindingImpl.sViewsWithIds);
          FrameLayout frame7 = (FrameLayout) bindings[7];
          CylaRaAvatarLottieView avatarLottie4 = (CylaRaAvatarLottieView) bindings[4];
          ShapeableImageView avatar3 = (ShapeableImageView) bindings[3];
          CylaRaWaveLottieView wave2 = (CylaRaWaveLottieView) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          NoPaddingTextView text6 = (NoPaddingTextView) bindings[6];
          LayoutCylaRaMic12BindingImpl impl = new LayoutCylaRaMic12BindingImpl(component, view, frame7, avatarLottie4, avatar3,
              wave2, text1, image5, text6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.labelView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_mic_12 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC15: {
        if ("layout/layout_audio_room_mic_15_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMic15BindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, LayoutCylaRaMic15BindingImpl.sViewsWithIds);
          FrameLayout frame7 = (FrameLayout) bindings[7];
          CylaRaAvatarLottieView avatarLottie4 = (CylaRaAvatarLottieView) bindings[4];
          ShapeableImageView avatar3 = (ShapeableImageView) bindings[3];
          CylaRaWaveLottieView wave2 = (CylaRaWaveLottieView) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          NoPaddingTextView text6 = (NoPaddingTextView) bindings[6];
          LayoutCylaRaMic15BindingImpl impl = new LayoutCylaRaMic15BindingImpl(component, view, frame7, avatarLottie4, avatar3,
              wave2, text1, image5, text6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.labelView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_mic_15 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC20: {
        if ("layout/layout_audio_room_mic_20_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMic20BindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, LayoutCylaRaMic20BindingImpl.sViewsWithIds);
          FrameLayout frame7 = (FrameLayout) bindings[7];
          CylaRaAvatarLottieView avatarLottie4 = (CylaRaAvatarLottieView) bindings[4];
          ShapeableImageView avatar3 = (ShapeableImageView) bindings[3];
          CylaRaWaveLottieView wave2 = (CylaRaWaveLottieView) bindings[2];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          NoPaddingTextView text6 = (NoPaddingTextView) bindings[6];
          LayoutCylaRaMic20BindingImpl impl = new LayoutCylaRaMic20BindingImpl(component, view, frame7, avatarLottie4, avatar3,
              wave2, text1, image5, text6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.labelView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_audio_room_mic_20 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASICINFO: {
        if ("layout/layout_basic_info_0".equals(tag)) {
          TextView text0 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
          LayoutBasicInfoBindingImpl impl = new LayoutBasicInfoBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          // The root is the text view itself, at index 0. Clearing its tag is the only tag step in
          // this case.
          impl.textView.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASICTOPINFO: {
        if ("layout/layout_basic_top_info_0".equals(tag)) {
          Object viewsWithIds = LayoutBasicTopInfoBindingImpl.sViewsWithIds;
          // Indices 0 to 5 are read, so the size is 6.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, LayoutBasicTopInfoBindingImpl.sViewsWithIds);
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LayoutBasicTopInfoBindingImpl impl = new LayoutBasicTopInfoBindingImpl(component, view, text4, layout2, text5, text3, layout1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Both row layouts are bound views, so each has its tag cleared after the root's.
          impl.secondRowLayout.setTag(null);
          impl.firstRowLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_basic_top_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALLINCOMEHINT: {
        if ("layout/layout_call_income_hint_0".equals(tag)) {
          Object viewsWithIds = LayoutCallIncomeHintBindingImpl.sViewsWithIds;
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, LayoutCallIncomeHintBindingImpl.sViewsWithIds);
          // The root at index 0 is a MaxWidthLinearLayout. Its tag is cleared through rootLayout
          // below.
          MaxWidthLinearLayout layout0 = (MaxWidthLinearLayout) bindings[0];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          LayoutCallIncomeHintBindingImpl impl = new LayoutCallIncomeHintBindingImpl(component, view, layout0, text2);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          BindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException("The tag for layout_call_income_hint is invalid. Received: " + tag);
      }
      default:
        // An id not handled by any case returns null rather than throwing. A null result means
        // this mapper does not own the id and lets another mapper be tried.
        return null;
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // A BR variable id is looked up in BrIdNames.variableNames and returned as is. No default is
    // supplied here for an id that is not in that table.
    String tmpVal = BrIdNames.variableNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adding the library mapper lets ids owned by that library resolve through it when this mapper
    // returns null for them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root form. It returns null when the resource id is not in the table, or when its local
   * number matches no case. It throws when the root has no tag, or when the tag is not the one
   * expected for that layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 here, not as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are dispatched. Anything else skips straight to the null return
    // at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before bucketing, so layouts handled by the delegated methods also need
      // a tagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50; the first five groups are handled by other methods.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return createBinding(component, view, localizedLayoutId, tag);
        case 1:
          return bind(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 3:
          return getDataBinderForLayouts151To200(component, view, localizedLayoutId, tag);
        case 4:
          return bindLayout(component, view, localizedLayoutId, tag);
        // Bucket 5 covers local numbers 251..300. For example, (251 - 1) / 50 = 5 and (300 - 1) /
        // 50 = 5.
        case 5:
          switch(localizedLayoutId) {
            // Each case accepts only the "_0" tag for its layout. Any other non-null tag,
            // including one from a different layout that reached the same id, throws
            // IllegalArgumentException instead of returning null.
            case LAYOUT_LAYOUTCALLREVENUEANIMATION: {
              if ("layout/layout_call_revenue_animation_0".equals(tag)) {
                // This form hands the root to the binding's own constructor, which does its own
                // view mapping and setup. The cases that build the binding inline below spell
                // those steps out.
                return new LayoutCallRevenueAnimationBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_call_revenue_animation is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHATMESSAGEDIAMOND: {
              if ("layout/layout_chat_message_diamond_0".equals(tag)) {
                return new LayoutChatMessageDiamondBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_chat_message_diamond is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHATMESSAGETEXTTRANSLATE: {
              if ("layout/layout_chat_message_text_translate_0".equals(tag)) {
                return new LayoutChatMessageTextTranslateBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_chat_message_text_translate is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYLIST: {
              if ("layout/layout_empty_list_0".equals(tag)) {
                return new LayoutEmptyListBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_empty_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYTEXT: {
              if ("layout/layout_empty_text_0".equals(tag)) {
                return new LayoutEmptyTextBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_empty_text is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFREECALLPROMPT: {
              if ("layout/layout_free_call_prompt_0".equals(tag)) {
                return new LayoutFreeCallPromptBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_free_call_prompt is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFUMISHOWPENDANT: {
              if ("layout/layout_fumi_show_pendant_0".equals(tag)) {
                Object viewsWithIds = LayoutFumiShowPendantBindingImpl.sViewsWithIds;
                // The count of 5 is the size of the returned array, so valid indexes are 0..4. The
                // count and every cast below must track the layout file. A view whose type changes
                // there fails here with ClassCastException at bind time.
                Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
                    LayoutFumiShowPendantBindingImpl.sViewsWithIds);
                CardView cardView0 = (CardView) bindings[0];
                AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                ProgressBar progressBar1 = (ProgressBar) bindings[1];
                FrameLayout frameLayout2 = (FrameLayout) bindings[2];
                View view4 = (View) bindings[4];
                LayoutFumiShowPendantBindingImpl binding = new LayoutFumiShowPendantBindingImpl(component,
                    view, cardView0, view4);
                // -1L sets all 64 bits, so every tracked expression reads as dirty and is
                // evaluated on the first pass.
                binding.mDirtyFlags = -1L;
                // The layout-time tag is cleared once the view is mapped, so the view no longer
                // carries the "layout/..." string after binding.
                binding.rootCard.setTag(null);
                // This ties the binding to its root view so it can be looked up from that view
                // later. It must come after the constructor has the views.
                BindingAccess.setRootTag(binding, view);
                // This schedules the first evaluation. It comes last, after flags, tags and the
                // root link are set, so the pass sees a complete binding.
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_fumi_show_pendant is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGIFTBROADCAST: {
              if ("layout/layout_gift_broadcast_0".equals(tag)) {
                return new LayoutGiftBroadcastBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_gift_broadcast is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGIFTGROUP: {
              if ("layout/layout_gift_group_0".equals(tag)) {
                return new LayoutGiftGroupBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_gift_group is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLINEINSUFFICIENTBALANCE: {
              if ("layout/layout_line_insufficient_balance_0".equals(tag)) {
                return new LayoutLineInsufficientBalanceBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_line_insufficient_balance is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMEMBERINLIVEFLOAT: {
              if ("layout/layout_member_in_live_float_0".equals(tag)) {
                Object viewsWithIds = LayoutMemberInLiveFloatBindingImpl.sViewsWithIds;
                // Two slots: index 0 is the root ConstraintLayout and index 1 is the lottie view.
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null,
                    LayoutMemberInLiveFloatBindingImpl.sViewsWithIds);
                ChatLottieView lottieView1 = (ChatLottieView) bindings[1];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                LayoutMemberInLiveFloatBindingImpl binding = new LayoutMemberInLiveFloatBindingImpl(component,
                    view, constraintLayout0);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_member_in_live_float is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMUSICEMPTY: {
              if ("layout/layout_music_empty_0".equals(tag)) {
                return new LayoutMusicEmptyBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_music_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTQUICKRESPONSELISTITEM: {
              if ("layout/layout_quick_response_list_item_0".equals(tag)) {
                return new LayoutQuickResponseListItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_quick_response_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTQUICKRESPONSEVIEW: {
              if ("layout/layout_quick_response_view_0".equals(tag)) {
                return new LayoutQuickResponseViewBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_quick_response_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSOPFACEWAINING: {
              if ("layout/layout_sop_face_waining_0".equals(tag)) {
                Object viewsWithIds = LayoutSopFaceWainingBindingImpl.sViewsWithIds;
                // The single root is wrapped in a one-element array so this layout shares the
                // constructor used by the multi-root getDataBinder below.
                View[] views = {view};
                return new LayoutSopFaceWainingBindingImpl(component, views);
              }
              throw new IllegalArgumentException("The tag for layout_sop_face_waining is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOLINEACCEPT: {
              if ("layout/layout_video_line_accept_0".equals(tag)) {
                return new LayoutVideoLineAcceptBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_video_line_accept is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOLINECALLING: {
              if ("layout/layout_video_line_calling_0".equals(tag)) {
                return new LayoutVideoLineCallingBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_video_line_calling is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOLINEFLOAT: {
              if ("layout/layout_video_line_float_0".equals(tag)) {
                Object viewsWithIds = LayoutVideoLineFloatBindingImpl.sViewsWithIds;
                // Nine slots, indexes 0..8. Index 0 is the CardView root, which the binding keeps
                // as rootCard.
                Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
                    LayoutVideoLineFloatBindingImpl.sViewsWithIds);
                ShapeableImageView shapeableImage6 = (ShapeableImageView) bindings[6];
                ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
                FrameLayout frameLayout7 = (FrameLayout) bindings[7];
                ImageView imageView5 = (ImageView) bindings[5];
                TextView textView8 = (TextView) bindings[8];
                CardView cardView0 = (CardView) bindings[0];
                ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                ImageView imageView2 = (ImageView) bindings[2];
                TextView textView3 = (TextView) bindings[3];
                LayoutVideoLineFloatBindingImpl binding = new LayoutVideoLineFloatBindingImpl(component,
                    view, shapeableImage6, constraintLayout1, frameLayout7, imageView5, textView8, cardView0,
                    constraintLayout4, imageView2, textView3);
                binding.mDirtyFlags = -1L;
                binding.rootCard.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_video_line_float is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOLINELIVING: {
              if ("layout/layout_video_line_living_0".equals(tag)) {
                return new LayoutVideoLineLivingBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_video_line_living is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOPLAYER: {
              if ("layout/layout_video_player_0".equals(tag)) {
                return new LayoutVideoPlayerBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for layout_video_player is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOVIEW: {
              if ("layout/layout_video_view_0".equals(tag)) {
                // Neither includes nor an id table are passed, so the array holds just the one
                // root at index 0.
                Object[] bindings = BindingAccess.mapBindings(component, view, 1, null, null);
                // This constructor takes the root's views differently from its siblings. The
                // trailing 0 is passed as given.
                LayoutVideoViewBindingImpl binding = new LayoutVideoViewBindingImpl(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for layout_video_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGINCIRCLEITEM: {
              if ("layout/login_circle_item_0".equals(tag)) {
                return new LoginCircleItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for login_circle_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MANAGERMUSICITEM: {
              if ("layout/manager_music_item_0".equals(tag)) {
                return new ManagerMusicItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for manager_music_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MANAGERPLAYLISTITEM: {
              if ("layout/manager_playlist_item_0".equals(tag)) {
                return new ManagerPlaylistItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for manager_playlist_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEITEMSESSION: {
              if ("layout/message_item_session_0".equals(tag)) {
                return new MessageItemSessionBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for message_item_session is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEITEMSESSIONFAMILY: {
              if ("layout/message_item_session_family_0".equals(tag)) {
                return new MessageItemSessionFamilyBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for message_item_session_family is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGEITEMSESSIONVISITOR: {
              if ("layout/message_item_session_visitor_0".equals(tag)) {
                return new MessageItemSessionVisitorBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for message_item_session_visitor is invalid. Received: " + tag);
            }
            case  LAYOUT_MINEITEMDOCKER: {
              if ("layout/mine_item_docker_0".equals(tag)) {
                return new MineItemDockerBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for mine_item_docker is invalid. Received: " + tag);
            }
            case  LAYOUT_MINEITEMENTRANCE: {
              if ("layout/mine_item_entrance_0".equals(tag)) {
                Object viewsWithIds = MineItemEntranceBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
                    MineItemEntranceBindingImpl.sViewsWithIds);
                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                MineItemEntranceBindingImpl binding = new MineItemEntranceBindingImpl(component, view,
                    textView2, linearLayout0, textView1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for mine_item_entrance is invalid. Received: " + tag);
            }
            case  LAYOUT_MINEITEMMENU: {
              if ("layout/mine_item_menu_0".equals(tag)) {
                return new MineItemMenuBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for mine_item_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSCOMMONLISTFRAGMENT: {
              if ("layout/moments_common_list_fragment_0".equals(tag)) {
                // Two slots and no id table: index 0 is the refresh layout and index 1 is the
                // recycler.
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, null);
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
                MomentsCommonListFragmentBindingImpl binding = new MomentsCommonListFragmentBindingImpl(component,
                    view, recyclerView1, refreshLayout0);
                binding.mDirtyFlags = -1L;
                // Both mapped views carried layout tags, so both are cleared, not only the root.
                binding.recyclerView.setTag(null);
                binding.refreshLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_common_list_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSDETAIL: {
              if ("layout/moments_detail_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailBindingImpl.sViewsWithIds;
                // Only index 0 goes to the constructor. Index 1 is still mapped so the count of 2
                // matches the layout.
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null,
                    MomentsDetailBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                MomentsDetailBindingImpl binding = new MomentsDetailBindingImpl(component, view, constraintLayout0);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSDETAILACTIVITY: {
              if ("layout/moments_detail_activity_0".equals(tag)) {
                return new MomentsDetailActivityBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for moments_detail_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSDETAILITEM: {
              if ("layout/moments_detail_item_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailItemBindingImpl.sViewsWithIds;
                // Thirteen slots, indexes 0..12. The two Barrier entries at 2 and 12 are mapped to
                // keep the indexes aligned with the layout.
                Object[] bindings = BindingAccess.mapBindings(component, view, 13, null,
                    MomentsDetailItemBindingImpl.sViewsWithIds);
                Barrier barrier2 = (Barrier) bindings[2];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ImageView imageView1 = (ImageView) bindings[1];
                AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
                VipLevelView vipLevel5 = (VipLevelView) bindings[5];
                RecyclerView recyclerView9 = (RecyclerView) bindings[9];
                Barrier barrier12 = (Barrier) bindings[12];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                TextView textView8 = (TextView) bindings[8];
                TextView textView7 = (TextView) bindings[7];
                VipNickNameView nickName3 = (VipNickNameView) bindings[3];
                TextView textView10 = (TextView) bindings[10];
                TextView textView11 = (TextView) bindings[11];
                MomentsDetailItemBindingImpl binding = new MomentsDetailItemBindingImpl(component, view,
                    constraintLayout0, imageView1, imageView4, vipLevel5, recyclerView9, textView6, textView8,
                    textView7, nickName3, textView10, textView11);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_detail_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSDETAILITEMCOMMENT: {
              if ("layout/moments_detail_item_comment_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailItemCommentBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
                    MomentsDetailItemCommentBindingImpl.sViewsWithIds);
                Barrier barrier2 = (Barrier) bindings[2];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ShapeableImageView shapeableImage1 = (ShapeableImageView) bindings[1];
                ImageView imageView3 = (ImageView) bindings[3];
                AppCompatImageView imageView5 = (AppCompatImageView) bindings[5];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                TextView textView7 = (TextView) bindings[7];
                TextView textView4 = (TextView) bindings[4];
                TextView textView8 = (TextView) bindings[8];
                MomentsDetailItemCommentBindingImpl binding = new MomentsDetailItemCommentBindingImpl(component,
                    view, constraintLayout0, shapeableImage1, imageView3, imageView5, textView6, textView7,
                    textView4, textView8);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_detail_item_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSDETAILITEMHEADER: {
              if ("layout/moments_detail_item_header_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailItemHeaderBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
                    MomentsDetailItemHeaderBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                TextView textView2 = (TextView) bindings[2];
                View view1 = (View) bindings[1];
                MomentsDetailItemHeaderBindingImpl binding = new MomentsDetailItemHeaderBindingImpl(component,
                    view, constraintLayout0, textView2, view1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_detail_item_header is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSFRAGMENTSTATUS: {
              if ("layout/moments_fragment_status_0".equals(tag)) {
                Object viewsWithIds = MomentsFragmentStatusBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
                    MomentsFragmentStatusBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                TextView textView2 = (TextView) bindings[2];
                TextView textView1 = (TextView) bindings[1];
                LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                MomentsFragmentStatusBindingImpl binding = new MomentsFragmentStatusBindingImpl(component,
                    view, constraintLayout0, recyclerView4, textView2, linearLayout3);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_fragment_status is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSLISTACTIVITY: {
              if ("layout/moments_list_activity_0".equals(tag)) {
                return new MomentsListActivityBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for moments_list_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSLISTEMPTY: {
              if ("layout/moments_list_empty_0".equals(tag)) {
                Object viewsWithIds = MomentsListEmptyBindingImpl.sViewsWithIds;
                // Four slots, with the ConstraintLayout root at index 0 and cleared below.
                Object[] bindings = BindingAccess.mapBindings(component, view, 4, null,
                    MomentsListEmptyBindingImpl.sViewsWithIds);
                ImageView imageView1 = (ImageView) bindings[1];
                TextView textView2 = (TextView) bindings[2];
                TextView textView3 = (TextView) bindings[3];
                MomentsListEmptyBindingImpl binding = new MomentsListEmptyBindingImpl(component, view,
                    imageView1, textView2, textView3);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_list_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSNOTIFYACTIVITY: {
              if ("layout/moments_notify_activity_0".equals(tag)) {
                Object viewsWithIds = MomentsNotifyActivityBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
                    MomentsNotifyActivityBindingImpl.sViewsWithIds);
                AppBar appBar2 = (AppBar) bindings[2];
                View view1 = (View) bindings[1];
                OSSlidingTabLayout tabLayout3 = (OSSlidingTabLayout) bindings[3];
                ViewPager2 viewPager4 = (ViewPager2) bindings[4];
                MomentsNotifyActivityBindingImpl binding = new MomentsNotifyActivityBindingImpl(component,
                    view, appBar2, view1, tabLayout3, viewPager4);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_notify_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSNOTIFYFRAGMENT: {
              if ("layout/moments_notify_fragment_0".equals(tag)) {
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, null);
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
                MomentsNotifyFragmentBindingImpl binding = new MomentsNotifyFragmentBindingImpl(component,
                    view, recyclerView1, refreshLayout0);
                binding.mDirtyFlags = -1L;
                binding.recyclerView.setTag(null);
                binding.refreshLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_notify_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSNOTIFYLISTITEMCOMMENT: {
              if ("layout/moments_notify_list_item_comment_0".equals(tag)) {
                Object viewsWithIds = MomentsNotifyListItemCommentBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
                    MomentsNotifyListItemCommentBindingImpl.sViewsWithIds);
                Barrier barrier2 = (Barrier) bindings[2];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ImageView imageView1 = (ImageView) bindings[1];
                ImageView imageView3 = (ImageView) bindings[3];
                TextView textView6 = (TextView) bindings[6];
                TextView textView7 = (TextView) bindings[7];
                TextView textView4 = (TextView) bindings[4];
                TextView textView5 = (TextView) bindings[5];
                View view8 = (View) bindings[8];
                MomentsNotifyListItemCommentBindingImpl binding = new MomentsNotifyListItemCommentBindingImpl(component,
                    view, constraintLayout0, imageView1, imageView3, textView6, textView7, textView4, textView5,
                    view8);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_notify_list_item_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSNOTIFYLISTITEMSTAR: {
              if ("layout/moments_notify_list_item_star_0".equals(tag)) {
                Object viewsWithIds = MomentsNotifyListItemStarBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
                    MomentsNotifyListItemStarBindingImpl.sViewsWithIds);
                Barrier barrier3 = (Barrier) bindings[3];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ImageView imageView2 = (ImageView) bindings[2];
                ImageView imageView4 = (ImageView) bindings[4];
                MomentsIconTextView iconText1 = (MomentsIconTextView) bindings[1];
                TextView textView8 = (TextView) bindings[8];
                TextView textView5 = (TextView) bindings[5];
                TextView textView6 = (TextView) bindings[6];
                View view7 = (View) bindings[7];
                MomentsNotifyListItemStarBindingImpl binding = new MomentsNotifyListItemStarBindingImpl(component,
                    view, constraintLayout0, imageView2, imageView4, iconText1, textView8, textView5, textView6,
                    view7);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                // This layout tags a second view besides the root, and both must be cleared.
                binding.iconTextView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_notify_list_item_star is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSONMAINFRAGMENT: {
              if ("layout/moments_on_main_fragment_0".equals(tag)) {
                Object viewsWithIds = MomentsOnMainFragmentBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
                    MomentsOnMainFragmentBindingImpl.sViewsWithIds);
                ImageView imageView5 = (ImageView) bindings[5];
                ImageView imageView6 = (ImageView) bindings[6];
                View view2 = (View) bindings[2];
                OSSlidingTabLayout tabLayout3 = (OSSlidingTabLayout) bindings[3];
                TextView textView1 = (TextView) bindings[1];
                ViewPager2 viewPager4 = (ViewPager2) bindings[4];
                MomentsOnMainFragmentBindingImpl binding = new MomentsOnMainFragmentBindingImpl(component,
                    view, imageView5, imageView6, view2, tabLayout3, textView1, viewPager4);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.textView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_on_main_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_MOMENTSPUBLISHACTIVITY: {
              if ("layout/moments_publish_activity_0".equals(tag)) {
                Object viewsWithIds = MomentsPublishActivityBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 11, null,
                    MomentsPublishActivityBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                EditText editText8 = (EditText) bindings[8];
                MomentsIconTextView iconText3 = (MomentsIconTextView) bindings[3];
                MomentsIconTextView iconText6 = (MomentsIconTextView) bindings[6];
                ImageView imageView5 = (ImageView) bindings[5];
                ImageView imageView10 = (ImageView) bindings[10];
                RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                View view4 = (View) bindings[4];
                TextView textView7 = (TextView) bindings[7];
                View view1 = (View) bindings[1];
                MomentsPublishActivityBindingImpl binding = new MomentsPublishActivityBindingImpl(component,
                    view, constraintLayout9, constraintLayout0, editText8, iconText3, iconText6, imageView5,
                    imageView10, recyclerView2, view4, textView7, view1);
                binding.mDirtyFlags = -1L;
                // Four views plus the root carried layout tags here. Each one needs clearing, or
                // it keeps its "layout/..." string.
                binding.rootLayout.setTag(null);
                binding.iconTextView.setTag(null);
                binding.recyclerView.setTag(null);
                binding.topView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for moments_publish_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_NOTIFICATIONITEM: {
              if ("layout/notification_item_0".equals(tag)) {
                Object viewsWithIds = NotificationItemBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
                    NotificationItemBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ImageView imageView1 = (ImageView) bindings[1];
                AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
                TextView textView3 = (TextView) bindings[3];
                TextView textView2 = (TextView) bindings[2];
                NotificationItemBindingImpl binding = new NotificationItemBindingImpl(component, view,
                    constraintLayout0, imageView4, textView3, textView2);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
            }
            case  LAYOUT_NOTIFICATIONITEMHEADER: {
              if ("layout/notification_item_header_0".equals(tag)) {
                Object viewsWithIds = NotificationItemHeaderBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null,
                    NotificationItemHeaderBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                TextView textView1 = (TextView) bindings[1];
                NotificationItemHeaderBindingImpl binding = new NotificationItemHeaderBindingImpl(component,
                    view, constraintLayout0, textView1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for notification_item_header is invalid. Received: " + tag);
            }
            case  LAYOUT_POPCALLENDED: {
              if ("layout/pop_call_ended_0".equals(tag)) {
                Object viewsWithIds = PopCallEndedBindingImpl.sViewsWithIds;
                // Fifteen slots, indexes 0..14. The root sits at index 0, and contentLayout at
                // index 1 is a separate tagged view.
                Object[] bindings = BindingAccess.mapBindings(component, view, 15, null,
                    PopCallEndedBindingImpl.sViewsWithIds);
                ShapeableImageView shapeableImage14 = (ShapeableImageView) bindings[14];
                AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                AppCompatImageView imageView8 = (AppCompatImageView) bindings[8];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                AppCompatImageView imageView11 = (AppCompatImageView) bindings[11];
                AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
                View view2 = (View) bindings[2];
                AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                PopCallEndedBindingImpl binding = new PopCallEndedBindingImpl(component, view, shapeableImage14,
                    textView13, constraintLayout1, textView6, textView4, imageView11, textView12, textView3,
                    textView10, view2, textView9, textView5);
                binding.mDirtyFlags = -1L;
                binding.contentLayout.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for pop_call_ended is invalid. Received: " + tag);
            }
            case  LAYOUT_POPIMAGESSELECTOR: {
              if ("layout/pop_images_selector_0".equals(tag)) {
                Object viewsWithIds = PopImagesSelectorBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 6, null,
                    PopImagesSelectorBindingImpl.sViewsWithIds);
                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                View view2 = (View) bindings[2];
                AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                View view4 = (View) bindings[4];
                PopImagesSelectorBindingImpl binding = new PopImagesSelectorBindingImpl(component, view,
                    textView1, textView5, view2, textView3, view4);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for pop_images_selector is invalid. Received: " + tag);
            }
            case  LAYOUT_PROFILELAYOUTGREETCHAT: {
              if ("layout/profile_layout_greet_chat_0".equals(tag)) {
                return new ProfileLayoutGreetChatBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for profile_layout_greet_chat is invalid. Received: " + tag);
            }
            // A local number in 251..300 with no case here falls through to the null return.
            default:
              break;
          }
          // This leaves the outer switch. The method then returns null.
          break;
        // Bucket 6 covers local numbers 301..350. Only 301..316 are defined, for example (316 - 1)
        // / 50 = 6.
        case 6:
          switch(localizedLayoutId) {
            case  LAYOUT_PSPREVIEWIMAGE: {
              if ("layout/ps_preview_image_0".equals(tag)) {
                Object viewsWithIds = PsPreviewImageBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null,
                    PsPreviewImageBindingImpl.sViewsWithIds);
                PhotoView photoView1 = (PhotoView) bindings[1];
                PsPreviewImageBindingImpl binding = new PsPreviewImageBindingImpl(component, view, photoView1);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for ps_preview_image is invalid. Received: " + tag);
            }
            case  LAYOUT_QUICKREPLYBOTTOMUNREAD: {
              if ("layout/quick_reply_bottom_unread_0".equals(tag)) {
                Object viewsWithIds = QuickReplyBottomUnreadBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
                    QuickReplyBottomUnreadBindingImpl.sViewsWithIds);
                FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                ShadowFrameLayout shadowLayout2 = (ShadowFrameLayout) bindings[2];
                TextView textView4 = (TextView) bindings[4];
                TextView textView3 = (TextView) bindings[3];
                QuickReplyBottomUnreadBindingImpl binding = new QuickReplyBottomUnreadBindingImpl(component,
                    view, frameLayout1, shadowLayout2, textView4, textView3);
                binding.mDirtyFlags = -1L;
                binding.frameLayout.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for quick_reply_bottom_unread is invalid. Received: " + tag);
            }
            case  LAYOUT_QUICKREPLYSESSIONTABITEM: {
              if ("layout/quick_reply_session_tab_item_0".equals(tag)) {
                // A count of 1 gives a one-element array, so index 0 is read directly. The root
                // itself is the tab text view.
                TextView textView0 = (TextView) BindingAccess.mapBindings(component, view, 1, null, null)[0];
                QuickReplySessionTabItemBindingImpl binding = new QuickReplySessionTabItemBindingImpl(component,
                    view, textView0);
                binding.mDirtyFlags = -1L;
                binding.tabText.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for quick_reply_session_tab_item is invalid. Received: " + tag);
            }
            case  LAYOUT_QUICKREPLYTOPUNREAD: {
              if ("layout/quick_reply_top_unread_0".equals(tag)) {
                Object viewsWithIds = QuickReplyTopUnreadBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
                    QuickReplyTopUnreadBindingImpl.sViewsWithIds);
                ShadowFrameLayout shadowLayout1 = (ShadowFrameLayout) bindings[1];
                TextView textView2 = (TextView) bindings[2];
                QuickReplyTopUnreadBindingImpl binding = new QuickReplyTopUnreadBindingImpl(component,
                    view, shadowLayout1);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for quick_reply_top_unread is invalid. Received: " + tag);
            }
            case  LAYOUT_RELATIONSMEMBERFANSITEM: {
              if ("layout/relations_member_fans_item_0".equals(tag)) {
                return new RelationsMemberFansItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for relations_member_fans_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RELATIONSMEMBERITEM: {
              if ("layout/relations_member_item_0".equals(tag)) {
                return new RelationsMemberItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for relations_member_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SETTINGITEMLANGUAGE: {
              if ("layout/setting_item_language_0".equals(tag)) {
                Object viewsWithIds = SettingItemLanguageBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
                    SettingItemLanguageBindingImpl.sViewsWithIds);
                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
                // This constructor takes the root view first and the component last, unlike its
                // neighbours. Arguments of the same type would compile in the wrong order, so keep
                // this order when editing.
                SettingItemLanguageBindingImpl binding = new SettingItemLanguageBindingImpl(view, imageView2,
                    textView1, constraintLayout0, component);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for setting_item_language is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEOFEEDSITEM: {
              if ("layout/video_feeds_item_0".equals(tag)) {
                return new VideoFeedsItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for video_feeds_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCHAT: {
              if ("layout/view_chat_0".equals(tag)) {
                Object viewsWithIds = ViewChatBindingImpl.sViewsWithIds;
                // As with layout_sop_face_waining, the single root is wrapped so the multi-root
                // constructor serves both entry points.
                View[] views = {view};
                return new ViewChatBindingImpl(component, views);
              }
              throw new IllegalArgumentException("The tag for view_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPACTIVITYVISITORLIST: {
              if ("layout/vip_activity_visitor_list_0".equals(tag)) {
                Object viewsWithIds = VipActivityVisitorListBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
                    VipActivityVisitorListBindingImpl.sViewsWithIds);
                AppBar appBar3 = (AppBar) bindings[3];
                ImageView imageView5 = (ImageView) bindings[5];
                TextView textView6 = (TextView) bindings[6];
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
                View view2 = (View) bindings[2];
                TextView textView7 = (TextView) bindings[7];
                VipActivityVisitorListBindingImpl binding = new VipActivityVisitorListBindingImpl(component,
                    view, appBar3, imageView5, textView6, recyclerView1, refreshLayout4, view2, textView7);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // The recycler carries a layout tag as well as the root, so both are cleared.
                binding.recyclerView.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vip_activity_visitor_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPVISITORITEM: {
              if ("layout/vip_visitor_item_0".equals(tag)) {
                Object viewsWithIds = VipVisitorItemBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 6, null,
                    VipVisitorItemBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ImageView imageView1 = (ImageView) bindings[1];
                AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                TextView textView5 = (TextView) bindings[5];
                TextView textView2 = (TextView) bindings[2];
                VipVisitorItemBindingImpl binding = new VipVisitorItemBindingImpl(component, view,
                    constraintLayout0, imageView1, imageView3, textView4, textView5, textView2);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vip_visitor_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPVISITORITEMHEADER: {
              if ("layout/vip_visitor_item_header_0".equals(tag)) {
                Object viewsWithIds = VipVisitorItemHeaderBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 2, null,
                    VipVisitorItemHeaderBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                TextView textView1 = (TextView) bindings[1];
                VipVisitorItemHeaderBindingImpl binding = new VipVisitorItemHeaderBindingImpl(component,
                    view, constraintLayout0, textView1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vip_visitor_item_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPVISITORITEMTOP: {
              if ("layout/vip_visitor_item_top_0".equals(tag)) {
                Object viewsWithIds = VipVisitorItemTopBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
                    VipVisitorItemTopBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                Space space4 = (Space) bindings[4];
                TextView textView7 = (TextView) bindings[7];
                TextView textView6 = (TextView) bindings[6];
                TextView textView3 = (TextView) bindings[3];
                TextView textView2 = (TextView) bindings[2];
                // Only three of the eight mapped views reach the constructor. The count of 8 still
                // has to match the layout.
                VipVisitorItemTopBindingImpl binding = new VipVisitorItemTopBindingImpl(component, view,
                    constraintLayout0, textView6, textView2);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for vip_visitor_item_top is invalid. Received: " + tag);
            }
            case  LAYOUT_WEIGHTDIALOGAUDIOROOMMEMBERITEM: {
              if ("layout/weight_dialog_audio_room_member_item_0".equals(tag)) {
                Object viewsWithIds = WeightDialogCylaRaMemberItemBindingImpl.sViewsWithIds;
                Object[] bindings = BindingAccess.mapBindings(component, view, 4, null,
                    WeightDialogCylaRaMemberItemBindingImpl.sViewsWithIds);
                ShapeableImageView shapeableImage1 = (ShapeableImageView) bindings[1];
                ShapeableImageView shapeableImage3 = (ShapeableImageView) bindings[3];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                Space space2 = (Space) bindings[2];
                WeightDialogCylaRaMemberItemBindingImpl binding = new WeightDialogCylaRaMemberItemBindingImpl(component,
                    view, shapeableImage1, shapeableImage3, constraintLayout0);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for weight_dialog_audio_room_member_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WEIGHTPROFILEBASE: {
              if ("layout/weight_profile_base_0".equals(tag)) {
                return new WeightProfileBaseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for weight_profile_base is invalid. Received: " + tag);
            }
            case  LAYOUT_WEIGHTPROFILEEXTRA: {
              if ("layout/weight_profile_extra_0".equals(tag)) {
                return new WeightProfileExtraBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for weight_profile_extra is invalid. Received: " + tag);
            }
            // A local number in 301..350 with no case here falls through to the null return.
            default:
              break;
          }
          break;
        // Buckets 7 and above have no handler here.
        default:
          break;
      }
    }
    // This is reached for unknown resource ids, for unmatched local numbers, and for any bucket
    // without a case.
    return null;
  }

  /**
   * Maps a root tag string back to a layout resource id. The result is 0 for a null tag or a tag
   * not in InnerLayoutIdLookup.sKeys.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // An absent key gives null, which becomes 0 below. A present value is unboxed as is.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root form, for layouts whose top level inflates to several sibling views. Only the
   * layouts listed in its switch are served; every other id returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null, so views[0] below is always present.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag decides the layout. Tags on the remaining roots are not checked
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these two layouts accept several roots. A known single-root layout id reaching here
      // falls out of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSOPFACEWAINING: {
          if ("layout/layout_sop_face_waining_0".equals(tag)) {
            // The whole array goes to the binding, which takes its views from every root.
            return new LayoutSopFaceWainingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_sop_face_waining is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHAT: {
          if ("layout/view_chat_0".equals(tag)) {
            return new ViewChatBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_chat is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. It is sized for 316 entries. A
   * lookup of a tag with no entry yields null, which getLayoutId turns into 0.
   */
    // Binding variable ids mapped to their variable names.
    public static final class BrIdNames {
        /**
         * The capacity of 9 matches the nine ids, 0 through 8, put below. SparseArray.get returns
         * null for an id with no entry, so looking up an unknown variable id gives null instead of
         * throwing. Code that prints or compares the result has to allow for that null.
         */
        public static final SparseArray<String> variableNames = new SparseArray<String>(9);

        static {
            // This block runs once, when BrIdNames is first used, not when DataBinderMapperImpl
            // loads, because a static nested class is initialized separately from its outer class.
            // Java finishes class initialization before any other thread can read the array, so
            // readers never see it half filled. Id 0 holds "_all", the id data binding uses to say
            // that every bound property changed at once. It is not a real variable, so the real
            // variables start at 1.
            variableNames.put(0, "_all");
            // After 0, the ids follow the alphabetical order of the names: adapter 1, data 2,
            // dockerAdapter 3, and so on to user 8. Each id must match the id the binding classes
            // use for that variable. Adding a name that sorts between two others, such as "count"
            // between "adapter" and "data", would give it 2. That moves data to 3 and every later
            // id up by one, so this table and those ids must change together.
            variableNames.put(1, "adapter");
            variableNames.put(2, "data");
            variableNames.put(3, "dockerAdapter");
            variableNames.put(4, "entrance");
            variableNames.put(5, "entranceAdapter");
            variableNames.put(6, "menuAdapter");
            variableNames.put(7, "micAdapter");
            // "user" at 8 is currently the highest id. A put with id 9 or above still works
            // because SparseArray grows past its capacity hint. A put with an id already present
            // replaces that name without any error.
            variableNames.put(8, "user");
        }
    }

    // Layout tags mapped to their layout resource ids.
    public static final class InnerLayoutIdLookup {
        /**
         * A capacity of 316 holds the 316 puts below without a rehash. HashMap rounds the request
         * up to 512 buckets, and with the default load factor of 0.75 it resizes only after 384
         * entries. Like BrIdNames, this map is filled once, when InnerLayoutIdLookup is first
         * used, and class initialization completes before another thread can read it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(316);

        static {
            // Each key is "layout/" plus the layout file name plus "_0", and the value is the
            // matching R.layout id, autoboxed to Integer. For example, "layout/activity_chat_0"
            // maps to R.layout.activity_chat. A tag missing the "layout/" prefix or the "_0"
            // suffix matches nothing, and get then returns null. Unboxing that null straight into
            // an int throws NullPointerException, so a caller has to check for null first.
            sKeys.put("layout/activity_applicants_list_0", R.layout.activity_applicants_list);
            sKeys.put("layout/activity_audio_line_0", R.layout.activity_audio_line);
            sKeys.put("layout/activity_audio_room_0", R.layout.activity_audio_room);
            sKeys.put("layout/activity_audio_room_create_0", R.layout.activity_audio_room_create);
            sKeys.put("layout/activity_audio_room_edit_announcement_0", R.layout.activity_audio_room_edit_announcement);
            sKeys.put("layout/activity_audio_room_edit_name_0", R.layout.activity_audio_room_edit_name);
            sKeys.put("layout/activity_audio_room_punish_list_0", R.layout.activity_audio_room_punish_list);
            sKeys.put("layout/activity_audio_room_search_0", R.layout.activity_audio_room_search);
            sKeys.put("layout/activity_audio_room_setting_0", R.layout.activity_audio_room_setting);
            sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_chat_remark_0", R.layout.activity_chat_remark);
            sKeys.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
            sKeys.put("layout/activity_family_create_0", R.layout.activity_family_create);
            sKeys.put("layout/activity_family_detail_0", R.layout.activity_family_detail);
            sKeys.put("layout/activity_family_hall_0", R.layout.activity_family_hall);
            sKeys.put("layout/activity_family_relations_0", R.layout.activity_family_relations);
            sKeys.put("layout/activity_fumi_show_preview_0", R.layout.activity_fumi_show_preview);
            sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/activity_phone_login_verify_0", R.layout.activity_phone_login_verify);
            sKeys.put("layout/activity_picture_preview_0", R.layout.activity_picture_preview);
            sKeys.put("layout/activity_playlist_manager_0", R.layout.activity_playlist_manager);
            sKeys.put("layout/activity_playlist_music_manager_0", R.layout.activity_playlist_music_manager);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
            sKeys.put("layout/activity_profile_edit_introduction_0", R.layout.activity_profile_edit_introduction);
            sKeys.put("layout/activity_profile_edit_nickname_0", R.layout.activity_profile_edit_nickname);
            sKeys.put("layout/activity_profile_mine_0", R.layout.activity_profile_mine);
            sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
            sKeys.put("layout/activity_register_mine_info_0", R.layout.activity_register_mine_info);
            sKeys.put("layout/activity_relations_0", R.layout.activity_relations);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_setting_about_0", R.layout.activity_setting_about);
            sKeys.put("layout/activity_setting_account_security_0", R.layout.activity_setting_account_security);
            sKeys.put("layout/activity_setting_black_list_0", R.layout.activity_setting_black_list);
            sKeys.put("layout/activity_setting_identity_0", R.layout.activity_setting_identity);
            sKeys.put("layout/activity_setting_identity_result_0", R.layout.activity_setting_identity_result);
            sKeys.put("layout/activity_setting_language_0", R.layout.activity_setting_language);
            sKeys.put("layout/activity_setting_notice_0", R.layout.activity_setting_notice);
            sKeys.put("layout/activity_setting_outfit_0", R.layout.activity_setting_outfit);
            sKeys.put("layout/activity_translucent_0", R.layout.activity_translucent);
            sKeys.put("layout/activity_video_line_0", R.layout.activity_video_line);
            sKeys.put("layout/activity_video_show_edit_0", R.layout.activity_video_show_edit);
            sKeys.put("layout/activity_voice_record_0", R.layout.activity_voice_record);
            sKeys.put("layout/audio_room_activity_my_custom_event_0", R.layout.audio_room_activity_my_custom_event);
            sKeys.put("layout/audio_room_background_item_0", R.layout.audio_room_background_item);
            sKeys.put("layout/audio_room_dialog_custom_event_0", R.layout.audio_room_dialog_custom_event);
            sKeys.put("layout/audio_room_dialog_pk_start_config_0", R.layout.audio_room_dialog_pk_start_config);
            sKeys.put("layout/audio_room_dialog_red_packet_0", R.layout.audio_room_dialog_red_packet);
            sKeys.put("layout/audio_room_dialog_red_packet_list_0", R.layout.audio_room_dialog_red_packet_list);
            sKeys.put("layout/audio_room_dialog_red_packet_result_0", R.layout.audio_room_dialog_red_packet_result);
            sKeys.put("layout/audio_room_dialog_red_packet_send_0", R.layout.audio_room_dialog_red_packet_send);
            sKeys.put("layout/audio_room_dialog_tab_view_0", R.layout.audio_room_dialog_tab_view);
            sKeys.put("layout/audio_room_fragment_custom_event_page_0", R.layout.audio_room_fragment_custom_event_page);
            sKeys.put("layout/audio_room_fragment_custom_event_room_0", R.layout.audio_room_fragment_custom_event_room);
            sKeys.put("layout/audio_room_game_room_banner_0", R.layout.audio_room_game_room_banner);
            sKeys.put("layout/audio_room_gift_board_item_mic_user_0", R.layout.audio_room_gift_board_item_mic_user);
            sKeys.put("layout/audio_room_history_item_0", R.layout.audio_room_history_item);
            sKeys.put("layout/audio_room_item_0", R.layout.audio_room_item);
            sKeys.put("layout/audio_room_item_banner_0", R.layout.audio_room_item_banner);
            sKeys.put("layout/audio_room_item_break_room_0", R.layout.audio_room_item_break_room);
            sKeys.put("layout/audio_room_item_chat_broadcast_0", R.layout.audio_room_item_chat_broadcast);
            sKeys.put("layout/audio_room_item_chat_emoji_0", R.layout.audio_room_item_chat_emoji);
            sKeys.put("layout/audio_room_item_chat_gift_0", R.layout.audio_room_item_chat_gift);
            sKeys.put("layout/audio_room_item_chat_gift_prise_0", R.layout.audio_room_item_chat_gift_prise);
            sKeys.put("layout/audio_room_item_chat_system_0", R.layout.audio_room_item_chat_system);
            sKeys.put("layout/audio_room_item_chat_text_0", R.layout.audio_room_item_chat_text);
            sKeys.put("layout/audio_room_item_chat_text_enter_0", R.layout.audio_room_item_chat_text_enter);
            sKeys.put("layout/audio_room_item_custom_event_0", R.layout.audio_room_item_custom_event);
            sKeys.put("layout/audio_room_item_custom_event_user_avatar_0", R.layout.audio_room_item_custom_event_user_avatar);
            sKeys.put("layout/audio_room_item_emoji_0", R.layout.audio_room_item_emoji);
            sKeys.put("layout/audio_room_item_game_0", R.layout.audio_room_item_game);
            sKeys.put("layout/audio_room_item_game_list_0", R.layout.audio_room_item_game_list);
            sKeys.put("layout/audio_room_item_game_more_list_0", R.layout.audio_room_item_game_more_list);
            sKeys.put("layout/audio_room_item_interactive_0", R.layout.audio_room_item_interactive);
            sKeys.put("layout/audio_room_item_music_0", R.layout.audio_room_item_music);
            sKeys.put("layout/audio_room_item_pk_contributor_0", R.layout.audio_room_item_pk_contributor);
            sKeys.put("layout/audio_room_item_pk_result_contributors_0", R.layout.audio_room_item_pk_result_contributors);
            sKeys.put("layout/audio_room_item_pk_start_0", R.layout.audio_room_item_pk_start);
            sKeys.put("layout/audio_room_item_pk_start_team_0", R.layout.audio_room_item_pk_start_team);
            sKeys.put("layout/audio_room_item_rank_0", R.layout.audio_room_item_rank);
            sKeys.put("layout/audio_room_item_red_packet_amount_0", R.layout.audio_room_item_red_packet_amount);
            sKeys.put("layout/audio_room_item_red_packet_list_0", R.layout.audio_room_item_red_packet_list);
            sKeys.put("layout/audio_room_item_red_packet_receiver_number_0", R.layout.audio_room_item_red_packet_receiver_number);
            sKeys.put("layout/audio_room_item_red_packet_result_receiver_0", R.layout.audio_room_item_red_packet_result_receiver);
            sKeys.put("layout/audio_room_item_red_packet_time_0", R.layout.audio_room_item_red_packet_time);
            sKeys.put("layout/audio_room_item_title_0", R.layout.audio_room_item_title);
            sKeys.put("layout/audio_room_item_user_apply_0", R.layout.audio_room_item_user_apply);
            sKeys.put("layout/audio_room_item_user_invite_0", R.layout.audio_room_item_user_invite);
            sKeys.put("layout/audio_room_item_user_online_0", R.layout.audio_room_item_user_online);
            sKeys.put("layout/audio_room_item_user_online_manager_0", R.layout.audio_room_item_user_online_manager);
            sKeys.put("layout/audio_room_layout_gift_broadcast_0", R.layout.audio_room_layout_gift_broadcast);
            sKeys.put("layout/audio_room_layout_gift_broadcast_luck_0", R.layout.audio_room_layout_gift_broadcast_luck);
            sKeys.put("layout/audio_room_member_dialog_0", R.layout.audio_room_member_dialog);
            sKeys.put("layout/audio_room_mode_item_0", R.layout.audio_room_mode_item);
            sKeys.put("layout/audio_room_page_emoji_0", R.layout.audio_room_page_emoji);
            sKeys.put("layout/audio_room_punish_item_0", R.layout.audio_room_punish_item);
            sKeys.put("layout/audio_room_rank_item_0", R.layout.audio_room_rank_item);
            sKeys.put("layout/audio_room_type_item_0", R.layout.audio_room_type_item);
            sKeys.put("layout/chat_item_message_audio_received_0", R.layout.chat_item_message_audio_received);
            sKeys.put("layout/chat_item_message_audio_sent_0", R.layout.chat_item_message_audio_sent);
            sKeys.put("layout/chat_item_message_enchanting_text_received_0", R.layout.chat_item_message_enchanting_text_received);
            sKeys.put("layout/chat_item_message_family_invite_received_0", R.layout.chat_item_message_family_invite_received);
            sKeys.put("layout/chat_item_message_family_invite_sent_0", R.layout.chat_item_message_family_invite_sent);
            sKeys.put("layout/chat_item_message_free_card_0", R.layout.chat_item_message_free_card);
            // The "_0" suffix goes after the whole layout name, trailing digits included. Layout
            // chat_item_message_free_card1 therefore becomes
            // "layout/chat_item_message_free_card1_0", not
            // "layout/chat_item_message_free_card_1_0". This key and the one for
            // chat_item_message_free_card above stay distinct entries.
            sKeys.put("layout/chat_item_message_free_card1_0", R.layout.chat_item_message_free_card1);
            sKeys.put("layout/chat_item_message_gift_received_0", R.layout.chat_item_message_gift_received);
            sKeys.put("layout/chat_item_message_gift_sent_0", R.layout.chat_item_message_gift_sent);
            sKeys.put("layout/chat_item_message_image_received_0", R.layout.chat_item_message_image_received);
            sKeys.put("layout/chat_item_message_image_sent_0", R.layout.chat_item_message_image_sent);
            sKeys.put("layout/chat_item_message_line_record_received_0", R.layout.chat_item_message_line_record_received);
            sKeys.put("layout/chat_item_message_line_record_sent_0", R.layout.chat_item_message_line_record_sent);
            sKeys.put("layout/chat_item_message_recharge_tips_0", R.layout.chat_item_message_recharge_tips);
            sKeys.put("layout/chat_item_message_red_packet_text_received_0", R.layout.chat_item_message_red_packet_text_received);
            sKeys.put("layout/chat_item_message_room_invite_received_0", R.layout.chat_item_message_room_invite_received);
            sKeys.put("layout/chat_item_message_room_invite_sent_0", R.layout.chat_item_message_room_invite_sent);
            sKeys.put("layout/chat_item_message_system_tips_0", R.layout.chat_item_message_system_tips);
            sKeys.put("layout/chat_item_message_template_a_received_0", R.layout.chat_item_message_template_a_received);
            sKeys.put("layout/chat_item_message_text_received_0", R.layout.chat_item_message_text_received);
            sKeys.put("layout/chat_item_message_text_sent_0", R.layout.chat_item_message_text_sent);
            sKeys.put("layout/chat_item_message_tips_0", R.layout.chat_item_message_tips);
            sKeys.put("layout/chat_item_message_user_info_0", R.layout.chat_item_message_user_info);
            sKeys.put("layout/chat_item_sweet_rule_0", R.layout.chat_item_sweet_rule);
            sKeys.put("layout/dialog_audio_room_label_0", R.layout.dialog_audio_room_label);
            sKeys.put("layout/dialog_audio_room_member_apply_list_0", R.layout.dialog_audio_room_member_apply_list);
            sKeys.put("layout/dialog_audio_room_member_list_0", R.layout.dialog_audio_room_member_list);
            sKeys.put("layout/dialog_audio_room_mic_mode_0", R.layout.dialog_audio_room_mic_mode);
            sKeys.put("layout/dialog_audio_room_type_0", R.layout.dialog_audio_room_type);
            sKeys.put("layout/dialog_bottom_wheel_container_0", R.layout.dialog_bottom_wheel_container);
            sKeys.put("layout/dialog_bottom_wheel_container_multiple_0", R.layout.dialog_bottom_wheel_container_multiple);
            sKeys.put("layout/dialog_browser_0", R.layout.dialog_browser);
            sKeys.put("layout/dialog_chat_called_in_message_0", R.layout.dialog_chat_called_in_message);
            sKeys.put("layout/dialog_gift_number_more_0", R.layout.dialog_gift_number_more);
            sKeys.put("layout/dialog_guide_set_avatar_0", R.layout.dialog_guide_set_avatar);
            sKeys.put("layout/dialog_half_mail_login_fragment_0", R.layout.dialog_half_mail_login_fragment);
            sKeys.put("layout/dialog_half_session_fragment_0", R.layout.dialog_half_session_fragment);
            sKeys.put("layout/dialog_half_session_pop_0", R.layout.dialog_half_session_pop);
            sKeys.put("layout/dialog_hangup_call_0", R.layout.dialog_hangup_call);
            sKeys.put("layout/dialog_recharge_first_charge_0", R.layout.dialog_recharge_first_charge);
            sKeys.put("layout/dialog_recharge_retention_0", R.layout.dialog_recharge_retention);
            sKeys.put("layout/family_activity_announcement_edit_0", R.layout.family_activity_announcement_edit);
            sKeys.put("layout/family_activity_apply_setting_0", R.layout.family_activity_apply_setting);
            sKeys.put("layout/family_activity_chat_0", R.layout.family_activity_chat);
            sKeys.put("layout/family_activity_gift_receiver_0", R.layout.family_activity_gift_receiver);
            sKeys.put("layout/family_activity_member_manage_0", R.layout.family_activity_member_manage);
            sKeys.put("layout/family_activity_name_edit_0", R.layout.family_activity_name_edit);
            sKeys.put("layout/family_activity_setting_0", R.layout.family_activity_setting);
            sKeys.put("layout/family_activity_transfer_0", R.layout.family_activity_transfer);
            sKeys.put("layout/family_chat_item_message_audio_received_0", R.layout.family_chat_item_message_audio_received);
            sKeys.put("layout/family_chat_item_message_audio_sent_0", R.layout.family_chat_item_message_audio_sent);
            sKeys.put("layout/family_chat_item_message_gift_received_0", R.layout.family_chat_item_message_gift_received);
            sKeys.put("layout/family_chat_item_message_gift_sent_0", R.layout.family_chat_item_message_gift_sent);
            sKeys.put("layout/family_chat_item_message_image_received_0", R.layout.family_chat_item_message_image_received);
            sKeys.put("layout/family_chat_item_message_image_sent_0", R.layout.family_chat_item_message_image_sent);
            sKeys.put("layout/family_chat_item_message_new_0", R.layout.family_chat_item_message_new);
            sKeys.put("layout/family_chat_item_message_new_user_received_0", R.layout.family_chat_item_message_new_user_received);
            sKeys.put("layout/family_chat_item_message_new_user_sent_0", R.layout.family_chat_item_message_new_user_sent);
            sKeys.put("layout/family_chat_item_message_system_tips_0", R.layout.family_chat_item_message_system_tips);
            sKeys.put("layout/family_chat_item_message_text_received_0", R.layout.family_chat_item_message_text_received);
            sKeys.put("layout/family_chat_item_message_text_sent_0", R.layout.family_chat_item_message_text_sent);
            sKeys.put("layout/family_chat_item_message_time_0", R.layout.family_chat_item_message_time);
            sKeys.put("layout/family_chat_item_message_tips_0", R.layout.family_chat_item_message_tips);
            // The key string and the R.layout field use the same spelling of the name, unkonwn
            // included. Changing only the string makes the tag lookup miss. Changing only the
            // field reference stops compilation if no layout by that name exists. The same holds
            // for the other entries with unusual spellings, such as multiple_choise and
            // sop_face_waining.
            sKeys.put("layout/family_chat_item_message_unkonwn_0", R.layout.family_chat_item_message_unkonwn);
            sKeys.put("layout/family_dialog_chat_message_0", R.layout.family_dialog_chat_message);
            sKeys.put("layout/family_dialog_mention_0", R.layout.family_dialog_mention);
            sKeys.put("layout/family_dialog_profile_0", R.layout.family_dialog_profile);
            sKeys.put("layout/family_dialog_profile_mute_0", R.layout.family_dialog_profile_mute);
            sKeys.put("layout/family_dialog_profile_operation_0", R.layout.family_dialog_profile_operation);
            sKeys.put("layout/family_dialog_role_desc_0", R.layout.family_dialog_role_desc);
            sKeys.put("layout/family_dialog_setting_0", R.layout.family_dialog_setting);
            sKeys.put("layout/family_fragment_chat_0", R.layout.family_fragment_chat);
            sKeys.put("layout/family_fragment_gift_0", R.layout.family_fragment_gift);
            sKeys.put("layout/family_fragment_knapsack_board_0", R.layout.family_fragment_knapsack_board);
            sKeys.put("layout/family_item_applicants_0", R.layout.family_item_applicants);
            sKeys.put("layout/family_item_detail_manager_0", R.layout.family_item_detail_manager);
            sKeys.put("layout/family_item_detail_member_0", R.layout.family_item_detail_member);
            sKeys.put("layout/family_item_gift_panel_receiver_0", R.layout.family_item_gift_panel_receiver);
            sKeys.put("layout/family_item_hall_0", R.layout.family_item_hall);
            sKeys.put("layout/family_layout_gift_broadcast_0", R.layout.family_layout_gift_broadcast);
            sKeys.put("layout/fragment_audio_room_0", R.layout.fragment_audio_room);
            sKeys.put("layout/fragment_audio_room_apply_list_0", R.layout.fragment_audio_room_apply_list);
            sKeys.put("layout/fragment_audio_room_chat_0", R.layout.fragment_audio_room_chat);
            sKeys.put("layout/fragment_audio_room_following_0", R.layout.fragment_audio_room_following);
            sKeys.put("layout/fragment_audio_room_game_0", R.layout.fragment_audio_room_game);
            sKeys.put("layout/fragment_audio_room_gift_0", R.layout.fragment_audio_room_gift);
            sKeys.put("layout/fragment_audio_room_member_list_0", R.layout.fragment_audio_room_member_list);
            sKeys.put("layout/fragment_audio_room_mic_invite_0", R.layout.fragment_audio_room_mic_invite);
            sKeys.put("layout/fragment_audio_room_music_list_0", R.layout.fragment_audio_room_music_list);
            sKeys.put("layout/fragment_avatar_frame_0", R.layout.fragment_avatar_frame);
            sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
            sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
            sKeys.put("layout/fragment_chat_bubble_0", R.layout.fragment_chat_bubble);
            sKeys.put("layout/fragment_chat_gift_0", R.layout.fragment_chat_gift);
            sKeys.put("layout/fragment_family_relations_0", R.layout.fragment_family_relations);
            sKeys.put("layout/fragment_game_room_0", R.layout.fragment_game_room);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_home_recommend_nearby_0", R.layout.fragment_home_recommend_nearby);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_picture_preview_0", R.layout.fragment_picture_preview);
            sKeys.put("layout/fragment_recharge_first_charge_0", R.layout.fragment_recharge_first_charge);
            sKeys.put("layout/fragment_recharge_list_0", R.layout.fragment_recharge_list);
            sKeys.put("layout/fragment_relations_0", R.layout.fragment_relations);
            sKeys.put("layout/fragment_room_0", R.layout.fragment_room);
            sKeys.put("layout/fragment_room_container_0", R.layout.fragment_room_container);
            sKeys.put("layout/fragment_session_0", R.layout.fragment_session);
            sKeys.put("layout/fragment_tab_session_0", R.layout.fragment_tab_session);
            sKeys.put("layout/fragment_vehicle_0", R.layout.fragment_vehicle);
            sKeys.put("layout/fragment_video_feeds_0", R.layout.fragment_video_feeds);
            sKeys.put("layout/home_item_bottom_banner_0", R.layout.home_item_bottom_banner);
            sKeys.put("layout/home_item_entrance_0", R.layout.home_item_entrance);
            sKeys.put("layout/home_item_photo_0", R.layout.home_item_photo);
            sKeys.put("layout/home_item_recommend_nearby_0", R.layout.home_item_recommend_nearby);
            sKeys.put("layout/home_layout_greet_chat_0", R.layout.home_layout_greet_chat);
            sKeys.put("layout/item_account_wealth_level_privilege_0", R.layout.item_account_wealth_level_privilege);
            sKeys.put("layout/item_audio_room_menu_0", R.layout.item_audio_room_menu);
            sKeys.put("layout/item_banner_0", R.layout.item_banner);
            sKeys.put("layout/item_chat_message_operation_0", R.layout.item_chat_message_operation);
            sKeys.put("layout/item_family_relations_member_0", R.layout.item_family_relations_member);
            sKeys.put("layout/item_gift_0", R.layout.item_gift);
            sKeys.put("layout/item_gift_board_0", R.layout.item_gift_board);
            sKeys.put("layout/item_gift_number_more_0", R.layout.item_gift_number_more);
            sKeys.put("layout/item_login_account_record_0", R.layout.item_login_account_record);
            sKeys.put("layout/item_multiple_choise_list_0", R.layout.item_multiple_choise_list);
            sKeys.put("layout/item_outfit_layout_0", R.layout.item_outfit_layout);
            sKeys.put("layout/item_profile_album_0", R.layout.item_profile_album);
            sKeys.put("layout/item_profile_thumb_0", R.layout.item_profile_thumb);
            sKeys.put("layout/item_recharge_first_charge_product_0", R.layout.item_recharge_first_charge_product);
            sKeys.put("layout/item_recharge_product_0", R.layout.item_recharge_product);
            sKeys.put("layout/item_setting_black_list_0", R.layout.item_setting_black_list);
            sKeys.put("layout/item_user_info_image_0", R.layout.item_user_info_image);
            sKeys.put("layout/layout_audio_line_accept_0", R.layout.layout_audio_line_accept);
            sKeys.put("layout/layout_audio_line_calling_0", R.layout.layout_audio_line_calling);
            sKeys.put("layout/layout_audio_line_float_0", R.layout.layout_audio_line_float);
            sKeys.put("layout/layout_audio_line_living_0", R.layout.layout_audio_line_living);
            sKeys.put("layout/layout_audio_room_broadcast_0", R.layout.layout_audio_room_broadcast);
            sKeys.put("layout/layout_audio_room_broadcast_pag_style_0", R.layout.layout_audio_room_broadcast_pag_style);
            sKeys.put("layout/layout_audio_room_float_0", R.layout.layout_audio_room_float);
            sKeys.put("layout/layout_audio_room_game_mic_0", R.layout.layout_audio_room_game_mic);
            sKeys.put("layout/layout_audio_room_lottery_0", R.layout.layout_audio_room_lottery);
            sKeys.put("layout/layout_audio_room_mic_0", R.layout.layout_audio_room_mic);
            // Here 12 is part of the layout name, and only the final "_0" is the suffix. The 12,
            // 15 and 20 variants, like layout_audio_room_mic without a number, are separate
            // layouts, each with its own key and R.layout id. A lookup for one never returns
            // another.
            sKeys.put("layout/layout_audio_room_mic_12_0", R.layout.layout_audio_room_mic_12);
            sKeys.put("layout/layout_audio_room_mic_15_0", R.layout.layout_audio_room_mic_15);
            sKeys.put("layout/layout_audio_room_mic_20_0", R.layout.layout_audio_room_mic_20);
            sKeys.put("layout/layout_basic_info_0", R.layout.layout_basic_info);
            sKeys.put("layout/layout_basic_top_info_0", R.layout.layout_basic_top_info);
            sKeys.put("layout/layout_call_income_hint_0", R.layout.layout_call_income_hint);
            sKeys.put("layout/layout_call_revenue_animation_0", R.layout.layout_call_revenue_animation);
            sKeys.put("layout/layout_chat_message_diamond_0", R.layout.layout_chat_message_diamond);
            sKeys.put("layout/layout_chat_message_text_translate_0", R.layout.layout_chat_message_text_translate);
            sKeys.put("layout/layout_empty_list_0", R.layout.layout_empty_list);
            sKeys.put("layout/layout_empty_text_0", R.layout.layout_empty_text);
            sKeys.put("layout/layout_free_call_prompt_0", R.layout.layout_free_call_prompt);
            sKeys.put("layout/layout_fumi_show_pendant_0", R.layout.layout_fumi_show_pendant);
            sKeys.put("layout/layout_gift_broadcast_0", R.layout.layout_gift_broadcast);
            sKeys.put("layout/layout_gift_group_0", R.layout.layout_gift_group);
            sKeys.put("layout/layout_line_insufficient_balance_0", R.layout.layout_line_insufficient_balance);
            sKeys.put("layout/layout_member_in_live_float_0", R.layout.layout_member_in_live_float);
            sKeys.put("layout/layout_music_empty_0", R.layout.layout_music_empty);
            sKeys.put("layout/layout_quick_response_list_item_0", R.layout.layout_quick_response_list_item);
            sKeys.put("layout/layout_quick_response_view_0", R.layout.layout_quick_response_view);
            sKeys.put("layout/layout_sop_face_waining_0", R.layout.layout_sop_face_waining);
            sKeys.put("layout/layout_video_line_accept_0", R.layout.layout_video_line_accept);
            sKeys.put("layout/layout_video_line_calling_0", R.layout.layout_video_line_calling);
            sKeys.put("layout/layout_video_line_float_0", R.layout.layout_video_line_float);
            sKeys.put("layout/layout_video_line_living_0", R.layout.layout_video_line_living);
            sKeys.put("layout/layout_video_player_0", R.layout.layout_video_player);
            sKeys.put("layout/layout_video_view_0", R.layout.layout_video_view);
            sKeys.put("layout/login_circle_item_0", R.layout.login_circle_item);
            sKeys.put("layout/manager_music_item_0", R.layout.manager_music_item);
            sKeys.put("layout/manager_playlist_item_0", R.layout.manager_playlist_item);
            sKeys.put("layout/message_item_session_0", R.layout.message_item_session);
            sKeys.put("layout/message_item_session_family_0", R.layout.message_item_session_family);
            sKeys.put("layout/message_item_session_visitor_0", R.layout.message_item_session_visitor);
            sKeys.put("layout/mine_item_docker_0", R.layout.mine_item_docker);
            sKeys.put("layout/mine_item_entrance_0", R.layout.mine_item_entrance);
            sKeys.put("layout/mine_item_menu_0", R.layout.mine_item_menu);
            sKeys.put("layout/moments_common_list_fragment_0", R.layout.moments_common_list_fragment);
            sKeys.put("layout/moments_detail_0", R.layout.moments_detail);
            sKeys.put("layout/moments_detail_activity_0", R.layout.moments_detail_activity);
            sKeys.put("layout/moments_detail_item_0", R.layout.moments_detail_item);
            sKeys.put("layout/moments_detail_item_comment_0", R.layout.moments_detail_item_comment);
            sKeys.put("layout/moments_detail_item_header_0", R.layout.moments_detail_item_header);
            sKeys.put("layout/moments_fragment_status_0", R.layout.moments_fragment_status);
            sKeys.put("layout/moments_list_activity_0", R.layout.moments_list_activity);
            sKeys.put("layout/moments_list_empty_0", R.layout.moments_list_empty);
            sKeys.put("layout/moments_notify_activity_0", R.layout.moments_notify_activity);
            sKeys.put("layout/moments_notify_fragment_0", R.layout.moments_notify_fragment);
            sKeys.put("layout/moments_notify_list_item_comment_0", R.layout.moments_notify_list_item_comment);
            sKeys.put("layout/moments_notify_list_item_star_0", R.layout.moments_notify_list_item_star);
            sKeys.put("layout/moments_on_main_fragment_0", R.layout.moments_on_main_fragment);
            sKeys.put("layout/moments_publish_activity_0", R.layout.moments_publish_activity);
            sKeys.put("layout/notification_item_0", R.layout.notification_item);
            sKeys.put("layout/notification_item_header_0", R.layout.notification_item_header);
            sKeys.put("layout/pop_call_ended_0", R.layout.pop_call_ended);
            sKeys.put("layout/pop_images_selector_0", R.layout.pop_images_selector);
            sKeys.put("layout/profile_layout_greet_chat_0", R.layout.profile_layout_greet_chat);
            sKeys.put("layout/ps_preview_image_0", R.layout.ps_preview_image);
            sKeys.put("layout/quick_reply_bottom_unread_0", R.layout.quick_reply_bottom_unread);
            sKeys.put("layout/quick_reply_session_tab_item_0", R.layout.quick_reply_session_tab_item);
            sKeys.put("layout/quick_reply_top_unread_0", R.layout.quick_reply_top_unread);
            sKeys.put("layout/relations_member_fans_item_0", R.layout.relations_member_fans_item);
            sKeys.put("layout/relations_member_item_0", R.layout.relations_member_item);
            sKeys.put("layout/setting_item_language_0", R.layout.setting_item_language);
            sKeys.put("layout/video_feeds_item_0", R.layout.video_feeds_item);
            sKeys.put("layout/view_chat_0", R.layout.view_chat);
            sKeys.put("layout/vip_activity_visitor_list_0", R.layout.vip_activity_visitor_list);
            sKeys.put("layout/vip_visitor_item_0", R.layout.vip_visitor_item);
            sKeys.put("layout/vip_visitor_item_header_0", R.layout.vip_visitor_item_header);
            sKeys.put("layout/vip_visitor_item_top_0", R.layout.vip_visitor_item_top);
            sKeys.put("layout/weight_dialog_audio_room_member_item_0", R.layout.weight_dialog_audio_room_member_item);
            sKeys.put("layout/weight_profile_base_0", R.layout.weight_profile_base);
            // The order of puts does not affect lookups; the alphabetical order only makes the
            // list easier to scan. A key put twice keeps only its last value, with no error, and
            // the map then ends up with fewer than 316 entries. Each tag must therefore appear
            // exactly once. Adding a layout means adding one put here. Raising the 316 hints on
            // sKeys and layoutIds keeps the counts in step, but lookups work even if the hints are
            // not raised.
            sKeys.put("layout/weight_profile_extra_0", R.layout.weight_profile_extra);
        }
    }
}
