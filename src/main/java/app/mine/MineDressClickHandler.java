/*
 * Click callback for the profile screen that picks one of two actions from an integer code fixed
 * when it is built. Code 0 opens the invite page in the in-app browser. Any other code opens the
 * outfit settings screen and records a lazy click event.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.Pair;

import os.social.android.browser.BrowserActivity;
import os.social.android.main.fragment.MineFragment;
import os.social.android.setting.activity.SettingOutfitActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import os.android.statistics.OSStatistics;
import app.stats.StatsReporter;
import app.support.ActivityResultHelper;
import app.webbridge.H5Urls;

public final class MineDressClickHandler implements Function0<Unit> {
  /**
   * Chosen at construction and never changed, so each instance always runs the same branch.
   */
  public final int action;
  public final MineFragment fragment;

  public MineDressClickHandler(MineFragment mineFragment, int i) {
    this.action = i;
    this.fragment = mineFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Unit invoke() {
    MineFragment mineFragment = this.fragment;
    // Only 0 is tested, so a code of 1, 5 or -1 all take the default branch.
    switch (this.action) {
      case 0:
        Context context = mineFragment.getContext();
        // With no context (fragment detached), nothing opens and no event is recorded.
        if (context != null) {
          BrowserActivity.BrowserLauncher.openDefault(context, H5Urls.INSTANCE.getInviteUrl());
        }
        return Unit.INSTANCE;
      default:
        // Goes through the fragment's result launcher, so a result can come back to the fragment.
        ActivityResultHelper.launchIntent(mineFragment.getActivityResultLauncher(), new Intent(mineFragment.getContext(), SettingOutfitActivity.class));
        Map<String, Object> map = kotlin.collections.MapsKt.mutableMapOf(new Pair<String, Object>("button_name", "dress_center"));
        String pageNameFor = StatsReporter.INSTANCE.pageNameFor("MineFragment");
        // The page name is added only when the reporter knows one, so the event may carry just
        // button_name.
        if (pageNameFor != null) {
          map.put("page_name", pageNameFor);
        }
        Unit unit = Unit.INSTANCE;
        StatsReporter.INSTANCE.reportEvent("app_buttonclick", map, OSStatistics.Strategy.LAZY);
        return Unit.INSTANCE;
    }
  }
}
