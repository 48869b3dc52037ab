/*
 * Drives AppVersionUpdatePopupView through UpdateLauncher.show on a bare AppCompatActivity. setUp
 * resets the companion's stored last_show_time, its showing flag and its current popup, because
 * these live on the companion rather than on the activity. shown() advances the main looper and
 * looks for the popup among the decor view's direct children. The first test follows the upgrade
 * button to the Play Store intent. The second shows that a blank link gives no popup, and that
 * once the popup is closed it is not shown again the same day.
 */
package os.social.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.social.android.R;
import os.social.android.request.data.config.AppVersion;
import os.social.android.widget.xpop.AppVersionUpdatePopupView;

/** Job 16: the new-version prompt, at most once a day, whose upgrade button opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionUpdatePromptTest {
    /**
     * Passed as the version's link; the upgrade test expects the started intent to carry exactly
     * this string as its data.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=os.social.android";
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A stored time of 0 lets the first show in each test pass the once-a-day check.
        AppVersionUpdatePopupView.Companion.getPrefs().encode("last_show_time", 0L);
        AppVersionUpdatePopupView.Companion.setShowing(false);
        AppVersionUpdatePopupView.Companion.setCurrent(null);
    }

    private AppVersionUpdatePopupView shown() {
        // Advancing one second of fake time runs any posted show or dismiss work before the
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are checked; a popup nested deeper would not be
        // found, and null would be returned.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof AppVersionUpdatePopupView) return (AppVersionUpdatePopupView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void upgradeOpensTheStorePageAndClosesThePrompt() {
        AppVersionUpdatePopupView.UpdateLauncher.INSTANCE.show(activity, new AppVersion("Version 2.0", "Faster rooms", STORE_URL, false), false);

        AppVersionUpdatePopupView popup = shown();
        assertNotNull(popup);
        assertEquals("Version 2.0", ((TextView) popup.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("Faster rooms", ((TextView) popup.findViewById(R.id.contentTV)).getText().toString());

        popup.findViewById(R.id.upgradeTV).performClick();
        // The click starts an activity rather than returning a value, so the intent is read from
        // the activity's shadow. The vending package pins it to the Play Store app.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(STORE_URL, store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertNull(shown());
    }

    @Test
    public void promptShowsOnceADayAndNeedsALink() {
        // The link is an empty string, and this alone is expected to suppress the popup.
        AppVersionUpdatePopupView.UpdateLauncher.INSTANCE.show(activity, new AppVersion("v2", "", "", false), true);
        assertNull("no link, no prompt", shown());

        AppVersionUpdatePopupView.UpdateLauncher.INSTANCE.show(activity, new AppVersion("v2", "", STORE_URL, false), true);
        AppVersionUpdatePopupView first = shown();
        first.findViewById(R.id.closeIV).performClick();
        assertNull(shown());

        AppVersionUpdatePopupView.UpdateLauncher.INSTANCE.show(activity, new AppVersion("v2", "", STORE_URL, false), true);
        // The same version on the same day is not shown again, and the first popup stays closed
        // rather than being reopened.
        assertNull("shown already today", shown());
        assertFalse(first.isShow());
    }
}
