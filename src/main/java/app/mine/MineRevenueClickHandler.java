package app.mine;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.Pair;

import os.social.android.browser.BrowserActivity;
import os.social.android.main.fragment.MineFragment;

import app.function.Function0;
import app.stats.StatsReporter;
import app.webbridge.H5Urls;

/**
 * Click callback for the revenue-area entries of the mine page. Most branches open a web page and
 * then report an "app_buttonclick" event naming the entry.
 */
public final class MineRevenueClickHandler implements Function0 {
  public final int action;
  public final MineFragment fragment;

  public MineRevenueClickHandler(MineFragment mineFragment, int i) {
    this.action = i;
    this.fragment = mineFragment;
  }

  @Override // app.function.Function0
  public final Object invoke() {
    Fragment fragment = this.fragment;
    // Actions 0 to 3 are matched explicitly; any other value opens the feedback form.
    switch (this.action) {
      case 0:
        BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, fragment.getContext(), H5Urls.coinUrl);
        Map map = kotlin.collections.b_2.y(new Pair("button_name", "my_revenue_enter"));
        // The page name is looked up on every click, and the key is omitted when the lookup
        // returns null.
        String pageNameFor = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor != null) {
          map.put("page_name", pageNameFor);
        }
        f6.e unit = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map, null, 10);
        return f6.e.a;
      case 1:
        BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, fragment.getContext(), H5Urls.anchorDataCenterUrl);
        Map map2 = kotlin.collections.b_2.y(new Pair("button_name", "revenue_center"));
        String pageNameFor2 = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor2 != null) {
          map2.put("page_name", pageNameFor2);
        }
        f6.e unit2 = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map2, null, 10);
        return f6.e.a;
      case 2:
        // The wealth level entry is the only branch that reports no click event, and it opens
        // nothing without a context.
        Context context = fragment.getContext();
        if (context != null) {
          BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, context, H5Urls.wealthLevelUrl);
        }
        return f6.e.a;
      case 3:
        BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, fragment.getContext(), H5Urls.personCodeUrl);
        Map map3 = kotlin.collections.b_2.y(new Pair("button_name", "usernid"));
        String pageNameFor3 = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor3 != null) {
          map3.put("page_name", pageNameFor3);
        }
        f6.e unit3 = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map3, null, 10);
        return f6.e.a;
      default:
        BrowserActivity.Launcher.openDefault(BrowserActivity.launcher, fragment.getContext(), H5Urls.feedbackFormUrl);
        Map map4 = kotlin.collections.b_2.y(new Pair("button_name", "custom_center"));
        String pageNameFor4 = StatsReporter.pageNameFor("MineFragment");
        if (pageNameFor4 != null) {
          map4.put("page_name", pageNameFor4);
        }
        f6.e unit4 = f6.e.a;
        StatsReporter.reportEvent$default("app_buttonclick", map4, null, 10);
        return f6.e.a;
    }
  }
}
