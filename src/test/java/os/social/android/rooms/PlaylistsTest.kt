package os.social.android.rooms

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.view.CreatePlayListDialog

/** Background music playlists: the system playlist is always there; its name cannot be taken again. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest : StubServerTest() {
    private fun playlists(): PlaylistManagerActivity {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8140000057")
        val screen = Robolectric.buildActivity(PlaylistManagerActivity::class.java).setup().get()
        waitFor("the system playlist") { screen.adapter.data.isNotEmpty() }
        return screen
    }

    /** The create button, the name typed into its dialog, confirm. */
    private fun create(screen: PlaylistManagerActivity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap not too fast after the screen opened
        click(screen.binding.btnCreate)
        val root = screen.window.decorView as ViewGroup
        var dialog: CreatePlayListDialog? = null
        waitFor("the name dialog") { dialog = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CreatePlayListDialog>().firstOrNull(); dialog != null }
        type(dialog!!.findViewById<EditText>(R.id.tvRoomName)!!, name)
        click(dialog!!.findViewById<View>(R.id.tvConfirm)!!)
        waitFor("the answer") { lastToast() != null }
    }

    @Test
    fun aTakenNameIsRefused() {
        val screen = playlists()
        create(screen, "System playlist")
        assertEquals("The same playlist already exists", lastToast())
        assertEquals(1, screen.adapter.data.size)
    }
}
