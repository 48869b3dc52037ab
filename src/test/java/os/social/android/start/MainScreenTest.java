/*
 * Checks under Robolectric that the process's application object is a MainApplication, and that
 * MainApplication.AppAccessor.getInstance() returns that same object. A stub server is started
 * once for the class, and its URL is published as the os.social.server property before the test
 * runs.
 */
package os.social.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import os.social.android.MainApplication;
import stubserver.StubServer;

/** The process starts as the manifest names it. */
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
        // Equality with the accessor's instance ties the static accessor to the live application
        // object.
        assertEquals(RuntimeEnvironment.getApplication(), MainApplication.AppAccessor.getInstance());
    }

}
