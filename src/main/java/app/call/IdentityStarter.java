package app.call;

import android.content.Context;

import os.social.android.setting.activity.SettingIdentityActivity;

/**
 * Opens the identity settings screen. The mode value has no effect.
 */
public final class IdentityStarter implements v9.d_2 {

  public final int mode;
  public final Context context;

  /**
   * Note the argument order: context comes before mode, unlike the field order.
   */
  public IdentityStarter(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public final void a() {
    Context context = this.context;
    // Both modes open the identity settings
    switch (mode) {
      case 0: {
        int i = SettingIdentityActivity.DEFAULT_INDEX;
        SettingIdentityActivity.Companion.start(context);
        break;
      }
      default: {
        int i = SettingIdentityActivity.DEFAULT_INDEX;
        SettingIdentityActivity.Companion.start(context);
        break;
      }
    }
  }

}
