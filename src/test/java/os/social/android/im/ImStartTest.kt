/*
 * Checks, under Robolectric against the stub server, that a sign-in from a signed-out start leaves
 * the IM client connected. It then registers a new peer on the server and has it send one message
 * to the signed-in user, and expects the client's total unread count to rise by exactly one.
 */
package os.social.android.im

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.android.im.IMClient
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport
import os.social.android.settings.SignInSupport

/** Job 11: signing in connects IM (IMCenter starts the connection service), so a peer's message arrives and counts unread. */
@RunWith(RobolectricTestRunner::class)
class ImStartTest : StubServerTest() {
    @Test
    fun signingInConnectsImAndAPeersMessageCountsUnread() {
        AccountTestSupport.signedOut()
        val me = SignInSupport.signIn(server)
        imConnected()
        val lena = server.state().newUser().apply { registered = true; profile["nickname"] = "Lena" }.id
        // The unread total is read before the message goes out, so the final check counts only
        // this message and ignores any unread left over from setup.
        val before = runBlocking { IMClient.getAllUnread() }
        ChatTestSupport.say(server, lena, me.id, "hi Ana")
        waitFor("the message counted unread") { runBlocking { IMClient.getAllUnread() } == before + 1 }
    }
}
