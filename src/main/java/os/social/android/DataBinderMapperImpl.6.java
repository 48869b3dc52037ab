package os.social.android;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import os.social.android.cylara.view.CylaRaLotteryNumberView;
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
import os.social.android.databinding.ItemCylaRaMenuBindingImpl;
import os.social.android.databinding.ItemBannerBindingImpl;
import os.social.android.databinding.ItemChatMessageOperationBindingImpl;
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
import os.social.android.databinding.LayoutCylaRaBroadcastBindingImpl;
import os.social.android.databinding.LayoutCylaRaBroadcastPagStyleBindingImpl;
import os.social.android.databinding.LayoutCylaRaFloatBindingImpl;
import os.social.android.databinding.LayoutCylaRaGameMicBindingImpl;
import os.social.android.databinding.LayoutCylaRaLotteryBindingImpl;
import os.social.android.databinding.LayoutCylaRaMic12BindingImpl;
import os.social.android.databinding.LayoutCylaRaMic15BindingImpl;
import os.social.android.databinding.LayoutCylaRaMic20BindingImpl;
import os.social.android.databinding.LayoutCylaRaMicBindingImpl;
import os.social.android.databinding.LayoutBasicInfoBindingImpl;
import os.social.android.databinding.LayoutBasicTopInfoBindingImpl;
import os.social.android.databinding.LayoutCallIncomeHintBindingImpl;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.finance.view.MaxLinesRecyclerView;
import os.social.android.home.view.GuideTipsView;
import os.social.android.home.view.HomeGreetChatView;
import os.social.android.message.view.SessionRecyclerView;
import os.social.android.quick_reply.tab.QuickReplyTabView;
import os.social.android.widget.AppBar;
import os.social.android.widget.MaxWidthLinearLayout;
import os.social.android.widget.NoPaddingTextView;
import os.social.android.widget.OsLottieAnimationView;
import os.social.android.widget.RoundedShadowLayout;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaFloatLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;
import os.social.android.widget.lottie.CylaRaWaveLottieView;
import os.social.android.widget.lottie.BannerLottieView;
import os.social.android.widget.lottie.RechargeLottieView;
import os.social.android.widget.magical.MagicalView;
import os.social.widget.refresh.SmartRefreshLayout;

public class DataBinderMapperImpl extends DataBinderMapper {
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
   * The constructor argument is only an initial capacity. The array still starts empty and grows
   * past 316 entries when more keys are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(316);

  // Checks the view's tag and builds the binding for the given internal layout id.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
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
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_message is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(view, component);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_mine is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPICTUREPREVIEW: {
        if ("layout/fragment_picture_preview_0".equals(tag)) {
          Object viewsWithIds = FragmentPicturePreviewBindingImpl.sViewsWithIds;
          // The size argument must be at least the highest index read plus one. Here indices 0 to
          // 5 are read, so 6. A smaller size makes bindings[5] out of range, and a larger one only
          // leaves trailing nulls.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentPicturePreviewBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          // This schedules the first rebind. Without it the views keep their inflated values until
          // some variable is set.
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_picture_preview is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRECHARGEFIRSTCHARGE: {
        if ("layout/fragment_recharge_first_charge_0".equals(tag)) {
          Object viewsWithIds = FragmentRechargeFirstChargeBindingImpl.sViewsWithIds;
          // Indices 0 to 18 are read, so the size is 19. Every cast below throws
          // ClassCastException if the view at that index changes type in the layout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, FragmentRechargeFirstChargeBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_recharge_first_charge is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRECHARGELIST: {
        if ("layout/fragment_recharge_list_0".equals(tag)) {
          Object viewsWithIds = FragmentRechargeListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentRechargeListBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_recharge_list is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRELATIONS: {
        if ("layout/fragment_relations_0".equals(tag)) {
          // Passing null for the id table means only tagged views are collected. A view that would
          // need to be found by id alone stays null in the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_relations is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTROOM: {
        if ("layout/fragment_room_0".equals(tag)) {
          Object viewsWithIds = FragmentRoomBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentRoomBindingImpl.sViewsWithIds);
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          View area1 = (View) bindings[1];
          TabLayout tabs5 = (TabLayout) bindings[5];
          ViewPager2 pager6 = (ViewPager2) bindings[6];
          FragmentRoomBindingImpl impl = new FragmentRoomBindingImpl(component, view, text4, image3, area1, tabs5, pager6);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_room is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTROOMCONTAINER: {
        if ("layout/fragment_room_container_0".equals(tag)) {
          Object viewsWithIds = FragmentRoomContainerBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentRoomContainerBindingImpl.sViewsWithIds);
          TabLayout tabs1 = (TabLayout) bindings[1];
          ViewPager2 pager2 = (ViewPager2) bindings[2];
          FragmentRoomContainerBindingImpl impl = new FragmentRoomContainerBindingImpl(component, view, tabs1, pager2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_room_container is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSESSION: {
        if ("layout/fragment_session_0".equals(tag)) {
          Object viewsWithIds = FragmentSessionBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FragmentSessionBindingImpl.sViewsWithIds);
          SessionRecyclerView sessions1 = (SessionRecyclerView) bindings[1];
          SmartRefreshLayout refresh4 = (SmartRefreshLayout) bindings[4];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text3 = (TextView) bindings[3];
          FragmentSessionBindingImpl impl = new FragmentSessionBindingImpl(component, view, sessions1, refresh4, layout2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_session is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTTABSESSION: {
        if ("layout/fragment_tab_session_0".equals(tag)) {
          Object viewsWithIds = FragmentTabSessionBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentTabSessionBindingImpl.sViewsWithIds);
          GuideTipsView tips1 = (GuideTipsView) bindings[1];
          QuickReplyTabView quickReply2 = (QuickReplyTabView) bindings[2];
          ViewPager2 pager3 = (ViewPager2) bindings[3];
          FragmentTabSessionBindingImpl impl = new FragmentTabSessionBindingImpl(component, view, tips1, quickReply2, pager3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_tab_session is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTVEHICLE: {
        if ("layout/fragment_vehicle_0".equals(tag)) {
          Object viewsWithIds = FragmentVehicleBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentVehicleBindingImpl.sViewsWithIds);
          Button button3 = (Button) bindings[3];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          RecyclerView list2 = (RecyclerView) bindings[2];
          FragmentVehicleBindingImpl impl = new FragmentVehicleBindingImpl(component, view, button3, frame1, list2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_vehicle is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTVIDEOFEEDS: {
        if ("layout/fragment_video_feeds_0".equals(tag)) {
          Object viewsWithIds = FragmentVideoFeedsBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentVideoFeedsBindingImpl.sViewsWithIds);
          RecyclerView list1 = (RecyclerView) bindings[1];
          SmartRefreshLayout refresh0 = (SmartRefreshLayout) bindings[0];
          FragmentVideoFeedsBindingImpl impl = new FragmentVideoFeedsBindingImpl(component, view, list1, refresh0);
          impl.mDirtyFlags = -1L;
          impl.refreshLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for fragment_video_feeds is invalid. Received: "));
      }
      case  LAYOUT_HOMEITEMBOTTOMBANNER: {
        if ("layout/home_item_bottom_banner_0".equals(tag)) {
          Object viewsWithIds = HomeItemBottomBannerBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeItemBottomBannerBindingImpl.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          BannerLottieView banner1 = (BannerLottieView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          HomeItemBottomBannerBindingImpl impl = new HomeItemBottomBannerBindingImpl(component, view, image2, banner1, text3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for home_item_bottom_banner is invalid. Received: "));
      }
      case  LAYOUT_HOMEITEMENTRANCE: {
        if ("layout/home_item_entrance_0".equals(tag)) {
          Object viewsWithIds = HomeItemEntranceBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, HomeItemEntranceBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for home_item_entrance is invalid. Received: "));
      }
      case  LAYOUT_HOMEITEMPHOTO: {
        if ("layout/home_item_photo_0".equals(tag)) {
          Object viewsWithIds = HomeItemPhotoBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, HomeItemPhotoBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          HomeItemPhotoBindingImpl impl = new HomeItemPhotoBindingImpl(component, view, image1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for home_item_photo is invalid. Received: "));
      }
      case  LAYOUT_HOMEITEMRECOMMENDNEARBY: {
        if ("layout/home_item_recommend_nearby_0".equals(tag)) {
          Object viewsWithIds = HomeItemRecommendNearbyBindingImpl.sViewsWithIds;
          // Indices 0 to 10 are read, so the size is 11. Here greetChat10 is the highest index.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, HomeItemRecommendNearbyBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for home_item_recommend_nearby is invalid. Received: "));
      }
      case  LAYOUT_HOMELAYOUTGREETCHAT: {
        if ("layout/home_layout_greet_chat_0".equals(tag)) {
          Object viewsWithIds = HomeLayoutGreetChatBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, HomeLayoutGreetChatBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for home_layout_greet_chat is invalid. Received: "));
      }
      case  LAYOUT_ITEMACCOUNTWEALTHLEVELPRIVILEGE: {
        if ("layout/item_account_wealth_level_privilege_0".equals(tag)) {
          Object viewsWithIds = ItemAccountWealthLevelPrivilegeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemAccountWealthLevelPrivilegeBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image2 = (ImageView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          // This constructor takes (view, image2, text3, component), with the component last. The
          // component-first order used elsewhere will not match it.
          ItemAccountWealthLevelPrivilegeBindingImpl impl = new ItemAccountWealthLevelPrivilegeBindingImpl(view, image2, text3, component);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_account_wealth_level_privilege is invalid. Received: "));
      }
      case  LAYOUT_ITEMAUDIOROOMMENU: {
        if ("layout/item_audio_room_menu_0".equals(tag)) {
          // With a size of 1, the only slot is index 0, the root. The root is the text view, and
          // no ConstraintLayout cast happens in this case.
          TextView text0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ItemCylaRaMenuBindingImpl impl = new ItemCylaRaMenuBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_audio_room_menu is invalid. Received: "));
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          // The single slot is the root, which must be a BannerLottieView for this cast to
          // succeed.
          BannerLottieView banner0 = (BannerLottieView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ItemBannerBindingImpl impl = new ItemBannerBindingImpl(component, view, banner0);
          impl.mDirtyFlags = -1L;
          impl.bannerView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_banner is invalid. Received: "));
      }
      case  LAYOUT_ITEMCHATMESSAGEOPERATION: {
        if ("layout/item_chat_message_operation_0".equals(tag)) {
          TextView text0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ItemChatMessageOperationBindingImpl impl = new ItemChatMessageOperationBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_chat_message_operation is invalid. Received: "));
      }
      case  LAYOUT_ITEMFAMILYRELATIONSMEMBER: {
        if ("layout/item_family_relations_member_0".equals(tag)) {
          Object viewsWithIds = ItemFamilyRelationsMemberBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ItemFamilyRelationsMemberBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_family_relations_member is invalid. Received: "));
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          Object viewsWithIds = ItemGiftBindingImpl.sViewsWithIds;
          // Indices 0 to 10 are read, so the size is 11. This layout's root is a FrameLayout, so
          // the root cast below uses FrameLayout; casting it to ConstraintLayout would throw.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ItemGiftBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_gift is invalid. Received: "));
      }
      case  LAYOUT_ITEMGIFTBOARD: {
        if ("layout/item_gift_board_0".equals(tag)) {
          Object viewsWithIds = ItemGiftBoardBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemGiftBoardBindingImpl.sViewsWithIds);
          RecyclerView list1 = (RecyclerView) bindings[1];
          ItemGiftBoardBindingImpl impl = new ItemGiftBoardBindingImpl(component, view, list1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_gift_board is invalid. Received: "));
      }
      case  LAYOUT_ITEMGIFTNUMBERMORE: {
        if ("layout/item_gift_number_more_0".equals(tag)) {
          TextView text0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ItemGiftNumberMoreBindingImpl impl = new ItemGiftNumberMoreBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_gift_number_more is invalid. Received: "));
      }
      case  LAYOUT_ITEMLOGINACCOUNTRECORD: {
        if ("layout/item_login_account_record_0".equals(tag)) {
          // As with fragment_message, construction is direct and the arguments are (view,
          // component). Swapping them is a type error, not a silent mistake.
          return new ItemLoginAccountRecordBindingImpl(view, component);
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_login_account_record is invalid. Received: "));
      }
      case  LAYOUT_ITEMMULTIPLECHOISELIST: {
        if ("layout/item_multiple_choise_list_0".equals(tag)) {
          Object viewsWithIds = ItemMultipleChoiseListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemMultipleChoiseListBindingImpl.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatTextView text1 = (AppCompatTextView) bindings[1];
          // The component comes last here too. The root layout0 is passed as a constructor
          // argument instead of having its tag cleared through a cast below.
          ItemMultipleChoiseListBindingImpl impl = new ItemMultipleChoiseListBindingImpl(view, image2, text1, layout0, component);
          impl.mDirtyFlags = -1L;
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_multiple_choise_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMOUTFITLAYOUT: {
        if ("layout/item_outfit_layout_0".equals(tag)) {
          Object viewsWithIds = ItemOutfitLayoutBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ItemOutfitLayoutBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          ShapeableImageView image2 = (ShapeableImageView) bindings[2];
          AppCompatTextView text4 = (AppCompatTextView) bindings[4];
          AppCompatTextView text5 = (AppCompatTextView) bindings[5];
          AppCompatTextView text3 = (AppCompatTextView) bindings[3];
          ItemOutfitLayoutBindingImpl impl = new ItemOutfitLayoutBindingImpl(component, view, image1, image2, text4, text5, text3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_outfit_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMPROFILEALBUM: {
        if ("layout/item_profile_album_0".equals(tag)) {
          Object viewsWithIds = ItemProfileAlbumBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemProfileAlbumBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          ItemProfileAlbumBindingImpl impl = new ItemProfileAlbumBindingImpl(component, view, image1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_profile_album is invalid. Received: "));
      }
      case  LAYOUT_ITEMPROFILETHUMB: {
        if ("layout/item_profile_thumb_0".equals(tag)) {
          Object viewsWithIds = ItemProfileThumbBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemProfileThumbBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          ItemProfileThumbBindingImpl impl = new ItemProfileThumbBindingImpl(component, view, image1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_profile_thumb is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECHARGEFIRSTCHARGEPRODUCT: {
        if ("layout/item_recharge_first_charge_product_0".equals(tag)) {
          Object viewsWithIds = ItemRechargeFirstChargeProductBindingImpl.sViewsWithIds;
          // Indices 0 to 13 are read, so the size is 14. Here image13 is the highest index.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ItemRechargeFirstChargeProductBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_recharge_first_charge_product is invalid. Received: "));
      }
      case  LAYOUT_ITEMRECHARGEPRODUCT: {
        if ("layout/item_recharge_product_0".equals(tag)) {
          Object viewsWithIds = ItemRechargeProductBindingImpl.sViewsWithIds;
          // The size is also 14, but the casts differ from item_recharge_first_charge_product:
          // here text5 is a TextView, not an AppCompatTextView. Each case must cast to its own
          // layout's view types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ItemRechargeProductBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_recharge_product is invalid. Received: "));
      }
      case  LAYOUT_ITEMSETTINGBLACKLIST: {
        if ("layout/item_setting_black_list_0".equals(tag)) {
          Object viewsWithIds = ItemSettingBlackListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemSettingBlackListBindingImpl.sViewsWithIds);
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          ItemSettingBlackListBindingImpl impl = new ItemSettingBlackListBindingImpl(component, view, image1, image3, text2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_setting_black_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMUSERINFOIMAGE: {
        if ("layout/item_user_info_image_0".equals(tag)) {
          Object viewsWithIds = ItemUserInfoImageBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemUserInfoImageBindingImpl.sViewsWithIds);
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          ShapeableImageView image1 = (ShapeableImageView) bindings[1];
          ItemUserInfoImageBindingImpl impl = new ItemUserInfoImageBindingImpl(component, view, image2, image1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for item_user_info_image is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOLINEACCEPT: {
        if ("layout/layout_audio_line_accept_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineAcceptBindingImpl.sViewsWithIds;
          // Indices 0 to 5 are read, so the size is 6. Only three of the mapped views reach the
          // constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutAudioLineAcceptBindingImpl.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          TextView text5 = (TextView) bindings[5];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          TextView text3 = (TextView) bindings[3];
          LayoutAudioLineAcceptBindingImpl impl = new LayoutAudioLineAcceptBindingImpl(component, view, text1, image4, image2);
          impl.mDirtyFlags = -1L;
          impl.titleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_line_accept is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOLINECALLING: {
        if ("layout/layout_audio_line_calling_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineCallingBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutAudioLineCallingBindingImpl.sViewsWithIds);
          TextView text1 = (TextView) bindings[1];
          LayoutAudioLineCallingBindingImpl impl = new LayoutAudioLineCallingBindingImpl(component, view, text1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_line_calling is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOLINEFLOAT: {
        if ("layout/layout_audio_line_float_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineFloatBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutAudioLineFloatBindingImpl.sViewsWithIds);
          // The root at index 0 is a RoundedShadowLayout, so it is not cast to ConstraintLayout.
          // Its tag is cleared through the rootLayout field instead.
          RoundedShadowLayout shadow0 = (RoundedShadowLayout) bindings[0];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          LayoutAudioLineFloatBindingImpl impl = new LayoutAudioLineFloatBindingImpl(component, view, shadow0, image1, text2);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_line_float is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOLINELIVING: {
        if ("layout/layout_audio_line_living_0".equals(tag)) {
          Object viewsWithIds = LayoutAudioLineLivingBindingImpl.sViewsWithIds;
          // Indices 0 to 7 are read, so the size is 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutAudioLineLivingBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_line_living is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMBROADCAST: {
        if ("layout/layout_audio_room_broadcast_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaBroadcastBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LayoutCylaRaBroadcastBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image4 = (ImageView) bindings[4];
          LayoutCylaRaBroadcastBindingImpl impl = new LayoutCylaRaBroadcastBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_broadcast is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMBROADCASTPAGSTYLE: {
        if ("layout/layout_audio_room_broadcast_pag_style_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaBroadcastPagStyleBindingImpl.sViewsWithIds;
          // Indices 0 to 8 are read, so the size is 9. Guidelines at 6 and 7 take slots even
          // though they are not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, LayoutCylaRaBroadcastPagStyleBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_broadcast_pag_style is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMFLOAT: {
        if ("layout/layout_audio_room_float_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaFloatBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutCylaRaFloatBindingImpl.sViewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image3 = (ImageView) bindings[3];
          CylaRaFloatLottieView lottie2 = (CylaRaFloatLottieView) bindings[2];
          // The root here is a ConstraintLayout that is passed to the constructor. Its tag is
          // cleared through rootLayout, not through a cast of bindings[0].
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          LayoutCylaRaFloatBindingImpl impl = new LayoutCylaRaFloatBindingImpl(component, view, image1, image3, layout0);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_float is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMGAMEMIC: {
        if ("layout/layout_audio_room_game_mic_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaGameMicBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, LayoutCylaRaGameMicBindingImpl.sViewsWithIds);
          FrameLayout frame8 = (FrameLayout) bindings[8];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          CylaRaAvatarLottieView avatarLottie4 = (CylaRaAvatarLottieView) bindings[4];
          ShapeableImageView avatar3 = (ShapeableImageView) bindings[3];
          CylaRaWaveLottieView wave2 = (CylaRaWaveLottieView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          TextView text7 = (TextView) bindings[7];
          LayoutCylaRaGameMicBindingImpl impl = new LayoutCylaRaGameMicBindingImpl(component, view, frame8, image6,
              avatarLottie4, avatar3, wave2, text1, image5);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The label view is a bound view, so its tag is cleared here as well as the root's.
          impl.labelView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_game_mic is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMLOTTERY: {
        if ("layout/layout_audio_room_lottery_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaLotteryBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutCylaRaLotteryBindingImpl.sViewsWithIds);
          CylaRaLotteryNumberView number2 = (CylaRaLotteryNumberView) bindings[2];
          ImageView image1 = (ImageView) bindings[1];
          CylaRaLottieView lottie3 = (CylaRaLottieView) bindings[3];
          LayoutCylaRaLotteryBindingImpl impl = new LayoutCylaRaLotteryBindingImpl(component, view, number2, image1, lottie3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_lottery is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC: {
        if ("layout/layout_audio_room_mic_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMicBindingImpl.sViewsWithIds;
          // Indices 0 to 8 are read, so the size is 9. The base mic layout has one more view
          // (image2) than the 12, 15 and 20 variants, which use a size of 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, LayoutCylaRaMicBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_mic is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC12: {
        if ("layout/layout_audio_room_mic_12_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMic12BindingImpl.sViewsWithIds;
          // Indices 0 to 7 are read, so the size is 8. The 12, 15 and 20 variants share this
          // shape, so a change to one of them must be checked against the other two.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutCylaRaMic12BindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_mic_12 is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC15: {
        if ("layout/layout_audio_room_mic_15_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMic15BindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutCylaRaMic15BindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_mic_15 is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTAUDIOROOMMIC20: {
        if ("layout/layout_audio_room_mic_20_0".equals(tag)) {
          Object viewsWithIds = LayoutCylaRaMic20BindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutCylaRaMic20BindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_audio_room_mic_20 is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTBASICINFO: {
        if ("layout/layout_basic_info_0".equals(tag)) {
          TextView text0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          LayoutBasicInfoBindingImpl impl = new LayoutBasicInfoBindingImpl(component, view, text0);
          impl.mDirtyFlags = -1L;
          // The root is the text view itself, at index 0. Clearing its tag is the only tag step in
          // this case.
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_basic_info is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTBASICTOPINFO: {
        if ("layout/layout_basic_top_info_0".equals(tag)) {
          Object viewsWithIds = LayoutBasicTopInfoBindingImpl.sViewsWithIds;
          // Indices 0 to 5 are read, so the size is 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutBasicTopInfoBindingImpl.sViewsWithIds);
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
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_basic_top_info is invalid. Received: "));
      }
      case  LAYOUT_LAYOUTCALLINCOMEHINT: {
        if ("layout/layout_call_income_hint_0".equals(tag)) {
          Object viewsWithIds = LayoutCallIncomeHintBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutCallIncomeHintBindingImpl.sViewsWithIds);
          // The root at index 0 is a MaxWidthLinearLayout. Its tag is cleared through rootLayout
          // below.
          MaxWidthLinearLayout layout0 = (MaxWidthLinearLayout) bindings[0];
          AppCompatTextView text2 = (AppCompatTextView) bindings[2];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          LayoutCallIncomeHintBindingImpl impl = new LayoutCallIncomeHintBindingImpl(component, view, layout0, text2);
          impl.mDirtyFlags = -1L;
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_call_income_hint is invalid. Received: "));
      }
      default:
        // An id not handled by any case returns null rather than throwing. A null result means
        // this mapper does not own the id and lets another mapper be tried.
        return null;
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // A BR variable id is looked up in InnerBrLookup.sKeys and returned as is. No default is
    // supplied here for an id that is not in that table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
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
}
