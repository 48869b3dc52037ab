package app.family.chat;

// The cases of the merged supplier ServiceSupplier that stay out of the build. Case 4 runs a
// Firebase Crashlytics internal task class, 19 an obfuscated member of the (unserved) ByteDance
// beauty SDK and 21 the standard library's internal EmptyList; 10 and 22 construct TranslateHelper,
// which is an object here, and 12, 20 and the fallback name classes that exist nowhere
// (app.profile.ProfileRepository, app.profile.ProfileService, app.data.DataRepository). The app
// builds ServiceSupplier only with ids 26 and 27, so this file stays in the exclusion file.

import app.data.DataRepository;
import app.profile.ProfileRepository;
import app.profile.ProfileService;
import app.network.ClientFactory;
import app.threads.ThreadPools;
import app.translate.TranslateHelper;
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import os.android.connection.ConnectionListener;
import os.android.connection.ConnectionManager;

final class ServiceSupplierCopy implements Function0 {
   public final int id;

   public ServiceSupplierCopy(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 4:
         {
            CopyOnWriteArraySet<ConnectionListener> listeners = ConnectionManager.listeners;
            // Schedules work on the connect pool with zero delay and returns Unit, not a value.
            ThreadPools.instance.executeOnConnectPool(new com.google.firebase.crashlytics.internal.concurrency.b_2(1), 0L);
            return Unit.INSTANCE;
         }
      case 10:
         return new TranslateHelper();
      case 12:
         return new ProfileRepository();
      case 19:
         return ByteDanceBeautySDK.a();
      case 20:
         return (ProfileService) ClientFactory.createService(ProfileService.class);
      case 21:
         return EmptyList.a;
      case 22:
         // Same as id 10; each call gives its own TranslateHelper.
         return new TranslateHelper();
      default:
         return new DataRepository();
      }
   }
}
