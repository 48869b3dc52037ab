package app.mine;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.Pair;

import os.social.android.browser.BrowserActivity;
import os.social.android.finance.activity.RechargeActivity;
import os.social.android.finance.enum_.ChargeSceneEnum;
import os.social.android.main.fragment.MineFragment;
import os.social.android.setting.activity.SettingIdentityActivity;

import app.function.Function0;
import app.stats.StatsReporter;
import app.support.ActivityResultHelper;
import app.webbridge.H5Urls;

/**
 * Click callback for the mine page entries. The action picks the entry, and each branch opens its
 * destination and then reports an "app_buttonclick" event named after that entry.
 */
public final class MineItemClickHandler implements Function0 {
  public final int action;
  public final MineFragment fragment;

  public MineItemClickHandler(MineFragment mineFragment, int i) {
    this.action = i;
    this.fragment = mineFragment;
  }

  @Override // app.function.Function0
  public final Object invoke() {
    MineFragment mineFragment = this.fragment;
    // Only 0 to 3 are matched explicitly; any other value, including a negative one, opens the
    // level center.
    switch (this.action) {
      case 0:
        Intent intent = new Intent(mineFragment.getContext(), RechargeActivity.class);
        ChargeSceneEnum.Companion.getClass();
        intent.putExtra("from", ChargeSceneEnum.SCENE_MINE.getFrom());
        // The recharge screen receives the scene twice: as its from value and as the enum itself.
        intent.putExtra("scene", ChargeSceneEnum.SCENE_MINE);
        ActivityResultHelper.launchIntent(mineFragment.getActivityResultLauncher(), intent);
        Map map = kotlin.collections.b_2.y(new Pair("button_name", "my_recharge_enter"));
        String pageNameFor = StatsReporter.pageNameFor("MineFragment");
        // page_name is added only when the lookup resolves, so an event may carry button_name
        // alone.
        if (pageNameFor != null) {
          map.put("page_name", pageNameFor);
        }
        f6.e unit = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map, null, 10);
        return f6.e.a;
      case 1:
        BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, mineFragment.getContext(), H5Urls.taskUrl);
        Map map2 = kotlin.collections.b_2.y(new Pair("button_name", "my_task_center"));
        String pageNameFor2 = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor2 != null) {
          map2.put("page_name", pageNameFor2);
        }
        f6.e unit2 = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map2, null, 10);
        return f6.e.a;
      case 2:
        Context context = mineFragment.getContext();
        // Without a context the identity screen is not opened, but the click is still reported
        // below.
        if (context != null) {
          SettingIdentityActivity.Launcher.start(context);
        }
        Map map3 = kotlin.collections.b_2.y(new Pair("button_name", "personal_legalize"));
        String pageNameFor3 = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor3 != null) {
          map3.put("page_name", pageNameFor3);
        }
        f6.e unit3 = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map3, null, 10);
        return f6.e.a;
      case 3:
        BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, mineFragment.getContext(), H5Urls.myUnionUrl);
        Map map4 = kotlin.collections.b_2.y(new Pair("button_name", "myguild"));
        String pageNameFor4 = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor4 != null) {
          map4.put("page_name", pageNameFor4);
        }
        f6.e unit4 = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map4, null, 10);
        return f6.e.a;
      default:
        // Unlike the other branches, both navigation and the click report are skipped when the
        // fragment has no context.
        if (mineFragment.getContext() != null) {
          BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, mineFragment.getContext(), H5Urls.starLevelUrl);
          Map map5 = kotlin.collections.b_2.y(new Pair("button_name", "my_level_center"));
          String pageNameFor5 = StatsReporter.pageNameFor("MineFragment");
          if (pageNameFor5 != null) {
            map5.put("page_name", pageNameFor5);
          }
          f6.e unit5 = f6.e.a;
          StatsReporter.reportEvent$default("app_buttonclick", map5, null, 10);
        }
        return f6.e.a;
    }
  }
}
