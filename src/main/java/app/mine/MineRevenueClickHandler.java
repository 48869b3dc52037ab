/*
 * Click callback for five profile-screen revenue and account entries, selected by an integer code
 * set at construction. Every branch opens a web page in the in-app browser. All branches except
 * the wealth-level one (code 2) then record a lazy "app_buttonclick" event. That event has a fixed
 * button_name plus the "MineFragment" page_name when the reporter returns one.
 */
package app.mine;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.Pair;

import os.social.android.browser.BrowserActivity;
import os.social.android.main.fragment.MineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import os.android.statistics.OSStatistics;
import app.stats.StatsReporter;
import app.webbridge.H5Urls;

public final class MineRevenueClickHandler implements Function0<Unit> {
  /**
   * Fixed at construction. Codes other than 0 to 3 fall through to the feedback entry.
   */
  public final int action;
  public final MineFragment fragment;

  public MineRevenueClickHandler(MineFragment mineFragment, int i) {
    this.action = i;
    this.fragment = mineFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    // Held as a plain Fragment because only getContext is needed.
    Fragment fragment = this.fragment;
    switch (this.action) {
      case 0:
        // No context check here, so the browser helper gets whatever getContext returns, including
        // null.
        BrowserActivity.BrowserLauncher.openDefault(fragment.getContext(), H5Urls.INSTANCE.getCoinUrl());
        Map<String, Object> map = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "my_revenue_enter"));
        String pageNameFor = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        if (pageNameFor != null) {
          map.put("page_name", pageNameFor);
        }
        Unit unit = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      case 1:
        BrowserActivity.BrowserLauncher.openDefault(fragment.getContext(), H5Urls.INSTANCE.getAnchorDataCenterUrl());
        Map<String, Object> map2 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "revenue_center"));
        String pageNameFor2 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        if (pageNameFor2 != null) {
          map2.put("page_name", pageNameFor2);
        }
        Unit unit2 = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map2, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      case 2:
        // This is the only branch that checks the context, and it records no click event.
        Context context = fragment.getContext();
        if (context != null) {
          BrowserActivity.BrowserLauncher.openDefault(context, H5Urls.INSTANCE.getWealthLevelUrl());
        }
        return Unit.INSTANCE;
      case 3:
        BrowserActivity.BrowserLauncher.openDefault(fragment.getContext(), H5Urls.INSTANCE.getPersonCodeUrl());
        Map<String, Object> map3 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "usernid"));
        String pageNameFor3 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        if (pageNameFor3 != null) {
          map3.put("page_name", pageNameFor3);
        }
        Unit unit3 = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map3, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
      // For example, code 4 or -1 opens the feedback form and reports "custom_center".
      default:
        BrowserActivity.BrowserLauncher.openDefault(fragment.getContext(), H5Urls.INSTANCE.getFeedbackFormUrl());
        Map<String, Object> map4 = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "custom_center"));
        String pageNameFor4 = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        // Skipped when no page name resolves, leaving only button_name in the event.
        if (pageNameFor4 != null) {
          map4.put("page_name", pageNameFor4);
        }
        Unit unit4 = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map4, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
    }
  }
}
