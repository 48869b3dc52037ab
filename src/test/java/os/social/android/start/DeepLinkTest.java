/*
 * Builds the dispatch activity from a VIEW link and inspects the intents it starts, without a stub
 * server.
 */
package os.social.android.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.social.android.dispatch.DispatchActivity;
import os.social.android.main.activity.MainActivity;

/** A deep link opens the main screen and the link it carries, marked as coming from outside (from=3). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void linkOpensItsJumpUriAndTheMainScreen() {
        // The inner link is URI-encoded so that its own query survives as the jump_uri value.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("oschat://social.app/dispatch?jump_uri=" + Uri.encode("oschat://social.app/chat?userid=7")));
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class, link).setup().get();

        Intent main = shadowOf(activity).getNextStartedActivity(); // the most recent first
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The second intent taken out opens the inner link with from=3 appended. The main screen's
        // jump_uri extra carries that same marked link.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("oschat://social.app/chat?userid=7&from=3", view.getDataString());
        assertEquals(view.getDataString(), main.getStringExtra("jump_uri"));
    }

    @Test
    public void linkWithoutJumpUriOnlyOpensTheMainScreen() {
        // A jump_uri of a single space counts as no link: the main screen gets no jump_uri extra
        // and nothing else is started.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("oschat://social.app/dispatch?jump_uri=%20"));
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class, link).setup().get();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(null, main.getStringExtra("jump_uri"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
