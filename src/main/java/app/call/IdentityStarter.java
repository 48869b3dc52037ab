/*
 * Popup confirm listener that opens SettingIdentityActivity from the context it was built with.
 */
package app.call;

import android.content.Context;

import os.social.android.setting.activity.SettingIdentityActivity;

public final class IdentityStarter implements os.android.lib.pop.interfaces.OnConfirmListener {

  public final int mode;
  public final Context context;

  /**
   * The context passed here is the one the settings screen is started from, so it must still be
   * usable when the popup is confirmed.
   */
  public IdentityStarter(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public final void onConfirm() {
    Context context = this.context;
    // Both modes open the identity settings
    switch (mode) {
      case 0: {
        SettingIdentityActivity.Launcher.INSTANCE.start(context);
        break;
      }
      default: {
        SettingIdentityActivity.Launcher.INSTANCE.start(context);
        break;
      }
    }
  }

}
