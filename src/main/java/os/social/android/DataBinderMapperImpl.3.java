package os.social.android;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketOpenAnimationView;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;
import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventPageView;
import os.social.android.common.view.EmptyListView;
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
import os.social.android.giftknapsack.view.GiftBroadcastNumberView;
import os.social.android.main.view.CustomEventGradientMaskImageView;
import os.social.android.widget.StrokeTextView;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.banner.Banner;
import os.social.android.widget.banner.indicator.CircleIndicator;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaListLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Maps an internal layout index to the binding class for that layout. This part covers indices 51
 * to 100; any other index falls through to a null result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
                    Object[] views = ViewDataBinding.mapBindings(component, view, 17, null,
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
                    impl.setRootTag(view);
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
                    Object[] views = ViewDataBinding.mapBindings(component, view, 16, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_red_packet_send is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/audio_room_dialog_tab_view_0".equals(tag)) {
                    // Three slots: the root in 0, then the background view in 1 and the ImageView
                    // in 2.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 3, null,
                            CylaRaDialogTabViewBindingImpl.sViewsWithIds);
                    View view1 = (View) views[1];
                    ImageView view2 = (ImageView) views[2];
                    CylaRaDialogTabViewBindingImpl impl = new CylaRaDialogTabViewBindingImpl(component, view,
                            view1, view2);
                    impl.mDirtyFlags = -1L;
                    // Clears the background view's marker, then the root's through slot 0.
                    impl.backgroundView.setTag(null);
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_dialog_tab_view is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/audio_room_fragment_custom_event_page_0".equals(tag)) {
                    // One slot and no id table: the only mapped view is the root itself, which
                    // becomes the binding's page view.
                    CylaRaCustomEventPageView view1 = (CylaRaCustomEventPageView) ViewDataBinding.mapBindings(component,
                            view, 1, null, null)[0];
                    CylaRaFragmentCustomEventPageBindingImpl impl = new CylaRaFragmentCustomEventPageBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    // pageView is the root, so this is the root's marker being cleared.
                    impl.pageView.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_fragment_custom_event_page is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/audio_room_fragment_custom_event_room_0".equals(tag)) {
                    // Four slots, indices 0..3. The root ConstraintLayout is slot 0 and is cleared
                    // directly below rather than through a field.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_fragment_custom_event_room is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/audio_room_game_room_banner_0".equals(tag)) {
                    // Two slots: the root in 0 and the single TextView in 1.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 2, null,
                            CylaRaGameRoomBannerBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[1];
                    CylaRaGameRoomBannerBindingImpl impl = new CylaRaGameRoomBannerBindingImpl(component, view,
                            view1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_game_room_banner is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/audio_room_gift_board_item_mic_user_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 5, null,
                            CylaRaGiftBoardItemMicUserBindingImpl.sViewsWithIds);
                    ImageView view1 = (ImageView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    ImageView view3 = (ImageView) views[4];
                    TextView view4 = (TextView) views[3];
                    CylaRaGiftBoardItemMicUserBindingImpl impl = new CylaRaGiftBoardItemMicUserBindingImpl(component,
                            view, view1, view2, view3, view4);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_gift_board_item_mic_user is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/audio_room_history_item_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 6, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_history_item is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/audio_room_item_0".equals(tag)) {
                    // 15 slots, indices 0..14. Slot 10 is a nested ConstraintLayout, distinct from
                    // the root in slot 0.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 15, null,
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
                    CylaRaItemBindingImpl impl = new CylaRaItemBindingImpl(component, view, layout1, group, view1,
                            view2, view4, view5, view7, view8, view9, view10, view11, view12);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/audio_room_item_banner_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_banner is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/audio_room_item_break_room_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 5, null,
                            CylaRaItemBreakRoomBindingImpl.sViewsWithIds);
                    AppCompatImageView view1 = (AppCompatImageView) views[3];
                    ShapeableImageView view2 = (ShapeableImageView) views[1];
                    AppCompatTextView view3 = (AppCompatTextView) views[2];
                    AppCompatImageView view4 = (AppCompatImageView) views[4];
                    CylaRaItemBreakRoomBindingImpl impl = new CylaRaItemBreakRoomBindingImpl(component, view,
                            view1, view2, view3, view4);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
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
                    Object[] views = ViewDataBinding.mapBindings(component, view, 9, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_gift is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/audio_room_item_chat_gift_prise_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 5, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_gift_prise is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/audio_room_item_chat_system_0".equals(tag)) {
                    // Single slot with no id table: the root is the TextView, and it becomes
                    // messageText.
                    TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemChatSystemBindingImpl impl = new CylaRaItemChatSystemBindingImpl(component, view,
                            view1);
                    impl.mDirtyFlags = -1L;
                    // messageText is the root, so this clears the root's marker.
                    impl.messageText.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_system is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/audio_room_item_chat_text_0".equals(tag)) {
                    // Eight slots, indices 0..7. Slot 2 is a nested ConstraintLayout, not the
                    // root.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 8, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_text is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/audio_room_item_chat_text_enter_0".equals(tag)) {
                    // Same single-slot shape as the system message layout: the root TextView is
                    // the only bound view.
                    TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemChatTextEnterBindingImpl impl = new CylaRaItemChatTextEnterBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.messageText.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_chat_text_enter is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/audio_room_item_custom_event_0".equals(tag)) {
                    // 12 slots, indices 0..11.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 12, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_custom_event is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/audio_room_item_custom_event_user_avatar_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 3, null,
                            CylaRaItemCustomEventUserAvatarBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    TextView view2 = (TextView) views[2];
                    CylaRaItemCustomEventUserAvatarBindingImpl impl = new CylaRaItemCustomEventUserAvatarBindingImpl(component,
                            view, view1, view2);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_custom_event_user_avatar is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/audio_room_item_emoji_0".equals(tag)) {
                    // Single slot: the root ImageView becomes emojiImage.
                    ImageView view1 = (ImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemEmojiBindingImpl impl = new CylaRaItemEmojiBindingImpl(component, view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.emojiImage.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_emoji is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/audio_room_item_game_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 7, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_game is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/audio_room_item_game_list_0".equals(tag)) {
                    // Six slots. The Banner is slot 5 but is passed second.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 6, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_game_list is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/audio_room_item_game_more_list_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
                            CylaRaItemGameMoreListBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[2];
                    ShapeableImageView view2 = (ShapeableImageView) views[1];
                    TextView view3 = (TextView) views[3];
                    CylaRaItemGameMoreListBindingImpl impl = new CylaRaItemGameMoreListBindingImpl(component,
                            view, view1, view2, view3);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_game_more_list is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/audio_room_item_interactive_0".equals(tag)) {
                    // Four slots. Slot 0 is the root ConstraintLayout, and it is also passed in as
                    // a field.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_interactive is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/audio_room_item_music_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_music is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/audio_room_item_pk_contributor_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_contributor is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/audio_room_item_pk_result_contributors_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 6, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_result_contributors is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/audio_room_item_pk_start_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 3, null,
                            CylaRaItemPkStartBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    // The ImageView (slot 2) comes before the TextView (slot 1), and the component
                    // is last.
                    CylaRaItemPkStartBindingImpl impl = new CylaRaItemPkStartBindingImpl(view, view2, view1,
                            component);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_start is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/audio_room_item_pk_start_team_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 3, null,
                            CylaRaItemPkStartTeamBindingImpl.sViewsWithIds);
                    TextView view1 = (TextView) views[1];
                    ImageView view2 = (ImageView) views[2];
                    // Same parameter shape as the plain start item: ImageView, TextView, then the
                    // component.
                    CylaRaItemPkStartTeamBindingImpl impl = new CylaRaItemPkStartTeamBindingImpl(view, view2,
                            view1, component);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_pk_start_team is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/audio_room_item_rank_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 6, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_rank is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/audio_room_item_red_packet_amount_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_amount is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/audio_room_item_red_packet_list_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 2, null,
                            CylaRaItemRedPacketListBindingImpl.sViewsWithIds);
                    CylaRaRedPacketView view1 = (CylaRaRedPacketView) views[1];
                    CylaRaItemRedPacketListBindingImpl impl = new CylaRaItemRedPacketListBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_list is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/audio_room_item_red_packet_receiver_number_0".equals(tag)) {
                    // Single slot: the root TextView becomes numberText.
                    TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemRedPacketReceiverNumberBindingImpl impl = new CylaRaItemRedPacketReceiverNumberBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.numberText.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_receiver_number is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/audio_room_item_red_packet_result_receiver_0".equals(tag)) {
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_result_receiver is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/audio_room_item_red_packet_time_0".equals(tag)) {
                    // Single slot: the root TextView becomes timeText.
                    TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    CylaRaItemRedPacketTimeBindingImpl impl = new CylaRaItemRedPacketTimeBindingImpl(component,
                            view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.timeText.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_red_packet_time is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/audio_room_item_title_0".equals(tag)) {
                    // Single slot: the root is an AppCompatTextView and becomes titleText.
                    AppCompatTextView view1 = (AppCompatTextView) ViewDataBinding.mapBindings(component, view, 1, null,
                            null)[0];
                    CylaRaItemTitleBindingImpl impl = new CylaRaItemTitleBindingImpl(component, view, view1);
                    impl.mDirtyFlags = -1L;
                    impl.titleText.setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_title is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/audio_room_item_user_apply_0".equals(tag)) {
                    // Ten slots, indices 0..9. Slot 4 is a nested ConstraintLayout.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 10, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_apply is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/audio_room_item_user_invite_0".equals(tag)) {
                    // 11 slots, indices 0..10. Slots 4 and 8 are nested ConstraintLayouts,
                    // separate from the root in slot 0.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 11, null,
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
                            view1, view2, view3, view4, view6, view7, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_invite is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/audio_room_item_user_online_0".equals(tag)) {
                    // 11 slots, indices 0..10. Slot 9 holds a Guideline.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 11, null,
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
                            view1, view2, view3, view4, view5, view7, view8);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_online is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/audio_room_item_user_online_manager_0".equals(tag)) {
                    // Eight slots, indices 0..7.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 8, null,
                            CylaRaItemUserOnlineManagerBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    CylaRaAvatarLottieView view2 = (CylaRaAvatarLottieView) views[3];
                    ShapeableImageView view3 = (ShapeableImageView) views[6];
                    AppCompatImageView view4 = (AppCompatImageView) views[7];
                    CylaRaLottieView view5 = (CylaRaLottieView) views[2];
                    AppCompatTextView view6 = (AppCompatTextView) views[5];
                    AppCompatTextView view7 = (AppCompatTextView) views[4];
                    CylaRaItemUserOnlineManagerBindingImpl impl = new CylaRaItemUserOnlineManagerBindingImpl(component,
                            view, view1, view2, view3, view4, view5, view6, view7);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_item_user_online_manager is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/audio_room_layout_gift_broadcast_0".equals(tag)) {
                    // 12 slots, indices 0..11. The Group is slot 5.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 12, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_layout_gift_broadcast is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/audio_room_layout_gift_broadcast_luck_0".equals(tag)) {
                    // Ten slots, indices 0..9.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 10, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_layout_gift_broadcast_luck is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/audio_room_member_dialog_0".equals(tag)) {
                    // The largest array in this range, 20 slots. The Group in slot 19 is the
                    // highest index read.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 20, null,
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
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_member_dialog is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/audio_room_mode_item_0".equals(tag)) {
                    // Four slots. The two images (slots 1 and 3) are passed before the text from
                    // slot 2.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 4, null,
                            CylaRaModeItemBindingImpl.sViewsWithIds);
                    ShapeableImageView view1 = (ShapeableImageView) views[1];
                    ShapeableImageView view2 = (ShapeableImageView) views[3];
                    AppCompatTextView view3 = (AppCompatTextView) views[2];
                    CylaRaModeItemBindingImpl impl = new CylaRaModeItemBindingImpl(component, view, view1, view2,
                            view3);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_mode_item is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/audio_room_page_emoji_0".equals(tag)) {
                    // Three slots: the empty-state view in slot 1 and the list in slot 2.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 3, null,
                            CylaRaPageEmojiBindingImpl.sViewsWithIds);
                    EmptyListView view1 = (EmptyListView) views[1];
                    RecyclerView view2 = (RecyclerView) views[2];
                    CylaRaPageEmojiBindingImpl impl = new CylaRaPageEmojiBindingImpl(component, view, view1,
                            view2);
                    impl.mDirtyFlags = -1L;
                    ((ConstraintLayout) views[0]).setTag(null);
                    impl.setRootTag(view);
                    impl.invalidateAll();
                    return impl;
                }
                throw new IllegalArgumentException("The tag for audio_room_page_emoji is invalid. Received: " + tag);
            }
            case 100: {
                if ("layout/audio_room_punish_item_0".equals(tag)) {
                    // Six slots. The text views are passed as slots 5, 3, 2, 4, following the
                    // constructor.
                    Object[] views = ViewDataBinding.mapBindings(component, view, 6, null,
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
                    impl.setRootTag(view);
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
}
