/*
 * Runs mini-app UI APIs against a page object built over a plain activity, then checks the
 * dialogs, the loading view and the answers they produce. Each API gets the page as its host and a
 * callback that appends "status data" to answers. So each test compares the whole ordered list of
 * answers given since open().
 */
package os.social.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import bridge.ApiHandler;
import bridge.api.HideModalApi;
import bridge.api.ShowActionSheetApi;
import bridge.api.ShowLoadingApi;
import bridge.api.ShowModalApi;
import page.SessionDetailRepositoryServer;

/** Job 105: the mini-app UI APIs, called as the mini-app host calls them (arguments, run, answer). */
@RunWith(RobolectricTestRunner.class)
public class MiniAppUiTest {
    private SessionDetailRepositoryServer page;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        page = new SessionDetailRepositoryServer(activity, content);
    }

    private void run(ApiHandler api, String args) throws JSONException {
        api.host = page;
        api.callback = (status, data) -> answers.add(status + " " + data);
        // Same order as the mini-app host uses: host and callback are set, then arguments are
        // parsed, then execute runs. Bad arguments make parseArgs throw JSONException before
        // execute.
        api.parseArgs(new JSONObject(args));
        api.execute();
        // Drains the main looper so work the API posted, such as showing a dialog, has run before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modalAsksTheUserAndAnswersTheChoice() throws JSONException {
        run(new ShowModalApi(), "{\"title\":\"Leave room?\",\"content\":\"You will lose your seat\",\"confirmText\":\"Leave\",\"cancelText\":\"Stay\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Leave room?", shadowOf(dialog).getTitle().toString());
        assertEquals("You will lose your seat", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button answers success with confirm true and cancel false.
        assertEquals("[success {\"confirm\":true,\"cancel\":false}]", answers.toString());
    }

    @Test
    public void modalClosedByBackAnswersCancel() throws JSONException {
        run(new ShowModalApi(), "{\"title\":\"Leave room?\",\"showCancel\":false}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling the dialog, as the back key does, answers confirm false and cancel true.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success {\"confirm\":false,\"cancel\":true}]", answers.toString());
    }

    @Test
    public void loadingShowsTitleOverThePageUntilHidden() throws JSONException {
        run(new ShowLoadingApi(), "{\"title\":\"Joining…\",\"mask\":true}");
        assertEquals(View.VISIBLE, page.loadingView.container.getVisibility());
        assertEquals("Joining…", page.loadingView.statusText.getText().toString());
        run(new HideModalApi(), "{}");
        // HideModalApi leaves the container INVISIBLE rather than GONE, and both calls answer
        // success with null data.
        assertEquals(View.INVISIBLE, page.loadingView.container.getVisibility());
        assertEquals("[success null, success null]", answers.toString());
    }

    @Test
    public void actionSheetAnswersTheTappedIndex() throws JSONException {
        run(new ShowActionSheetApi(), "{\"itemList\":[\"Share\",\"Report\"]}");
        // Items count from zero, so tapping Report, the second item, answers tapIndex 1. No idle
        // follows, since the answer is expected during the click itself.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("[success {\"tapIndex\":1}]", answers.toString());
    }

    @Test
    public void modalWithoutTitleIsRefusedAndNoHostMeansFail() throws JSONException {
        // A missing title fails inside parseArgs itself, before host or callback are involved.
        assertThrows(JSONException.class, () -> new ShowModalApi().parseArgs(new JSONObject("{\"content\":\"x\"}")));
        // With no loading view on the page, HideModalApi answers fail with null data.
        page.loadingView = null;
        run(new HideModalApi(), "{}");
        assertEquals("[fail null]", answers.toString());
    }
}
