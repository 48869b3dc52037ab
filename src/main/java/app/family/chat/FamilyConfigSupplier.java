/*
 * Kotlin no-argument supplier that derives a setting from the captured family config response,
 * with the mode choosing which static helper computes it.
 */
package app.family.chat;

import kotlin.jvm.functions.Function0;
import os.social.android.family.data.FamilyConfigResponse;

public final class FamilyConfigSupplier implements Function0 {
   public final int mode;
   public final FamilyConfigResponse response;

   public FamilyConfigSupplier(FamilyConfigResponse response, int mode) {
      this.mode = mode;
      this.response = response;
   }

   @Override
   public final Object invoke() {
      // Mode 0 yields the elder permission; any other value, such as 1 or 7, yields the role
      // config. Each invoke calls the helper again.
      switch(this.mode) {
      case 0:
         return FamilyConfigResponse.computeElderPermission(response);
      case 1:
      default:
         return FamilyConfigResponse.computeRoleConfig(response);
      }
   }
}
