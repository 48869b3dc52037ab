package os.social.android;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.chat.view.MsgFreeCardCountDownTextView;
import os.social.android.databinding.CylaRaRankItemBindingImpl;
import os.social.android.databinding.CylaRaTypeItemBindingImpl;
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
import os.social.android.databinding.DialogCylaRaLabelBindingImpl;
import os.social.android.databinding.DialogCylaRaMemberApplyListBindingImpl;
import os.social.android.databinding.DialogCylaRaMemberListBindingImpl;
import os.social.android.databinding.DialogCylaRaMicModeBindingImpl;
import os.social.android.databinding.DialogCylaRaTypeBindingImpl;
import os.social.android.databinding.DialogBottomWheelContainerBindingImpl;
import os.social.android.databinding.DialogBottomWheelContainerMultipleBindingImpl;
import os.social.android.databinding.DialogBrowserBindingImpl;
import os.social.android.databinding.DialogChatCalledInMessageBindingImpl;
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
import os.social.android.family.view.FamilyChatView;
import os.social.android.line.view.CallRechargeWaitView;
import os.social.android.widget.AppBar;
import os.social.android.widget.ClearEditText;
import os.social.android.widget.FamilyNumbersAvatarView;
import os.social.android.widget.RoundedShadowLayout;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.BrowserLottieView;
import os.social.android.widget.lottie.ChatLottieView;
import os.social.tablayout.OSSlidingTabLayout;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Maps numeric layout ids to the binding classes for this module's layouts. Each case checks the
 * root view's layout tag, then builds and initialises the binding before handing it back.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ChatItemMessageFamilyInviteSentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ChatItemMessageFreeCardBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_free_card is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/chat_item_message_free_card1_0".equals(tag)) {
          // There are no id-only views here, so null is passed in place of a sViewsWithIds table.
          // Only tagged bound views land in the array, at indices 0 and 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          TextView text1 = (TextView) bindings[1];
          ChatItemMessageFreeCard1BindingImpl binding = new ChatItemMessageFreeCard1BindingImpl(component, view, text1);
          binding.mDirtyFlags = -1L;
          // The root is cleared separately through bindings[0], because this binding keeps no
          // field for it.
          binding.cardText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_free_card1 is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/chat_item_message_gift_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageGiftReceivedBindingImpl.sViewsWithIds;
          // The count is 10, covering indices 0 through 9. The stub sits at the last index.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ChatItemMessageGiftReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_gift_received is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/chat_item_message_gift_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageGiftSentBindingImpl.sViewsWithIds;
          // The highest index read is 10, so the count is 11.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ChatItemMessageGiftSentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_gift_sent is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/chat_item_message_image_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageImageReceivedBindingImpl.sViewsWithIds;
          // The count is 4, covering the root, two images and the stub at index 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ChatItemMessageImageReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ChatItemMessageImageSentBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image2 = (ImageView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          ProgressBar progress4 = (ProgressBar) bindings[4];
          ChatItemMessageImageSentBindingImpl binding = new ChatItemMessageImageSentBindingImpl(component, view, image1, image2, image3, progress4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_image_sent is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/chat_item_message_line_record_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageLineRecordReceivedBindingImpl.sViewsWithIds;
          // The highest index read is 8, so the count is 9.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ChatItemMessageLineRecordReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ChatItemMessageLineRecordSentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ChatItemMessageRedPacketTextReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ChatItemMessageRoomInviteReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_room_invite_received is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/chat_item_message_room_invite_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageRoomInviteSentBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ChatItemMessageRoomInviteSentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ChatItemMessageTemplateAReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_template_a_received is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/chat_item_message_text_received_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTextReceivedBindingImpl.sViewsWithIds;
          // The count is 6. Two stubs sit at indices 4 and 5 and each needs its own proxy.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ChatItemMessageTextReceivedBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_text_received is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/chat_item_message_text_sent_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTextSentBindingImpl.sViewsWithIds;
          // The count is 6, with the stub at index 3 and the progress bar at index 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ChatItemMessageTextSentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_text_sent is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/chat_item_message_tips_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageTipsBindingImpl.sViewsWithIds;
          // The count is 2: the root plus one text view at index 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ChatItemMessageTipsBindingImpl.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          ChatItemMessageTipsBindingImpl binding = new ChatItemMessageTipsBindingImpl(component, view, text1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_tips is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/chat_item_message_user_info_0".equals(tag)) {
          Object viewsWithIds = ChatItemMessageUserInfoBindingImpl.sViewsWithIds;
          // The highest index read is 9, so the count is 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ChatItemMessageUserInfoBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for chat_item_message_user_info is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/chat_item_sweet_rule_0".equals(tag)) {
          Object viewsWithIds = ChatItemSweetRuleBindingImpl.sViewsWithIds;
          // The count is 6, covering indices 0 through 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ChatItemSweetRuleBindingImpl.sViewsWithIds);
          View view1 = (View) bindings[1];
          TextView text4 = (TextView) bindings[4];
          ImageView image2 = (ImageView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          TextView text3 = (TextView) bindings[3];
          ChatItemSweetRuleBindingImpl binding = new ChatItemSweetRuleBindingImpl(component, view, view1, text4, image2, image5, text3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogCylaRaLabelBindingImpl.sViewsWithIds);
          View view4 = (View) bindings[4];
          ChipGroup chips5 = (ChipGroup) bindings[5];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view1 = (View) bindings[1];
          DialogCylaRaLabelBindingImpl binding = new DialogCylaRaLabelBindingImpl(component, view, view4, chips5, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_label is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_audio_room_member_apply_list_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaMemberApplyListBindingImpl.sViewsWithIds;
          // The count is 6. The FrameLayout at index 5 is cast but not stored.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogCylaRaMemberApplyListBindingImpl.sViewsWithIds);
          FrameLayout frame5 = (FrameLayout) bindings[5];
          Space space3 = (Space) bindings[3];
          ImageView image1 = (ImageView) bindings[1];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          View view2 = (View) bindings[2];
          DialogCylaRaMemberApplyListBindingImpl binding = new DialogCylaRaMemberApplyListBindingImpl(component, view, text4, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_audio_room_member_apply_list is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_audio_room_member_list_0".equals(tag)) {
          Object viewsWithIds = DialogCylaRaMemberListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogCylaRaMemberListBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogCylaRaMicModeBindingImpl.sViewsWithIds);
          View view4 = (View) bindings[4];
          RecyclerView list5 = (RecyclerView) bindings[5];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view1 = (View) bindings[1];
          DialogCylaRaMicModeBindingImpl binding = new DialogCylaRaMicModeBindingImpl(component, view, view4, list5, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogCylaRaTypeBindingImpl.sViewsWithIds);
          View view4 = (View) bindings[4];
          RecyclerView list5 = (RecyclerView) bindings[5];
          Space space2 = (Space) bindings[2];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          View view1 = (View) bindings[1];
          DialogCylaRaTypeBindingImpl binding = new DialogCylaRaTypeBindingImpl(component, view, view4, list5, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, DialogBottomWheelContainerBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_wheel_container is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_bottom_wheel_container_multiple_0".equals(tag)) {
          Object viewsWithIds = DialogBottomWheelContainerMultipleBindingImpl.sViewsWithIds;
          // The count is 9, one less than the single-wheel variant, because this layout's highest
          // index is 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, DialogBottomWheelContainerMultipleBindingImpl.sViewsWithIds);
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          View view6 = (View) bindings[6];
          Space space2 = (Space) bindings[2];
          TextView text8 = (TextView) bindings[8];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          View view1 = (View) bindings[1];
          FrameLayout frame7 = (FrameLayout) bindings[7];
          DialogBottomWheelContainerMultipleBindingImpl binding = new DialogBottomWheelContainerMultipleBindingImpl(component, view, view6, text8, text5, text4, view1, frame7);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_wheel_container_multiple is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_browser_0".equals(tag)) {
          Object viewsWithIds = DialogBrowserBindingImpl.sViewsWithIds;
          // The count is 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogBrowserBindingImpl.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          BrowserLottieView lottie2 = (BrowserLottieView) bindings[2];
          // The root here is a FrameLayout, so clearing it through browserRoot replaces the
          // ConstraintLayout cast used in most other cases.
          FrameLayout frame0 = (FrameLayout) bindings[0];
          DialogBrowserBindingImpl binding = new DialogBrowserBindingImpl(component, view, image3, frame1, lottie2, frame0);
          binding.mDirtyFlags = -1L;
          binding.browserRoot.setTag(null);
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, DialogChatCalledInMessageBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_chat_called_in_message is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_gift_number_more_0".equals(tag)) {
          Object viewsWithIds = DialogGiftNumberMoreBindingImpl.sViewsWithIds;
          // The count is 2: the root plus the list at index 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, DialogGiftNumberMoreBindingImpl.sViewsWithIds);
          RecyclerView list1 = (RecyclerView) bindings[1];
          DialogGiftNumberMoreBindingImpl binding = new DialogGiftNumberMoreBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_gift_number_more is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_guide_set_avatar_0".equals(tag)) {
          Object viewsWithIds = DialogGuideSetAvatarBindingImpl.sViewsWithIds;
          // The count is 5. Of the mapped views, only the view at index 2 reaches the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, DialogGuideSetAvatarBindingImpl.sViewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          TextView text4 = (TextView) bindings[4];
          View view2 = (View) bindings[2];
          DialogGuideSetAvatarBindingImpl binding = new DialogGuideSetAvatarBindingImpl(component, view, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_guide_set_avatar is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_half_mail_login_fragment_0".equals(tag)) {
          Object viewsWithIds = DialogHalfMailLoginFragmentBindingImpl.sViewsWithIds;
          // The count is 8. Two ClearEditText fields sit at indices 3 and 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DialogHalfMailLoginFragmentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_half_mail_login_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_half_session_fragment_0".equals(tag)) {
          Object viewsWithIds = DialogHalfSessionFragmentBindingImpl.sViewsWithIds;
          // The count is 4. The root is kept as sessionLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogHalfSessionFragmentBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogHalfSessionPopBindingImpl.sViewsWithIds);
          FrameLayout frame3 = (FrameLayout) bindings[3];
          View view1 = (View) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          DialogHalfSessionPopBindingImpl binding = new DialogHalfSessionPopBindingImpl(component, view, view1, layout0);
          binding.mDirtyFlags = -1L;
          binding.maskView.setTag(null);
          binding.sessionLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_half_session_pop is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_hangup_call_0".equals(tag)) {
          Object viewsWithIds = DialogHangupCallBindingImpl.sViewsWithIds;
          // The count is 6. Three of the five non-root views go to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogHangupCallBindingImpl.sViewsWithIds);
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          TextView text5 = (TextView) bindings[5];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          DialogHangupCallBindingImpl binding = new DialogHangupCallBindingImpl(component, view, image2, text5, text4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_hangup_call is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/dialog_recharge_first_charge_0".equals(tag)) {
          Object viewsWithIds = DialogRechargeFirstChargeBindingImpl.sViewsWithIds;
          // The count is 3. The root is kept as rechargeLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, DialogRechargeFirstChargeBindingImpl.sViewsWithIds);
          CallRechargeWaitView waitView1 = (CallRechargeWaitView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FrameLayout frame2 = (FrameLayout) bindings[2];
          DialogRechargeFirstChargeBindingImpl binding = new DialogRechargeFirstChargeBindingImpl(component, view, waitView1, layout0);
          binding.mDirtyFlags = -1L;
          binding.rechargeLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_first_charge is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_recharge_retention_0".equals(tag)) {
          Object viewsWithIds = DialogRechargeRetentionBindingImpl.sViewsWithIds;
          // The highest index read is 9, so the count is 10. The two stubs are at indices 6 and 7.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, DialogRechargeRetentionBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_retention is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/family_activity_announcement_edit_0".equals(tag)) {
          Object viewsWithIds = FamilyActivityAnnouncementEditBindingImpl.sViewsWithIds;
          // The highest index read is 6, so the count is 7.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FamilyActivityAnnouncementEditBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
          FamilyChatView chatView = (FamilyChatView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FamilyActivityChatBindingImpl binding = new FamilyActivityChatBindingImpl(component, view, chatView);
          binding.mDirtyFlags = -1L;
          // chatView is the root view, so this clear is the root clear and must come before
          // setRootTag.
          binding.chatView.setTag(null);
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FamilyActivityGiftReceiverBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for family_activity_gift_receiver is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/family_activity_member_manage_0".equals(tag)) {
          Object viewsWithIds = FamilyActivityMemberManageBindingImpl.sViewsWithIds;
          // The count is 4. The app bar at index 2 is cast but not stored.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FamilyActivityMemberManageBindingImpl.sViewsWithIds);
          AppBar appBar2 = (AppBar) bindings[2];
          RecyclerView list3 = (RecyclerView) bindings[3];
          View view1 = (View) bindings[1];
          FamilyActivityMemberManageBindingImpl binding = new FamilyActivityMemberManageBindingImpl(component, view, list3, view1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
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
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FamilyActivityNameEditBindingImpl.sViewsWithIds);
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
          binding.setRootTag(view);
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
}
