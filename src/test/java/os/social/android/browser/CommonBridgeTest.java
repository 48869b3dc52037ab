/*
 * Drives the common JS bridge the way a page's script does, calling JsBridge.call with an action
 * name, JSON arguments and a callback name. Each test then checks the host's recorded calls, the
 * view's URL blocking, a toast, or the script evaluated back into the page. One stub server serves
 * the whole class, and each test gets a fresh activity, host and bridge, so patterns and recorded
 * calls never carry over.
 */
package os.social.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.web.base.JsBridge;
import stubserver.StubServer;

/** Job 103 (common JS-bridge actions) and job 4 (file provider), called as a page's script calls the bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonBridgeTest {
    private static StubServer server;
    private TestHost host;
    private WebView engine;
    private JsBridge bridge;

    @BeforeClass
    public static void startServer() throws Exception {
        // Its URL goes into the os.social.server system property before any test runs.
        server = StubServer.start();
        System.setProperty("os.social.server", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void open() {
        // A plain Activity is enough, because TestHost puts the browser view into it and wires the
        // bridge.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new TestHost(activity);
        engine = (WebView) host.view.getWebViewInstance();
        // The bridge object the view registered for pages under this JavaScript name, read from
        // Robolectric's WebView shadow.
        bridge = (JsBridge) shadowOf(engine).getJavascriptInterface("OSBrowserCommonBridge");
    }

    /** What the page's callback received last, e.g. {@code cb('{"ret":0}')}. */
    private String answer() {
        // Answers reach the page through the main looper, so the looper is drained first. Only the
        // latest evaluated script is returned, so any earlier answer is lost.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(engine).getLastEvaluatedJavascript();
    }

    @Test
    public void showToastShowsTheMessageAndAnswersThePage() {
        bridge.call("ShowToast", "{\"message\":\"Saved\"}", "onToast");
        // This is checked before answer() idles the looper, so the toast must appear during call
        // itself.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(answer().contains("onToast('{}')"));
    }

    @Test
    public void clipboardKeepsWhatThePageWrote() {
        bridge.call("WriteClipboard", "{\"text\":\"invite-42\"}", "onWrite");
        // Only the read's answer is checked, because answer() keeps just the last script. Its JSON
        // carries ret 0, an empty msg and the text written before.
        bridge.call("ReadClipboard", "{}", "onRead");
        assertTrue(answer().contains("onRead('{\"ret\":0,\"msg\":\"\",\"text\":\"invite-42\"}')"));
    }

    @Test
    public void jumpControlBlocksUrlsOutsideTheRegisteredPatterns() {
        assertFalse(host.view.shouldBlockUrl("https://other.test/page"));
        bridge.call("AddJumpControlUrlPattern", "{\"urlPattern\":\"https://*.example.com/*\"}", "onAdd");
        assertTrue(host.view.shouldBlockUrl("https://other.test/page"));
        assertFalse(host.view.shouldBlockUrl("https://h5.example.com/task"));
        bridge.call("RemoveJumpControlUrlPattern", "{\"urlPattern\":\"https://*.example.com/*\"}", "onRemove");
        assertFalse(host.view.shouldBlockUrl("https://other.test/page"));
    }

    @Test
    public void patternWithoutUrlIsRefused() {
        bridge.call("AddJumpControlUrlPattern", "{}", "onAdd");
        assertTrue(answer().contains("onAdd('{\"ret\":-1,\"msg\":\"Invalid urlPattern param\"}')"));
    }

    @Test
    public void aMalformedPatternIsRefusedAndBlocksNothing() {
        bridge.call("AddJumpControlUrlPattern", "{\"urlPattern\":\"example.com\"}", "onAdd");
        assertTrue(answer().contains("onAdd('{\"ret\":-1,\"msg\":\"Invalid urlPattern param\"}')"));
        // The refused pattern isn't kept, so nothing is blocked.
        assertFalse(host.view.shouldBlockUrl("https://other.test/page"));
    }

    @Test
    public void openUrlOpensWebLinksOnlyAndBarsAndCloseReachTheHost() {
        bridge.call("OpenUrl", "{\"url\":\"ftp://files.test/a\"}", "onOpen");
        // The ftp link never reaches the host, and the page gets a console warning instead.
        assertTrue(answer().contains("console.warn('Use a link ftp://files.test/a for instead')"));
        bridge.call("OpenUrl", "{\"url\":\"https://h5.test/en/task\",\"isFullScreen\":true}", "onOpen");
        bridge.call("SetActionBar", "{\"hideActionBar\":true}", null);
        bridge.call("CloseWindow", "{}", null);
        // The list holds one open for the https link only, then SetActionBar arriving as
        // onProgressChanged(2, 2), then finish, in call order.
        assertEquals("[open 1 https://h5.test/en/task, bars 2 2, finish]", host.calls.toString());
    }

    @Test
    public void setActionBarAnswersThePage() {
        bridge.call("SetActionBar", "{\"hideActionBar\":true}", "onBars");
        assertTrue(answer().contains("onBars('{}')"));
    }

    @Test
    public void installApkHandsTheFileToTheInstallerThroughTheFileProvider() throws Exception {
        shadowOf(host.activity.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = new File(host.activity.getCacheDir(), "update.apk");
        new FileOutputStream(apk).close();
        bridge.call("InstallApk", "{\"file\":\"" + apk.getPath() + "\"}", "onInstall");
        Intent install = shadowOf(host.activity.getApplication()).getNextStartedActivity();
        // The expected URI names the file provider's authority under its cache/ root, and the type
        // is the APK MIME type.
        assertEquals("content://os.android.web.os-web-fileprovider/cache/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
