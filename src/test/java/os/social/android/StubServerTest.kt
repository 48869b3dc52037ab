package os.social.android

import org.junit.AfterClass
import org.junit.BeforeClass
import stubserver.StubServer

/** A test class run against its own stub server, which the app reaches through the `os.social.server` setting. */
abstract class StubServerTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            System.setProperty("os.social.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
