package os.social.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import java.util.HashMap;
import os.social.android.databinding.LayoutCallRevenueAnimationBindingImpl;
import os.social.android.databinding.LayoutChatMessageDiamondBindingImpl;
import os.social.android.databinding.LayoutChatMessageTextTranslateBindingImpl;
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
import os.social.android.family.view.ShadowFrameLayout;
import os.social.android.moments.widget.MomentsIconTextView;
import os.social.android.widget.AppBar;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.ChatLottieView;
import os.social.android.widget.photoview.PhotoView;
import os.social.tablayout.OSSlidingTabLayout;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Turns an inflated view, or a set of root views, plus a layout resource id into the generated
 * ViewDataBinding for that layout. Every layout handled here must produce exactly one binding
 * type, and the tag it checks must match what that layout's root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
   * Resource id to local layout number. It is sized for 316 entries, the highest local number.
   * SparseIntArray.get returns 0 for an absent key, which the dispatch reads as "not ours".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(316);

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
          return getBindingByTag(component, view, localizedLayoutId, tag);
        case 1:
          return createBinding(component, view, localizedLayoutId, tag);
        case 2:
          return createBindingForTag(component, view, localizedLayoutId, tag);
        case 3:
          return inflateBinding(component, view, localizedLayoutId, tag);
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
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_call_revenue_animation is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTCHATMESSAGEDIAMOND: {
              if ("layout/layout_chat_message_diamond_0".equals(tag)) {
                return new LayoutChatMessageDiamondBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_chat_message_diamond is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTCHATMESSAGETEXTTRANSLATE: {
              if ("layout/layout_chat_message_text_translate_0".equals(tag)) {
                return new LayoutChatMessageTextTranslateBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_chat_message_text_translate is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTEMPTYLIST: {
              if ("layout/layout_empty_list_0".equals(tag)) {
                return new LayoutEmptyListBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_empty_list is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTEMPTYTEXT: {
              if ("layout/layout_empty_text_0".equals(tag)) {
                return new LayoutEmptyTextBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_empty_text is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTFREECALLPROMPT: {
              if ("layout/layout_free_call_prompt_0".equals(tag)) {
                return new LayoutFreeCallPromptBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_free_call_prompt is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTFUMISHOWPENDANT: {
              if ("layout/layout_fumi_show_pendant_0".equals(tag)) {
                Object viewsWithIds = LayoutFumiShowPendantBindingImpl.sViewsWithIds;
                // The count of 5 is the size of the returned array, so valid indexes are 0..4. The
                // count and every cast below must track the layout file. A view whose type changes
                // there fails here with ClassCastException at bind time.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
                binding.setRootTag(view);
                // This schedules the first evaluation. It comes last, after flags, tags and the
                // root link are set, so the pass sees a complete binding.
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_fumi_show_pendant is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTGIFTBROADCAST: {
              if ("layout/layout_gift_broadcast_0".equals(tag)) {
                return new LayoutGiftBroadcastBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_gift_broadcast is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTGIFTGROUP: {
              if ("layout/layout_gift_group_0".equals(tag)) {
                return new LayoutGiftGroupBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_gift_group is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTLINEINSUFFICIENTBALANCE: {
              if ("layout/layout_line_insufficient_balance_0".equals(tag)) {
                return new LayoutLineInsufficientBalanceBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_line_insufficient_balance is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTMEMBERINLIVEFLOAT: {
              if ("layout/layout_member_in_live_float_0".equals(tag)) {
                Object viewsWithIds = LayoutMemberInLiveFloatBindingImpl.sViewsWithIds;
                // Two slots: index 0 is the root ConstraintLayout and index 1 is the lottie view.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    LayoutMemberInLiveFloatBindingImpl.sViewsWithIds);
                ChatLottieView lottieView1 = (ChatLottieView) bindings[1];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                LayoutMemberInLiveFloatBindingImpl binding = new LayoutMemberInLiveFloatBindingImpl(component,
                    view, constraintLayout0);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_member_in_live_float is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTMUSICEMPTY: {
              if ("layout/layout_music_empty_0".equals(tag)) {
                return new LayoutMusicEmptyBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_music_empty is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTQUICKRESPONSELISTITEM: {
              if ("layout/layout_quick_response_list_item_0".equals(tag)) {
                return new LayoutQuickResponseListItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_quick_response_list_item is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTQUICKRESPONSEVIEW: {
              if ("layout/layout_quick_response_view_0".equals(tag)) {
                return new LayoutQuickResponseViewBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_quick_response_view is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTSOPFACEWAINING: {
              if ("layout/layout_sop_face_waining_0".equals(tag)) {
                Object viewsWithIds = LayoutSopFaceWainingBindingImpl.sViewsWithIds;
                // The single root is wrapped in a one-element array so this layout shares the
                // constructor used by the multi-root getDataBinder below.
                View[] views = {view};
                return new LayoutSopFaceWainingBindingImpl(component, views);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_sop_face_waining is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTVIDEOLINEACCEPT: {
              if ("layout/layout_video_line_accept_0".equals(tag)) {
                return new LayoutVideoLineAcceptBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_video_line_accept is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTVIDEOLINECALLING: {
              if ("layout/layout_video_line_calling_0".equals(tag)) {
                return new LayoutVideoLineCallingBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_video_line_calling is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTVIDEOLINEFLOAT: {
              if ("layout/layout_video_line_float_0".equals(tag)) {
                Object viewsWithIds = LayoutVideoLineFloatBindingImpl.sViewsWithIds;
                // Nine slots, indexes 0..8. Index 0 is the CardView root, which the binding keeps
                // as rootCard.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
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
                    view, shapeableImage6, constraintLayout4, frameLayout7, imageView5, textView8, cardView0,
                    constraintLayout1, imageView2, textView3);
                binding.mDirtyFlags = -1L;
                binding.rootCard.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_video_line_float is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTVIDEOLINELIVING: {
              if ("layout/layout_video_line_living_0".equals(tag)) {
                return new LayoutVideoLineLivingBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_video_line_living is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTVIDEOPLAYER: {
              if ("layout/layout_video_player_0".equals(tag)) {
                return new LayoutVideoPlayerBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_video_player is invalid. Received: "));
            }
            case  LAYOUT_LAYOUTVIDEOVIEW: {
              if ("layout/layout_video_view_0".equals(tag)) {
                // Neither includes nor an id table are passed, so the array holds just the one
                // root at index 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                // This constructor takes the root's views differently from its siblings. The
                // trailing 0 is passed as given.
                LayoutVideoViewBindingImpl binding = new LayoutVideoViewBindingImpl(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_video_view is invalid. Received: "));
            }
            case  LAYOUT_LOGINCIRCLEITEM: {
              if ("layout/login_circle_item_0".equals(tag)) {
                return new LoginCircleItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for login_circle_item is invalid. Received: "));
            }
            case  LAYOUT_MANAGERMUSICITEM: {
              if ("layout/manager_music_item_0".equals(tag)) {
                return new ManagerMusicItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for manager_music_item is invalid. Received: "));
            }
            case  LAYOUT_MANAGERPLAYLISTITEM: {
              if ("layout/manager_playlist_item_0".equals(tag)) {
                return new ManagerPlaylistItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for manager_playlist_item is invalid. Received: "));
            }
            case  LAYOUT_MESSAGEITEMSESSION: {
              if ("layout/message_item_session_0".equals(tag)) {
                return new MessageItemSessionBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for message_item_session is invalid. Received: "));
            }
            case  LAYOUT_MESSAGEITEMSESSIONFAMILY: {
              if ("layout/message_item_session_family_0".equals(tag)) {
                return new MessageItemSessionFamilyBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for message_item_session_family is invalid. Received: "));
            }
            case  LAYOUT_MESSAGEITEMSESSIONVISITOR: {
              if ("layout/message_item_session_visitor_0".equals(tag)) {
                return new MessageItemSessionVisitorBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for message_item_session_visitor is invalid. Received: "));
            }
            case  LAYOUT_MINEITEMDOCKER: {
              if ("layout/mine_item_docker_0".equals(tag)) {
                return new MineItemDockerBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for mine_item_docker is invalid. Received: "));
            }
            case  LAYOUT_MINEITEMENTRANCE: {
              if ("layout/mine_item_entrance_0".equals(tag)) {
                Object viewsWithIds = MineItemEntranceBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    MineItemEntranceBindingImpl.sViewsWithIds);
                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                MineItemEntranceBindingImpl binding = new MineItemEntranceBindingImpl(component, view,
                    textView2, linearLayout0, textView1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for mine_item_entrance is invalid. Received: "));
            }
            case  LAYOUT_MINEITEMMENU: {
              if ("layout/mine_item_menu_0".equals(tag)) {
                return new MineItemMenuBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for mine_item_menu is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSCOMMONLISTFRAGMENT: {
              if ("layout/moments_common_list_fragment_0".equals(tag)) {
                // Two slots and no id table: index 0 is the refresh layout and index 1 is the
                // recycler.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
                MomentsCommonListFragmentBindingImpl binding = new MomentsCommonListFragmentBindingImpl(component,
                    view, recyclerView1, refreshLayout0);
                binding.mDirtyFlags = -1L;
                // Both mapped views carried layout tags, so both are cleared, not only the root.
                binding.recyclerView.setTag(null);
                binding.refreshLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_common_list_fragment is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSDETAIL: {
              if ("layout/moments_detail_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailBindingImpl.sViewsWithIds;
                // Only index 0 goes to the constructor. Index 1 is still mapped so the count of 2
                // matches the layout.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    MomentsDetailBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                MomentsDetailBindingImpl binding = new MomentsDetailBindingImpl(component, view, constraintLayout0);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_detail is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSDETAILACTIVITY: {
              if ("layout/moments_detail_activity_0".equals(tag)) {
                return new MomentsDetailActivityBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_detail_activity is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSDETAILITEM: {
              if ("layout/moments_detail_item_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailItemBindingImpl.sViewsWithIds;
                // Thirteen slots, indexes 0..12. The two Barrier entries at 2 and 12 are mapped to
                // keep the indexes aligned with the layout.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_detail_item is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSDETAILITEMCOMMENT: {
              if ("layout/moments_detail_item_comment_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailItemCommentBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_detail_item_comment is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSDETAILITEMHEADER: {
              if ("layout/moments_detail_item_header_0".equals(tag)) {
                Object viewsWithIds = MomentsDetailItemHeaderBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    MomentsDetailItemHeaderBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                TextView textView2 = (TextView) bindings[2];
                View view1 = (View) bindings[1];
                MomentsDetailItemHeaderBindingImpl binding = new MomentsDetailItemHeaderBindingImpl(component,
                    view, constraintLayout0, textView2, view1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_detail_item_header is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSFRAGMENTSTATUS: {
              if ("layout/moments_fragment_status_0".equals(tag)) {
                Object viewsWithIds = MomentsFragmentStatusBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_fragment_status is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSLISTACTIVITY: {
              if ("layout/moments_list_activity_0".equals(tag)) {
                return new MomentsListActivityBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_list_activity is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSLISTEMPTY: {
              if ("layout/moments_list_empty_0".equals(tag)) {
                Object viewsWithIds = MomentsListEmptyBindingImpl.sViewsWithIds;
                // Four slots, with the ConstraintLayout root at index 0 and cleared below.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                    MomentsListEmptyBindingImpl.sViewsWithIds);
                ImageView imageView1 = (ImageView) bindings[1];
                TextView textView2 = (TextView) bindings[2];
                TextView textView3 = (TextView) bindings[3];
                MomentsListEmptyBindingImpl binding = new MomentsListEmptyBindingImpl(component, view,
                    imageView1, textView2, textView3);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_list_empty is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSNOTIFYACTIVITY: {
              if ("layout/moments_notify_activity_0".equals(tag)) {
                Object viewsWithIds = MomentsNotifyActivityBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                    MomentsNotifyActivityBindingImpl.sViewsWithIds);
                AppBar appBar2 = (AppBar) bindings[2];
                View view1 = (View) bindings[1];
                OSSlidingTabLayout tabLayout3 = (OSSlidingTabLayout) bindings[3];
                ViewPager2 viewPager4 = (ViewPager2) bindings[4];
                MomentsNotifyActivityBindingImpl binding = new MomentsNotifyActivityBindingImpl(component,
                    view, appBar2, view1, tabLayout3, viewPager4);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_notify_activity is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSNOTIFYFRAGMENT: {
              if ("layout/moments_notify_fragment_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                SmartRefreshLayout refreshLayout0 = (SmartRefreshLayout) bindings[0];
                MomentsNotifyFragmentBindingImpl binding = new MomentsNotifyFragmentBindingImpl(component,
                    view, recyclerView1, refreshLayout0);
                binding.mDirtyFlags = -1L;
                binding.recyclerView.setTag(null);
                binding.refreshLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_notify_fragment is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSNOTIFYLISTITEMCOMMENT: {
              if ("layout/moments_notify_list_item_comment_0".equals(tag)) {
                Object viewsWithIds = MomentsNotifyListItemCommentBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_notify_list_item_comment is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSNOTIFYLISTITEMSTAR: {
              if ("layout/moments_notify_list_item_star_0".equals(tag)) {
                Object viewsWithIds = MomentsNotifyListItemStarBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_notify_list_item_star is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSONMAINFRAGMENT: {
              if ("layout/moments_on_main_fragment_0".equals(tag)) {
                Object viewsWithIds = MomentsOnMainFragmentBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_on_main_fragment is invalid. Received: "));
            }
            case  LAYOUT_MOMENTSPUBLISHACTIVITY: {
              if ("layout/moments_publish_activity_0".equals(tag)) {
                Object viewsWithIds = MomentsPublishActivityBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for moments_publish_activity is invalid. Received: "));
            }
            case  LAYOUT_NOTIFICATIONITEM: {
              if ("layout/notification_item_0".equals(tag)) {
                Object viewsWithIds = NotificationItemBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for notification_item is invalid. Received: "));
            }
            case  LAYOUT_NOTIFICATIONITEMHEADER: {
              if ("layout/notification_item_header_0".equals(tag)) {
                Object viewsWithIds = NotificationItemHeaderBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    NotificationItemHeaderBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                TextView textView1 = (TextView) bindings[1];
                NotificationItemHeaderBindingImpl binding = new NotificationItemHeaderBindingImpl(component,
                    view, constraintLayout0, textView1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for notification_item_header is invalid. Received: "));
            }
            case  LAYOUT_POPCALLENDED: {
              if ("layout/pop_call_ended_0".equals(tag)) {
                Object viewsWithIds = PopCallEndedBindingImpl.sViewsWithIds;
                // Fifteen slots, indexes 0..14. The root sits at index 0, and contentLayout at
                // index 1 is a separate tagged view.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for pop_call_ended is invalid. Received: "));
            }
            case  LAYOUT_POPIMAGESSELECTOR: {
              if ("layout/pop_images_selector_0".equals(tag)) {
                Object viewsWithIds = PopImagesSelectorBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for pop_images_selector is invalid. Received: "));
            }
            case  LAYOUT_PROFILELAYOUTGREETCHAT: {
              if ("layout/profile_layout_greet_chat_0".equals(tag)) {
                Object viewsWithIds = ProfileLayoutGreetChatBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                    ProfileLayoutGreetChatBindingImpl.sViewsWithIds);
                ImageView imageView4 = (ImageView) bindings[4];
                ImageView imageView1 = (ImageView) bindings[1];
                TextView textView3 = (TextView) bindings[3];
                ImageView imageView6 = (ImageView) bindings[6];
                ImageView imageView2 = (ImageView) bindings[2];
                TextView textView5 = (TextView) bindings[5];
                ProfileLayoutGreetChatBindingImpl binding = new ProfileLayoutGreetChatBindingImpl(component,
                    view, imageView1, textView3, imageView6, imageView2, textView5);
                binding.mDirtyFlags = -1L;
                // Both icons carried layout tags, alongside the root cleared from the array.
                binding.greetIcon.setTag(null);
                binding.chatIcon.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for profile_layout_greet_chat is invalid. Received: "));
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
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    PsPreviewImageBindingImpl.sViewsWithIds);
                PhotoView photoView1 = (PhotoView) bindings[1];
                PsPreviewImageBindingImpl binding = new PsPreviewImageBindingImpl(component, view, photoView1);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for ps_preview_image is invalid. Received: "));
            }
            case  LAYOUT_QUICKREPLYBOTTOMUNREAD: {
              if ("layout/quick_reply_bottom_unread_0".equals(tag)) {
                Object viewsWithIds = QuickReplyBottomUnreadBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for quick_reply_bottom_unread is invalid. Received: "));
            }
            case  LAYOUT_QUICKREPLYSESSIONTABITEM: {
              if ("layout/quick_reply_session_tab_item_0".equals(tag)) {
                // A count of 1 gives a one-element array, so index 0 is read directly. The root
                // itself is the tab text view.
                TextView textView0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                QuickReplySessionTabItemBindingImpl binding = new QuickReplySessionTabItemBindingImpl(component,
                    view, textView0);
                binding.mDirtyFlags = -1L;
                binding.tabText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for quick_reply_session_tab_item is invalid. Received: "));
            }
            case  LAYOUT_QUICKREPLYTOPUNREAD: {
              if ("layout/quick_reply_top_unread_0".equals(tag)) {
                Object viewsWithIds = QuickReplyTopUnreadBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                    QuickReplyTopUnreadBindingImpl.sViewsWithIds);
                ShadowFrameLayout shadowLayout1 = (ShadowFrameLayout) bindings[1];
                TextView textView2 = (TextView) bindings[2];
                QuickReplyTopUnreadBindingImpl binding = new QuickReplyTopUnreadBindingImpl(component,
                    view, shadowLayout1);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for quick_reply_top_unread is invalid. Received: "));
            }
            case  LAYOUT_RELATIONSMEMBERFANSITEM: {
              if ("layout/relations_member_fans_item_0".equals(tag)) {
                Object viewsWithIds = RelationsMemberFansItemBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
                    RelationsMemberFansItemBindingImpl.sViewsWithIds);
                AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                ShapeableImageView shapeableImage1 = (ShapeableImageView) bindings[1];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                RelationsMemberFansItemBindingImpl binding = new RelationsMemberFansItemBindingImpl(component,
                    view, imageView3, shapeableImage1, textView4, textView7, textView5, textView2);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for relations_member_fans_item is invalid. Received: "));
            }
            case  LAYOUT_RELATIONSMEMBERITEM: {
              if ("layout/relations_member_item_0".equals(tag)) {
                Object viewsWithIds = RelationsMemberItemBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                    RelationsMemberItemBindingImpl.sViewsWithIds);
                AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                ShapeableImageView shapeableImage1 = (ShapeableImageView) bindings[1];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                RelationsMemberItemBindingImpl binding = new RelationsMemberItemBindingImpl(component,
                    view, imageView3, shapeableImage1, textView4, textView5, textView2);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for relations_member_item is invalid. Received: "));
            }
            case  LAYOUT_SETTINGITEMLANGUAGE: {
              if ("layout/setting_item_language_0".equals(tag)) {
                Object viewsWithIds = SettingItemLanguageBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for setting_item_language is invalid. Received: "));
            }
            case  LAYOUT_VIDEOFEEDSITEM: {
              if ("layout/video_feeds_item_0".equals(tag)) {
                return new VideoFeedsItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for video_feeds_item is invalid. Received: "));
            }
            case  LAYOUT_VIEWCHAT: {
              if ("layout/view_chat_0".equals(tag)) {
                Object viewsWithIds = ViewChatBindingImpl.sViewsWithIds;
                // As with layout_sop_face_waining, the single root is wrapped so the multi-root
                // constructor serves both entry points.
                View[] views = {view};
                return new ViewChatBindingImpl(component, views);
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for view_chat is invalid. Received: "));
            }
            case  LAYOUT_VIPACTIVITYVISITORLIST: {
              if ("layout/vip_activity_visitor_list_0".equals(tag)) {
                Object viewsWithIds = VipActivityVisitorListBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for vip_activity_visitor_list is invalid. Received: "));
            }
            case  LAYOUT_VIPVISITORITEM: {
              if ("layout/vip_visitor_item_0".equals(tag)) {
                Object viewsWithIds = VipVisitorItemBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for vip_visitor_item is invalid. Received: "));
            }
            case  LAYOUT_VIPVISITORITEMHEADER: {
              if ("layout/vip_visitor_item_header_0".equals(tag)) {
                Object viewsWithIds = VipVisitorItemHeaderBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                    VipVisitorItemHeaderBindingImpl.sViewsWithIds);
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                TextView textView1 = (TextView) bindings[1];
                VipVisitorItemHeaderBindingImpl binding = new VipVisitorItemHeaderBindingImpl(component,
                    view, constraintLayout0, textView1);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for vip_visitor_item_header is invalid. Received: "));
            }
            case  LAYOUT_VIPVISITORITEMTOP: {
              if ("layout/vip_visitor_item_top_0".equals(tag)) {
                Object viewsWithIds = VipVisitorItemTopBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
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
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for vip_visitor_item_top is invalid. Received: "));
            }
            case  LAYOUT_WEIGHTDIALOGAUDIOROOMMEMBERITEM: {
              if ("layout/weight_dialog_audio_room_member_item_0".equals(tag)) {
                Object viewsWithIds = WeightDialogCylaRaMemberItemBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                    WeightDialogCylaRaMemberItemBindingImpl.sViewsWithIds);
                ShapeableImageView shapeableImage1 = (ShapeableImageView) bindings[1];
                ShapeableImageView shapeableImage3 = (ShapeableImageView) bindings[3];
                ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                Space space2 = (Space) bindings[2];
                WeightDialogCylaRaMemberItemBindingImpl binding = new WeightDialogCylaRaMemberItemBindingImpl(component,
                    view, shapeableImage1, shapeableImage3, constraintLayout0);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for weight_dialog_audio_room_member_item is invalid. Received: "));
            }
            case  LAYOUT_WEIGHTPROFILEBASE: {
              if ("layout/weight_profile_base_0".equals(tag)) {
                Object viewsWithIds = WeightProfileBaseBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null,
                    WeightProfileBaseBindingImpl.sViewsWithIds);
                AppCompatImageView imageView10 = (AppCompatImageView) bindings[10];
                AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                VipLevelView vipLevel2 = (VipLevelView) bindings[2];
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
                AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                VipNickNameView nickName1 = (VipNickNameView) bindings[1];
                AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                WealthLevelView wealthLevel4 = (WealthLevelView) bindings[4];
                WeightProfileBaseBindingImpl binding = new WeightProfileBaseBindingImpl(component, view,
                    imageView10, imageView3, vipLevel2, textView5, textView6, textView7, textView9, textView11,
                    nickName1, textView8, wealthLevel4);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for weight_profile_base is invalid. Received: "));
            }
            case  LAYOUT_WEIGHTPROFILEEXTRA: {
              if ("layout/weight_profile_extra_0".equals(tag)) {
                Object viewsWithIds = WeightProfileExtraBindingImpl.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
                    WeightProfileExtraBindingImpl.sViewsWithIds);
                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                WeightProfileExtraBindingImpl binding = new WeightProfileExtraBindingImpl(component, view,
                    textView5, textView6, textView3, textView7, textView2, textView4);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for weight_profile_extra is invalid. Received: "));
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
          throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for layout_sop_face_waining is invalid. Received: "));
        }
        case  LAYOUT_VIEWCHAT: {
          if ("layout/view_chat_0".equals(tag)) {
            return new ViewChatBindingImpl(component, views);
          }
          throw new IllegalArgumentException(android.support.v4.media.a_2.g(tag, "The tag for view_chat is invalid. Received: "));
        }
      }
    }
    return null;
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. It is sized for 316 entries. A
   * lookup of a tag with no entry yields null, which getLayoutId turns into 0.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(316);
  }
}
