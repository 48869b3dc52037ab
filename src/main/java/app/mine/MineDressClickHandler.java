package app.mine;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.Pair;

import os.social.android.browser.BrowserActivity;
import os.social.android.main.fragment.MineFragment;
import os.social.android.setting.activity.SettingOutfitActivity;

import app.function.Function0;
import app.stats.StatsReporter;
import app.support.ActivityResultHelper;
import app.webbridge.H5Urls;

/**
 * Action 0 opens the invite page and reports nothing. Any other action opens the outfit screen and
 * reports a dress_center click.
 */
public final class MineDressClickHandler implements Function0 {
  public final int action;
  public final MineFragment fragment;

  public MineDressClickHandler(MineFragment mineFragment, int i) {
    this.action = i;
    this.fragment = mineFragment;
  }

  @Override // app.function.Function0
  public final Object invoke() {
    MineFragment mineFragment = this.fragment;
    switch (this.action) {
      case 0:
        Context context = mineFragment.getContext();
        if (context != null) {
          BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, context, H5Urls.inviteUrl);
        }
        return f6.e.a;
      default:
        // The outfit screen is started through the fragment's result launcher rather than a plain
        // startActivity call.
        ActivityResultHelper.launchIntent(mineFragment.getActivityResultLauncher(), new Intent(mineFragment.getContext(), SettingOutfitActivity.class));
        Map map = kotlin.collections.b_2.y(new Pair("button_name", "dress_center"));
        String pageNameFor = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor != null) {
          map.put("page_name", pageNameFor);
        }
        f6.e unit = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map, null, 10);
        return f6.e.a;
    }
  }
}
