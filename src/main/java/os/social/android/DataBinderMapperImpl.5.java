package os.social.android;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.cylara.view.CylaRaBottomTipsPlayView;
import os.social.android.cylara.view.CylaRaChatRecyclerView;
import os.social.android.cylara.view.CylaRaMentionNotifyView;
import os.social.android.chat.view.ChatView;
import os.social.android.common.view.EmptyListView;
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
import os.social.android.databinding.FragmentCylaRaApplyListBindingImpl;
import os.social.android.databinding.FragmentCylaRaBindingImpl;
import os.social.android.databinding.FragmentCylaRaChatBindingImpl;
import os.social.android.databinding.FragmentCylaRaFollowingBindingImpl;
import os.social.android.databinding.FragmentCylaRaGameBindingImpl;
import os.social.android.databinding.FragmentCylaRaGiftBindingImpl;
import os.social.android.databinding.FragmentCylaRaMemberListBindingImpl;
import os.social.android.databinding.FragmentCylaRaMicInviteBindingImpl;
import os.social.android.databinding.FragmentCylaRaMusicListBindingImpl;
import os.social.android.databinding.FragmentAvatarFrameBindingImpl;
import os.social.android.databinding.FragmentBrowserBindingImpl;
import os.social.android.databinding.FragmentChatBindingImpl;
import os.social.android.databinding.FragmentChatBubbleBindingImpl;
import os.social.android.databinding.FragmentChatGiftBindingImpl;
import os.social.android.databinding.FragmentFamilyRelationsBindingImpl;
import os.social.android.databinding.FragmentGameRoomBindingImpl;
import os.social.android.databinding.FragmentHomeBindingImpl;
import os.social.android.databinding.FragmentHomeRecommendNearbyBindingImpl;
import os.social.android.family.gift.ui.FamilyGiftBroadcastNumberView;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatItemNewUserView;
import os.social.android.family.view.FamilyChatProfileItemView;
import os.social.android.family.view.FamilyChatView;
import os.social.android.family.view.FamilyRoleView;
import os.social.android.home.view.GuideTipsView;
import os.social.android.home.view.HomeLocationEmptyView;
import os.social.android.widget.AppBar;
import os.social.android.widget.DrawableCompatTextView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.banner.Banner;
import os.social.android.widget.lottie.AvatarLottieView;
import os.social.android.widget.lottie.BrowserLottieView;
import os.social.android.widget.lottie.ChatLottieView;
import os.social.android.widget.lottie.FamilyLottieView;
import os.social.tablayout.OSSlidingTabLayout;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Maps a layout index to the binding for that layout. Every case does the same steps in the same
 * order: check the root view's tag, collect the layout's views with mapBindings, build the
 * binding, clear the tags that were read, attach the binding to the root, and queue the first
 * bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for the layouts with index 151 to 200 after checking the view's tag;
   * returns null for any other index.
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
            FamilyChatItemMessageImageReceivedBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        ImageView contentImage = (ImageView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        FamilyChatItemMessageImageReceivedBindingImpl binding = new FamilyChatItemMessageImageReceivedBindingImpl(bindingComponent,
            view, avatarView, contentImage, profileView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
            FamilyChatItemMessageNewBindingImpl.sViewsWithIds);
        TextView newMessageText = (TextView) bindings[1];
        FamilyChatItemMessageNewBindingImpl binding = new FamilyChatItemMessageNewBindingImpl(bindingComponent, view,
            0);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
            FamilyChatItemMessageNewUserReceivedBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        FamilyChatItemNewUserView newUserView = (FamilyChatItemNewUserView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        FamilyChatItemMessageNewUserReceivedBindingImpl binding = new FamilyChatItemMessageNewUserReceivedBindingImpl(bindingComponent,
            view, avatarView, newUserView, profileView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
            FamilyChatItemMessageNewUserSentBindingImpl.sViewsWithIds);
        FamilyAvatarView avatarView = (FamilyAvatarView) bindings[1];
        FamilyChatItemNewUserView newUserView = (FamilyChatItemNewUserView) bindings[3];
        FamilyChatProfileItemView profileView = (FamilyChatProfileItemView) bindings[2];
        FamilyChatItemMessageNewUserSentBindingImpl binding = new FamilyChatItemMessageNewUserSentBindingImpl(bindingComponent,
            view, avatarView, newUserView, profileView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
            FamilyChatItemMessageTimeBindingImpl.sViewsWithIds);
        TextView timeText = (TextView) bindings[1];
        FamilyChatItemMessageTimeBindingImpl binding = new FamilyChatItemMessageTimeBindingImpl(bindingComponent,
            view, timeText);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
            FamilyDialogChatMessageBindingImpl.sViewsWithIds);
        ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
        TextView confirmText = (TextView) bindings[4];
        TextView cancelText = (TextView) bindings[3];
        TextView messageText = (TextView) bindings[5];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        TextView titleText = (TextView) bindings[1];
        FamilyDialogChatMessageBindingImpl binding = new FamilyDialogChatMessageBindingImpl(bindingComponent, view,
            avatarImage, confirmText, cancelText, rootLayout, titleText);
        binding.mDirtyFlags = -1L;
        // Clearing the rootLayout field's tag clears the root view's tag, since both refer to slot
        // 0.
        binding.rootLayout.setTag(null);
        binding.titleText.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 24, null,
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
        binding.setRootTag(view);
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
        FamilyChatView chatView = (FamilyChatView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
        FamilyFragmentChatBindingImpl binding = new FamilyFragmentChatBindingImpl(bindingComponent, view, chatView);
        binding.mDirtyFlags = -1L;
        // chatView is the root, so this clears the root's tag.
        binding.chatView.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null,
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
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
            FamilyItemGiftPanelReceiverBindingImpl.sViewsWithIds);
        ShapeableImageView avatarImage = (ShapeableImageView) bindings[2];
        TextView nameText = (TextView) bindings[3];
        View backgroundView = (View) bindings[1];
        FamilyItemGiftPanelReceiverBindingImpl binding = new FamilyItemGiftPanelReceiverBindingImpl(bindingComponent,
            view, avatarImage, nameText, backgroundView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.backgroundView.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, FamilyItemHallBindingImpl.sViewsWithIds);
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
            coverImage, memberCountText, dividerView, levelText, subtitleText, nameText, descText);
        binding.mDirtyFlags = -1L;
        binding.backgroundView.setTag(null);
        binding.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.subtitleText.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, FragmentCylaRaBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
        FragmentCylaRaBindingImpl binding = new FragmentCylaRaBindingImpl(bindingComponent, view, recyclerView,
            refreshLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
            FragmentCylaRaApplyListBindingImpl.sViewsWithIds);
        AppCompatButton applyButton = (AppCompatButton) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[1];
        FragmentCylaRaApplyListBindingImpl binding = new FragmentCylaRaApplyListBindingImpl(bindingComponent,
            view, applyButton, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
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
        binding.contentLayout.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
            FragmentCylaRaFollowingBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentCylaRaFollowingBindingImpl binding = new FragmentCylaRaFollowingBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        // refreshLayout is slot 0, so this clears the root's tag.
        binding.refreshLayout.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
            FragmentCylaRaGameBindingImpl.sViewsWithIds);
        DrawableCompatTextView gameText = (DrawableCompatTextView) bindings[3];
        LinearLayout gameLayout = (LinearLayout) bindings[1];
        Group group = (Group) bindings[4];
        AppCompatTextView titleText = (AppCompatTextView) bindings[2];
        FragmentCylaRaGameBindingImpl binding = new FragmentCylaRaGameBindingImpl(bindingComponent, view, gameText,
            gameLayout, group);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null,
            FragmentCylaRaMemberListBindingImpl.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentCylaRaMemberListBindingImpl binding = new FragmentCylaRaMemberListBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        // Clears the root's tag, since refreshLayout is slot 0.
        binding.refreshLayout.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
            FragmentCylaRaMicInviteBindingImpl.sViewsWithIds);
        TextView titleText = (TextView) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
        FragmentCylaRaMicInviteBindingImpl binding = new FragmentCylaRaMicInviteBindingImpl(bindingComponent,
            view, recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 191: {
        if (!"layout/fragment_audio_room_music_list_0".equals(tag)) {
          String message = "The tag for fragment_audio_room_music_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // No id map and a count of 1, so the root itself must be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
        FragmentCylaRaMusicListBindingImpl binding = new FragmentCylaRaMusicListBindingImpl(bindingComponent,
            view, recyclerView);
        binding.mDirtyFlags = -1L;
        // recyclerView is the root, so this clears the root's tag.
        binding.recyclerView.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, FragmentBrowserBindingImpl.sViewsWithIds);
        AppCompatImageView closeImage = (AppCompatImageView) bindings[3];
        FrameLayout webContainer = (FrameLayout) bindings[1];
        BrowserLottieView lottieView = (BrowserLottieView) bindings[2];
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        FragmentBrowserBindingImpl binding = new FragmentBrowserBindingImpl(bindingComponent, view, closeImage, webContainer,
            lottieView, rootLayout);
        binding.mDirtyFlags = -1L;
        // Clears the root's tag through the rootLayout field.
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 194: {
        if (!"layout/fragment_chat_0".equals(tag)) {
          String message = "The tag for fragment_chat is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // As at index 174, the root alone is returned and must be a ChatView.
        ChatView chatView = (ChatView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
        FragmentChatBindingImpl binding = new FragmentChatBindingImpl(bindingComponent, view, chatView);
        binding.mDirtyFlags = -1L;
        binding.chatView.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null,
            FragmentChatBubbleBindingImpl.sViewsWithIds);
        Button saveButton = (Button) bindings[4];
        ImageView previewImage = (ImageView) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        Space space = (Space) bindings[1];
        FragmentChatBubbleBindingImpl binding = new FragmentChatBubbleBindingImpl(bindingComponent, view, saveButton,
            previewImage, recyclerView);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, FragmentChatGiftBindingImpl.sViewsWithIds);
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
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
        FragmentFamilyRelationsBindingImpl binding = new FragmentFamilyRelationsBindingImpl(bindingComponent, view,
            recyclerView, refreshLayout);
        binding.mDirtyFlags = -1L;
        // Both the list in slot 1 and the root refresh layout in slot 0 have their tags cleared.
        binding.recyclerView.setTag(null);
        binding.refreshLayout.setTag(null);
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, FragmentGameRoomBindingImpl.sViewsWithIds);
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, FragmentHomeBindingImpl.sViewsWithIds);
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
        binding.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null,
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
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      default:
        // Any index outside 151 to 200, including negative ones, returns null rather than
        // throwing.
        return null;
    }
  }
}
