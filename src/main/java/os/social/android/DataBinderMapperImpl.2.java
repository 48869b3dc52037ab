package os.social.android;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.account.view.LoginGradientMaskImageView;
import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;
import os.social.android.chat.view.ChatView;
import os.social.android.databinding.ActivityApplicantsListBindingImpl;
import os.social.android.databinding.ActivityAudioLineBindingImpl;
import os.social.android.databinding.ActivityCylaRaBindingImpl;
import os.social.android.databinding.ActivityCylaRaCreateBindingImpl;
import os.social.android.databinding.ActivityCylaRaEditAnnouncementBindingImpl;
import os.social.android.databinding.ActivityCylaRaEditNameBindingImpl;
import os.social.android.databinding.ActivityCylaRaPunishListBindingImpl;
import os.social.android.databinding.ActivityCylaRaSearchBindingImpl;
import os.social.android.databinding.ActivityCylaRaSettingBindingImpl;
import os.social.android.databinding.ActivityBrowserBindingImpl;
import os.social.android.databinding.ActivityChatBindingImpl;
import os.social.android.databinding.ActivityChatRemarkBindingImpl;
import os.social.android.databinding.ActivityChatSettingBindingImpl;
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
import os.social.android.databinding.CylaRaActivityMyCustomEventBindingImpl;
import os.social.android.databinding.CylaRaBackgroundItemBindingImpl;
import os.social.android.databinding.CylaRaDialogCustomEventBindingImpl;
import os.social.android.main.view.CustomEventGradientMaskImageView;
import os.social.android.profile.weight.ProfileBaseView;
import os.social.android.profile.weight.ProfileExtraView;
import os.social.android.profile.weight.ProfileNestedScrollView;
import os.social.android.profile.weight.VoiceSignatureRecordView;
import os.social.android.widget.AppBar;
import os.social.android.widget.ClearEditText;
import os.social.android.widget.LateralItemView;
import os.social.android.widget.VerifyCodeView;
import os.social.android.widget.lottie.LoginLottieView;
import os.social.android.widget.lottie.ProfileLottieView;
import os.social.tablayout.OSSlidingTabLayout;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Turns an inflated view into its generated binding. The switch index selects a layout, and the
 * root view's tag must confirm that the view really came from that layout before any binding is
 * built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * 316 is only the starting capacity, not a size. The array starts empty and grows as keys are
   * put. A missing key read through get(key) yields 0, which createBinding sends to default,
   * returning null. The final modifier fixes only the reference; the contents stay shared by every
   * caller and can still change.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(316);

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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ActivityBrowserBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        FrameLayout layout1 = (FrameLayout) bindings[3];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[0];
        View view1 = (View) bindings[1];
        ActivityBrowserBindingImpl impl = new ActivityBrowserBindingImpl(component, view, bar, layout1,
            layout2, view1);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 11: {
        if (!"layout/activity_chat_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityChatBindingImpl.sViewsWithIds;
        // Two bound views: slot 0 is the root and slot 1 is the ChatView.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ActivityChatBindingImpl.sViewsWithIds);
        ChatView view1 = (ChatView) bindings[1];
        ActivityChatBindingImpl impl = new ActivityChatBindingImpl(component, view, view1);
        // This binding keeps no field for its root, so the next line clears the root's tag through
        // slot 0 of the mapped array. That cast must match the root element type of the layout,
        // here FrameLayout.
        impl.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, ActivityLoginBindingImpl.sViewsWithIds);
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
        // headerTextView's tag is cleared as well as the root's, and before setRootTag in the same
        // way.
        impl.headerTextView.setTag(null);
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 24: {
        if (!"layout/activity_picture_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPicturePreviewBindingImpl.sViewsWithIds;
        // 3 bound views: slot 0 is a LinearLayout root, slot 1 a View and slot 2 a FrameLayout.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
            ActivityPicturePreviewBindingImpl.sViewsWithIds);
        FrameLayout layout1 = (FrameLayout) bindings[2];
        View view1 = (View) bindings[1];
        ActivityPicturePreviewBindingImpl impl = new ActivityPicturePreviewBindingImpl(component, view,
            view1);
        // The root here is a LinearLayout held in no field, so the next line clears its tag
        // through slot 0. That cast must match the layout's root type.
        impl.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 25: {
        if (!"layout/activity_playlist_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_playlist_manager is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPlaylistManagerBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4. The button is at slot 4.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 26: {
        if (!"layout/activity_playlist_music_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_playlist_music_manager is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityPlaylistMusicManagerBindingImpl.sViewsWithIds;
        // 6 bound views, slots 0 to 5, with two LinearLayouts at slots 4 and 5.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 27, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 29: {
        if (!"layout/activity_profile_edit_introduction_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile_edit_introduction is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityProfileEditIntroductionBindingImpl.sViewsWithIds;
        // Same shape as the two audio-room editors: 7 slots, with the button at slot 6.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            ActivityProfileEditIntroductionBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[6];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        AppCompatEditText text = (AppCompatEditText) bindings[4];
        View view1 = (View) bindings[1];
        AppCompatTextView view2 = (AppCompatTextView) bindings[3];
        AppCompatTextView view3 = (AppCompatTextView) bindings[5];
        ActivityProfileEditIntroductionBindingImpl impl = new ActivityProfileEditIntroductionBindingImpl(component,
            view, button, layout1, text, view1, view3);
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 30: {
        if (!"layout/activity_profile_edit_nickname_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile_edit_nickname is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityProfileEditNicknameBindingImpl.sViewsWithIds;
        // One view fewer than the introduction editor: 6 slots, with the button at slot 5.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 31: {
        if (!"layout/activity_profile_mine_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_profile_mine is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityProfileMineBindingImpl.sViewsWithIds;
        // 24 bound views, slots 0 to 23. Here the AppBar sits at slot 23, not at slot 2 as in most
        // other layouts, so indices cannot be copied from another case.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 24, null,
            ActivityProfileMineBindingImpl.sViewsWithIds);
        FrameLayout layout1 = (FrameLayout) bindings[2];
        AppBar bar = (AppBar) bindings[23];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[13];
        FrameLayout layout3 = (FrameLayout) bindings[15];
        Group group = (Group) bindings[10];
        ShapeableImageView view1 = (ShapeableImageView) bindings[6];
        ShapeableImageView view2 = (ShapeableImageView) bindings[8];
        AppCompatImageView view3 = (AppCompatImageView) bindings[9];
        ProfileLottieView view4 = (ProfileLottieView) bindings[11];
        AppCompatImageView view5 = (AppCompatImageView) bindings[4];
        TextView view6 = (TextView) bindings[20];
        ProfileBaseView view7 = (ProfileBaseView) bindings[14];
        ProfileExtraView view8 = (ProfileExtraView) bindings[16];
        ProfileNestedScrollView view9 = (ProfileNestedScrollView) bindings[1];
        ViewPager2 pager = (ViewPager2) bindings[3];
        RecyclerView view10 = (RecyclerView) bindings[5];
        Space space = (Space) bindings[12];
        Space space1 = (Space) bindings[7];
        View view11 = (View) bindings[22];
        AppCompatImageView view12 = (AppCompatImageView) bindings[18];
        LinearLayout layout4 = (LinearLayout) bindings[17];
        ProfileLottieView view13 = (ProfileLottieView) bindings[21];
        TextView view14 = (TextView) bindings[19];
        ActivityProfileMineBindingImpl impl = new ActivityProfileMineBindingImpl(component, view, bar,
            view1, view2, view6, view7, view8, view9, pager, view10, space, view11, view12, layout4,
            view13, view14);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 34: {
        if (!"layout/activity_relations_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_relations is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityRelationsBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4: the tab layout at 3 and the pager at 4.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityRelationsBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        View view1 = (View) bindings[1];
        OSSlidingTabLayout layout1 = (OSSlidingTabLayout) bindings[3];
        ViewPager2 pager = (ViewPager2) bindings[4];
        // This constructor takes the root view before the component, unlike most cases here.
        // Passing them in the usual order would not match its parameters.
        ActivityRelationsBindingImpl impl = new ActivityRelationsBindingImpl(view, view1, component, pager,
            layout1);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 35: {
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingBindingImpl.sViewsWithIds;
        // 11 bound views, slots 0 to 10. The six LateralItemView rows fill slots 4 to 9 and the
        // button is at 10.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ActivitySettingBindingImpl.sViewsWithIds);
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 36: {
        if (!"layout/activity_setting_about_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_about is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingAboutBindingImpl.sViewsWithIds;
        // 9 bound views, slots 0 to 8. The LateralItemView rows are at slots 5 to 8.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 37: {
        if (!"layout/activity_setting_account_security_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_account_security is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingAccountSecurityBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4. The button is at slot 4.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
            ActivitySettingAccountSecurityBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        AppCompatButton button = (AppCompatButton) bindings[4];
        LateralItemView view1 = (LateralItemView) bindings[3];
        View view2 = (View) bindings[1];
        ActivitySettingAccountSecurityBindingImpl impl = new ActivitySettingAccountSecurityBindingImpl(component,
            view, button, view1, view2);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 40: {
        if (!"layout/activity_setting_identity_result_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_identity_result is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingIdentityResultBindingImpl.sViewsWithIds;
        // 13 bound views, slots 0 to 12, with the AppBar at slot 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 43: {
        if (!"layout/activity_setting_outfit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting_outfit is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivitySettingOutfitBindingImpl.sViewsWithIds;
        // 7 bound views, slots 0 to 6. The AppBar is at slot 5 in this layout.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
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
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        ActivityTranslucentBindingImpl impl = new ActivityTranslucentBindingImpl(component, view, 0);
        // The flags are set before the root is cleared and linked, matching the order used in
        // every other case.
        impl.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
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
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 47: {
        if (!"layout/activity_voice_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_voice_record is invalid. Received: " + tag);
        }
        Object viewsWithIds = ActivityVoiceRecordBindingImpl.sViewsWithIds;
        // 15 bound views, slots 0 to 14. Two Groups sit at slots 8 and 12.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null,
            ActivityVoiceRecordBindingImpl.sViewsWithIds);
        AppBar bar = (AppBar) bindings[2];
        ImageView view1 = (ImageView) bindings[3];
        TextView view2 = (TextView) bindings[6];
        View view3 = (View) bindings[5];
        Group group = (Group) bindings[12];
        TextView view4 = (TextView) bindings[14];
        ImageView view5 = (ImageView) bindings[7];
        ImageView view6 = (ImageView) bindings[4];
        Group group1 = (Group) bindings[8];
        ImageView view7 = (ImageView) bindings[9];
        TextView view8 = (TextView) bindings[10];
        View view9 = (View) bindings[1];
        VoiceSignatureRecordView view10 = (VoiceSignatureRecordView) bindings[11];
        ImageView view11 = (ImageView) bindings[13];
        ActivityVoiceRecordBindingImpl impl = new ActivityVoiceRecordBindingImpl(component, view, view1,
            view2, view3, group, view6, group1, view7, view9, view10, view11);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 48: {
        if (!"layout/audio_room_activity_my_custom_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_room_activity_my_custom_event is invalid. Received: " + tag);
        }
        Object viewsWithIds = CylaRaActivityMyCustomEventBindingImpl.sViewsWithIds;
        // 6 bound views, slots 0 to 5. The action view is at slot 5 and is the first view argument
        // of the constructor.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CylaRaActivityMyCustomEventBindingImpl.sViewsWithIds);
        CylaRaCustomEventActionView view1 = (CylaRaCustomEventActionView) bindings[5];
        AppBar bar = (AppBar) bindings[2];
        CustomEventGradientMaskImageView view2 = (CustomEventGradientMaskImageView) bindings[4];
        CylaRaCustomEventTabPagerView view3 = (CylaRaCustomEventTabPagerView) bindings[3];
        View view4 = (View) bindings[1];
        CylaRaActivityMyCustomEventBindingImpl impl = new CylaRaActivityMyCustomEventBindingImpl(component,
            view, view1, bar, view3, view4);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 49: {
        if (!"layout/audio_room_background_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_room_background_item is invalid. Received: " + tag);
        }
        Object viewsWithIds = CylaRaBackgroundItemBindingImpl.sViewsWithIds;
        // 7 bound views, slots 0 to 6, with ShapeableImageViews at slots 1 and 3.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      case 50: {
        if (!"layout/audio_room_dialog_custom_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_room_dialog_custom_event is invalid. Received: " + tag);
        }
        Object viewsWithIds = CylaRaDialogCustomEventBindingImpl.sViewsWithIds;
        // 5 bound views, slots 0 to 4. Unlike the activity variant, this layout has no AppBar.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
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
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
      }
      // Any other index, including 0 or 51, returns null rather than throwing. Callers must check
      // the result for null.
      default:
        return null;
    }
  }
}
