package os.social.android

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.apiexception.ApiExceptionInterceptor
import app.lifecycle.ActivityLifecycleBridge
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowStatFs
import os.android.connection.OSConnectionService
import os.android.im.IMClient
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.im.IMCenter
import os.social.android.request.data.user.AccountInfo
import os.sdk.account.oauth.Credentials
import os.sdk.account.platform.LoginApiProxy
import com.google.gson.Gson
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import stubserver.StubServer

/** A test class run against its own stub server, which the app reaches through the `os.social.server` setting. */
@Config(shadows = [StubServerTest.ProvidersFirst::class])
abstract class StubServerTest {
    /** The app's process ends with its test: what its start put in process-wide registries goes with it. */
    @After
    fun processEnds() {
        ApiExceptionInterceptor.interceptors.clear()
        // Its activities too: a screen left open would stay the top activity (its resume time from the test's own clock) the next test starts screens from.
        ActivityLifecycleBridge.activities.clear()
        val imWasUp = IMClient.connectionState == 2
        imService.get().disconnect2()
        // A message already on its way (a call's end) reaches the main looper before Robolectric clears it, not in the next test.
        if (imWasUp) Thread.sleep(300)
    }

    /** As Android does: the manifest's providers are created before Application.onCreate (Robolectric creates none). */
    @Implements(Application::class)
    class ProvidersFirst : ShadowApplication() {
        @RealObject
        private lateinit var application: Application

        @Implementation
        protected fun onCreate() {
            // A phone's storage has free space (Robolectric's StatFs reports none unless told); downloads check it.
            ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19)
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
                .providers.orEmpty().forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
            // Binding the IM connection service gives its binder, from the app's start on ([imConnected] runs its start).
            imService = Robolectric.buildService(OSConnectionService::class.java).create()
            setComponentNameAndServiceForBindService(ComponentName(application, OSConnectionService::class.java), imService.get().onBind(null))
        }
    }

    companion object {
        lateinit var server: StubServer
        /** The IM connection service of this test's app. */
        lateinit var imService: ServiceController<OSConnectionService>

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("os.social.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()

        /**
         * [uid] signed in as the app's own sign-in leaves the session: the server's tokens in the account SDK's client, the
         * access token where AccountCenter keeps it (the API and IM clients send it), the account's info. With [im], its last
         * step too: its observers are told (IMCenter, registered at the app's start, among them) and IM runs until connected.
         */
        @JvmStatic
        fun signInAs(server: StubServer, uid: String, nickname: String = "", im: Boolean = false) {
            // The start's token refresh (of the session an earlier test left in memory) ends first, so it doesn't store
            // that user's token over this sign-in's.
            // Its clock stays: the start's delayed work (popups it queues) comes when the test's own waits let it.
            val end = System.currentTimeMillis() + 15_000
            while (MainApplication.appViewModel.viewModelScope.coroutineContext.job.children.any { it.isActive } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val credentials = server.state().issueCredentials(uid)
            LoginApiProxy.apis.client.updateCredentials(Gson().run { fromJson(toJson(credentials), Credentials::class.java) })
            AccountCenter.oauthStore.encode("access_token", credentials["accessToken"] as String)
            AccountCenter.setAccountInfo(AccountInfo(userId = uid, nickname = nickname))
            if (im) {
                // An IM connect still under way (the start's, for a session kept from before) would pass this one over.
                waitFor("the app's IM start") { AccountCenter.infoObservers.contains(IMCenter) && !IMClient.connecting.get() }
                AccountCenter.infoObservers.forEach { it.onLoginSuccess() }
                imConnected()
            }
        }

        /** Runs the IM connection service as Android would once the app (IMCenter: at start or on sign-in) starts it, until IM is connected. */
        fun imConnected() {
            val app = RuntimeEnvironment.getApplication()
            var start: Intent? = null
            // The latest start counts (one for a session kept from before may come first, ended since).
            waitFor("the app to start the IM service") {
                start = generateSequence { shadowOf(app).nextStartedService }.lastOrNull { it.component?.className == OSConnectionService::class.java.name } ?: start
                start?.getStringExtra("user_id") == AccountCenter.userId
            }
            imService.withIntent(start).startCommand(0, 1)
            waitFor("IM connected") { imService.get().state.get() == 4 && imService.get().clients.isNotEmpty() && IMClient.connectionState == 2 }
        }
    }
}
