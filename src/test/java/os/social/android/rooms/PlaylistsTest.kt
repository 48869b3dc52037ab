package os.social.android.rooms

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.account.AccountTestSupport.open
import os.social.android.cylara.view.CreatePlayListDialog

/** Background music playlists: the system playlist is always there; a new name is added once, a taken one refused; a row opens its songs. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest : StubServerTest() {
    /** A new process knows no earlier tap (the owner screens' double-tap guard is process-wide; Robolectric's clock restarts each test). */
    @Before
    fun freshProcess() = Class.forName("os.social.android.cylara.activity.FastClickKt").getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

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
    fun aNewPlaylistIsListedAfterTheSystemOne() {
        val screen = playlists()
        create(screen, "Chill")
        assertEquals(listOf("System playlist", "Chill"), screen.adapter.data.map { it.name })
        assertEquals("Saved", lastToast())
    }

    @Test
    fun aSavedPlaylistIsDrawnAsARowThatOpensItsSongs() {
        val screen = playlists()
        create(screen, "Chill")
        laidOut(screen.window.decorView)
        val row = screen.binding.playlistRecycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Chill", texts(row).first())
        click(row)
        val songs = open(PlaylistMusicManagerActivity::class.java)
        assertEquals(true, "Chill" in texts(songs.binding.appBar))
    }

    /** The name dialog stands wide enough to read and type in; a blank name is refused there and a name then typed is saved. */
    @Test
    fun theNameDialogIsReadableAndRefusesABlankName() {
        val screen = playlists()
        create(screen, "   ")
        assertEquals(screen.getString(R.string.please_enter_the_copy), lastToast())
        val dialog = (screen.window.decorView as ViewGroup).run { (0 until childCount).map { getChildAt(it) } }.filterIsInstance<CreatePlayListDialog>().single()
        val field = dialog.findViewById<EditText>(R.id.tvRoomName)!!
        assertTrue("the field is ${field.width} px wide", dialog.isShow && field.width > screen.window.decorView.width / 2)
        type(field, "Chill")
        Thread.sleep(600) // not a double tap
        tap(dialog.findViewById(R.id.tvConfirm)!!)
        waitFor("the new playlist") { screen.adapter.data.map { it.name } == listOf("System playlist", "Chill") }
    }

    @Test
    fun aTakenNameIsRefused() {
        val screen = playlists()
        create(screen, "System playlist")
        assertEquals("The same playlist already exists", lastToast())
        assertEquals(1, screen.adapter.data.size)
    }

    /** A song picked from the phone joins the playlist without a word; the same song picked again is refused with a toast. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    fun aNewSongIsImportedQuietlyAndTheSameOneRefused() {
        val screen = playlists()
        laidOut(screen.window.decorView)
        click(screen.binding.playlistRecycler.findViewHolderForAdapterPosition(0)!!.itemView)
        val songs = open(PlaylistMusicManagerActivity::class.java)
        val song = java.io.File(songs.cacheDir, "Rain.mp3").apply { writeBytes(ByteArray(64)) }
        fun import() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // not a double tap (the screen's guard)
            Thread.sleep(600) // nor for the button's own
            tap(songs.binding.btnImport)
            val picked = android.content.Intent().setData(androidx.core.content.FileProvider.getUriForFile(songs, "os.social.android.fileprovider", song))
            shadowOf(songs).receiveResult(shadowOf(songs).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, picked)
        }
        import()
        waitFor("the song listed") { songs.musicAdapter.data.map { it.name } == listOf("Rain.mp3") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, lastToast())
        import()
        waitFor("the answer") { lastToast() != null }
        assertEquals("This song is already in the list", lastToast())
    }
}
