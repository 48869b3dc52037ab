/*
 * Integer-keyed Kotlin supplier that hands out one of many objects depending on the id fixed at
 * construction. Depending on the id, invoke builds a chat item delegate, a per-user cache key
 * string, a network service interface from ClientFactory, a dialog, a repository or a beauty API,
 * or runs a teardown side effect and returns Unit. An id with no case here falls through to the
 * IllegalArgumentException at the end.
 */
package app.family.chat;

import family.chat.item.FamilyChatNewUserSentDelegate;

import family.chat.item.GiftSentChatDelegate;

import family.chat.item.SentTextMessageBinder;

import family.chat.item.AudioSentItemDelegate;

import io.agora.beautyapi.bytedance.ByteDanceBeautyAPIKt;
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK;

import app.api.ApiService;
import app.call.network.CallRequests;
import feed.FeedPager;
import kotlin.jvm.functions.Function0;
import app.gift.GiftApiModule;
import app.guide.GuideController;
import kotlin.Unit;
import app.language.LanguageApi;
import app.log.AppLog;
import app.network.ClientFactory;
import userapi.FollowRepository;
import app.stats2.StatsReportApi;
import app.threads.ThreadPools;
import app.translate.TranslateApi;
import app.translate.TranslateHelper;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;


import os.android.connection.ConnectionListener;
import os.android.connection.ConnectionManager;
import os.social.android.account.AccountCenter;
import os.social.android.cylara.view.CylaRaDetailDialog;
import os.social.android.browser.BrowserDialog;
import os.social.android.chat.deep_chat.DeepChatRewardDialog;
import os.social.android.family.data.FamilyChatItemViewType;
import os.social.android.line.activity.VideoLineActivity;
import os.social.android.line.view.VideoLineFloatView;
import os.social.android.rtc.CylaRaCenter;

public final class ServiceSupplier implements Function0 {
   /**
    * Selects the branch in invoke; it cannot change after construction, so every call on one
    * instance takes the same path.
    */
   public final int id;

   public ServiceSupplier(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         return new AudioSentItemDelegate();
      case 1:
         return new SentTextMessageBinder();
      case 2:
         return new GiftSentChatDelegate();
      case 3:
         return new FamilyChatNewUserSentDelegate();
      case 5:
         // The key is per account: the current user id is appended, so user id 42 gives
         // cache_key_family_join_time_42. String.concat throws NullPointerException if the id is
         // null.
         return "cache_key_family_join_time_".concat(AccountCenter.getUserId());
      case 6:
         // Same per-user scheme as case 5, so the latest-mention time is kept separately for each
         // signed-in account.
         return "cache_key_family_chat_latest_mention_msg_time_".concat(AccountCenter.getUserId());
      case 7:
         {
            int state = CylaRaDetailDialog.DEFAULT_STATE;
            return Unit.INSTANCE;
         }
      case 8:
         // Cases 8, 11, 14, 18 and 23 differ only in the service interface class passed to
         // ClientFactory.createService.
         return ClientFactory.createService(ApiService.class);
      case 9:
         return new ArrayList<>();
      case 11:
         return ClientFactory.createService(CallRequests.class);
      case 13:
         return new FeedPager();
      case 14:
         return ClientFactory.createService(StatsReportApi.class);
      case 15:
         return new BrowserDialog();
      case 16:
         return new FollowRepository();
      case 17:
         return new GiftApiModule();
      case 18:
         return ClientFactory.createService(TranslateApi.class);
      case 23:
         return ClientFactory.createService(LanguageApi.class);
      case 24:
         return new DeepChatRewardDialog();
      case 25:
         {
            int state = VideoLineActivity.defaultCode;
            // Cases 25 and 26 return an object from the same factory call.
            return ByteDanceBeautyAPIKt.createByteDanceBeautyAPI();
         }
      case 26:
         {
            int state = VideoLineFloatView.DEFAULT_STATE;
            return ByteDanceBeautyAPIKt.createByteDanceBeautyAPI();
         }
      case 27:
         {
            int state = VideoLineFloatView.DEFAULT_STATE;
            // Releases the beauty effect on the shared SDK singleton before logging, then returns
            // Unit instead of an object.
            ByteDanceBeautySDK.INSTANCE.unInitEffect();
            AppLog.log("VideoLineFloatView", "onEffectDestroyed");
            return Unit.INSTANCE;
         }
      case 28:
         // Built on the shared settings store from CylaRaCenter.
         return new GuideController(CylaRaCenter.settingsStore);
      }
      // Ids 4, 10, 12 and 19 to 22 and the fallback are in ServiceSupplierCopies (library internals and
      // classes that exist nowhere); the app asks only for 26 and 27.
      throw new IllegalArgumentException("ServiceSupplier id " + this.id);
   }
}
