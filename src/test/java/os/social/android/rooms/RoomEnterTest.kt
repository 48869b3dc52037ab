/*
 * Checks that a room link passed to DispatchCenter.jumpToUri from MainActivity either starts
 * CylaRaActivity at once or, for a room made with a password, first shows CylaRaPasswordDialog and
 * starts the room only after the right code. Each test signs a fresh phone user in against the
 * stub server and seeds the room straight into the server's state, owned by another new user.
 * Results are read from the intents Robolectric records as started and from the last toast.
 */
package os.social.android.rooms

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.dispatch.DispatchCenter
import os.social.android.main.activity.MainActivity
import stubserver.RoomModule

/** Entering a room by its link: an open room opens at once, a locked one only with its password. */
@RunWith(RobolectricTestRunner::class)
class RoomEnterTest : StubServerTest() {
    /**
     * Signs out, then signs in by phone against the stub server's state, so MainActivity is built
     * for that user.
     */
    private fun home(): FragmentActivity {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8140000048")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun anOpenRoomsLinkOpensTheRoom() {
        val main = home()
        // A null last argument gives a room with no password; the locked room below passes "1234"
        // there instead.
        val room = RoomModule.create(server.state(), server.state().newUser().id, "Open Room", null)
        DispatchCenter.jumpToUri(main, "oschat://social.app/room?room_id=${room.id}")
        assertEquals(room.id, nextStarted(CylaRaActivity::class.java).getStringExtra("room_id"))
    }

    @Test
    fun aLockedRoomAsksForItsPasswordAndRefusesAWrongOne() {
        val main = home()
        val room = RoomModule.create(server.state(), server.state().newUser().id, "Locked Room", "1234")
        // Each call dispatches the link again, so a new dialog is found each time; the wait also
        // needs its view, because getBinding is read right after.
        fun submit(password: String) {
            DispatchCenter.jumpToUri(main, "oschat://social.app/room?room_id=${room.id}")
            var dialog: CylaRaPasswordDialog? = null
            waitFor("the password dialog") { dialog = main.supportFragmentManager.fragments.filterIsInstance<CylaRaPasswordDialog>().firstOrNull(); dialog?.view != null }
            val binding = dialog!!.getBinding().getOrThrow()
            // Character i goes into edit text i of the password view, one digit per box.
            password.forEachIndexed { i, c -> binding.passwordView.editTexts[i].setText(c.toString()) }
            click(binding.confirmTv)
        }
        submit("9999")
        waitFor("the refusal") { lastToast() != null }
        assertEquals("Wrong password", lastToast())
        // The wrong code must start nothing at all, not only no room.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        submit("1234")
        val intent = nextStarted(CylaRaActivity::class.java)
        // Only the presence of a non-empty password_code is checked, not its value.
        assertEquals(true, intent.getStringExtra("password_code")?.isNotEmpty())
    }
}
