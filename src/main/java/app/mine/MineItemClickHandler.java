/*
 * Click callback for five profile-screen entries, chosen by an integer code fixed at construction.
 * Codes 0 to 3 open recharge, task centre, identity settings and the guild page. Any other code
 * opens the level page. After navigating, each branch records an "app_buttonclick" event whose
 * button_name tells which entry was tapped. Every event includes a page_name for "MineFragment"
 * when the reporter can resolve one, and events are sent with the lazy strategy.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import os.android.statistics.OSStatistics;
import app.stats.StatsReporter;
import app.support.ActivityResultHelper;
import app.webbridge.H5Urls;

public final class MineItemClickHandler implements Function0<Unit> {
  /**
   * Read only inside invoke, so a handler built with 4 behaves the same as one built with 99.
   */
  public final int action;
  public final MineFragment fragment;

  public MineItemClickHandler(MineFragment mineFragment, int i) {
    this.action = i;
    this.fragment = mineFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    MineFragment mineFragment = this.fragment;
    switch (this.action) {
      case 0:
        Intent intent = new Intent(mineFragment.getContext(), RechargeActivity.class);
        // Touches the companion object before SCENE_MINE is read. This line has no other effect.
        ChargeSceneEnum.Companion.getClass();
        // The recharge screen gets both the scene's "from" value and the scene itself.
        intent.putExtra("from", ChargeSceneEnum.SCENE_MINE.getFrom());
        intent.putExtra("scene", ChargeSceneEnum.SCENE_MINE);
        // Started through the fragment's result launcher, so the fragment can receive the outcome.
        ActivityResultHelper.launchIntent(mineFragment.getActivityResultLauncher(), intent);
        Map<String, Object> map = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "my_recharge_enter"));
        String pageNameFor = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        // If no page name is known, the map keeps only button_name.
        if (pageNameFor != null) {
          map.put("page_name", pageNameFor);
        }
        Unit unit = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      case 1:
        // The context is passed without a null check here, unlike cases 2 and the default.
        BrowserActivity.BrowserLauncher.openDefault(mineFragment.getContext(), H5Urls.INSTANCE.getTaskUrl());
        Map<String, Object> map2 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "my_task_center"));
        String pageNameFor2 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        if (pageNameFor2 != null) {
          map2.put("page_name", pageNameFor2);
        }
        Unit unit2 = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map2, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      case 2:
        Context context = mineFragment.getContext();
        // The check guards only the screen launch. The event below is still recorded when the
        // context is null.
        if (context != null) {
          SettingIdentityActivity.Launcher.INSTANCE.start(context);
        }
        Map<String, Object> map3 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "personal_legalize"));
        String pageNameFor3 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        if (pageNameFor3 != null) {
          map3.put("page_name", pageNameFor3);
        }
        Unit unit3 = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map3, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      // The guild entry reports the button name "myguild".
      case 3:
        BrowserActivity.BrowserLauncher.openDefault(mineFragment.getContext(), H5Urls.INSTANCE.getMyUnionUrl());
        Map<String, Object> map4 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "myguild"));
        String pageNameFor4 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        if (pageNameFor4 != null) {
          map4.put("page_name", pageNameFor4);
        }
        Unit unit4 = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map4, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      // Reached for every code outside 0 to 3.
      default:
        // Here both navigation and reporting are skipped when there is no context, so a detached
        // fragment records nothing.
        if (mineFragment.getContext() != null) {
          BrowserActivity.BrowserLauncher.openDefault(mineFragment.getContext(), H5Urls.INSTANCE.getStarLevelUrl());
          Map<String, Object> map5 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "my_level_center"));
          String pageNameFor5 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
          if (pageNameFor5 != null) {
            map5.put("page_name", pageNameFor5);
          }
          Unit unit5 = Unit.INSTANCE;
          StatsReporter.INSTANCE.reportEvent("app_buttonclick", map5, OSStatistics.Strategy.LAZY);
        }
        return Unit.INSTANCE;
    }
  }
}
