package os.social.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import os.social.android.MainApplication;
import os.social.android.R;
import os.social.android.main.activity.MainActivity;
import stubserver.StubServer;

/** The process starts as the manifest names it; the main screen opens on the tab its intent asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("os.social.server", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void processStartsAsMainApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(RuntimeEnvironment.getApplication(), MainApplication.AppAccessor.getInstance());
    }

    @Ignore("activity_main needs HomeBottomBannerView and the tabs their fragments (other parts), which do not compile yet")
    @Test
    public void tabExtraPicksTheTabShownAndItsButtonIsSelected() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, activity.getCurrentTab());
        View mine = activity.findViewById(R.id.tabMineCL);
        assertTrue(mine.isSelected());
    }
}
