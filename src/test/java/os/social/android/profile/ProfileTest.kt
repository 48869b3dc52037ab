/*
 * Checks the Mine tab and the profile screens against the stub server. Tests sign in and put other
 * users and relations straight into the server state. They open each screen by building an
 * activity from the intent the previous step started, since Robolectric only records the start.
 * They then wait on view text or on the server's records: following sets and greetings in the
 * relations module, and blocks in the state.
 */
package os.social.android.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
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
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.main.activity.MainActivity
import os.social.android.main.fragment.MineFragment
import os.social.android.moments.MomentsTestSupport.clickText
import os.social.android.moments.MomentsTestSupport.confirm
import os.social.android.moments.MomentsTestSupport.waitForText
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.settings.SignInSupport
import stubserver.ProfileModule

/** The Mine tab and the profile screens it and the lists open, for a user signed in by phone; following and blocking from a profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : StubServerTest() {
    /**
     * Fetched from the server state on each use and created empty on first use, so a test always
     * works on its server's one Relations object.
     */
    private val relations get() = server.state().ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }

    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun mineTabShowsMyNameAndFansAndOpensMyOwnProfile() {
        val me = SignInSupport.signIn(server)
        val bo = server.state().newUser().apply { registered = true; profile["nickname"] = "Bo" }
        // Bo follows me, so my fan count becomes 1.
        relations.following(bo.id).add(me.id)
        // visible() makes the window's views shown, so the isShown checks in the waits can pass.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tab", 3)).setup().visible().get()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().dataBindingOrNull!!
        // The user that SignInSupport signs in by default is expected to be named "Ana".
        waitFor("my name and fans") { mine.tvNickname.text.toString() == "Ana" && mine.tvFansCount.text.toString() == "1" }

        click(mine.viewInfo)
        // The recorded intent is built into the own-profile screen, so whatever extras it carries
        // reach that screen.
        val own = Robolectric.buildActivity(ProfileMineActivity::class.java, nextStarted(ProfileMineActivity::class.java)).setup().visible().get()
        assertEquals("Ana", own.binding.appBar.findViewById<TextView>(R.id.titleTV)!!.text.toString())
    }

    @Test
    fun anotherUsersProfileShowsTheirNameAndGreetingReachesThem() {
        val me = SignInSupport.signIn(server)
        val bo = server.state().newUser().apply { registered = true; profile["nickname"] = "Bo"; profile["height"] = 180 }
        // launch needs an activity to start from; a plain one is built for it, and the start is
        // read back with nextStarted.
        ProfileActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), bo.id)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, nextStarted(ProfileActivity::class.java)).setup().visible().get()
        val binding = profile.bindingOrNull!!
        waitFor("Bo's profile") { binding.appBar.findViewById<TextView>(R.id.titleTV)!!.text.toString() == "Bo" }
        // The height of 180 set on the server is expected as "Height: 180cm".
        waitForText(binding.profileExtra, "Height: 180cm")

        click(binding.btnGreet)
        // Greetings are kept as "sender>receiver" pairs of ids.
        waitFor("the greeting") { relations.greets.contains("${me.id}>${bo.id}") }
    }

    @Test
    fun anotherUsersThumbnailTurnsTheirAlbumAndTheirPhotoOpensThePreview() {
        SignInSupport.signIn(server)
        val bo = server.state().newUser().apply { registered = true; profile["nickname"] = "Bo"; profile["photos"] = ProfileTestSupport.photos(server, "sea", "hill") }
        ProfileActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), bo.id)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, nextStarted(ProfileActivity::class.java)).setup().visible().get()
        ProfileTestSupport.thumbnailTurnsTheAlbumAndItsPhotoOpensThePreview(profile, profile.bindingOrNull!!.rvThumb, profile.bindingOrNull!!.rvAlbum)
    }

    @Test
    fun myOwnIdOpensMyOwnProfileNotAStrangers() {
        val me = SignInSupport.signIn(server)
        ProfileActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), me.id)
        // With my own id, launch starts the own-profile screen and passes the id as "userid".
        assertTrue(nextStarted(ProfileMineActivity::class.java).getStringExtra("userid") == me.id)
    }

    @Test
    fun anotherUserIsFollowedAndBlockedFromTheirProfileMenu() {
        val me = SignInSupport.signIn(server)
        val bo = server.state().newUser().apply { registered = true; profile["nickname"] = "Bo" }
        ProfileActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), bo.id)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, nextStarted(ProfileActivity::class.java)).setup().visible().get()
        val menu = profile.bindingOrNull!!.appBar.findViewById<View>(R.id.endIV)!!
        // Waits for Bo's profile to load before the menu is opened.
        waitFor("Bo's profile") { profile.accountProfile != null }

        click(menu)
        clickText(profile.window.decorView, "Follow")
        // The follow shows on the server as Bo in my following set.
        waitFor("Bo followed") { relations.following(me.id).contains(bo.id) }
        Thread.sleep(500) // the menu icon takes one tap in half a second
        click(menu)
        clickText(profile.window.decorView, "Block")
        // Blocking asks for confirmation first.
        confirm(profile.window.decorView)
        waitFor("Bo blocked") { server.state().blocks(me.id).contains(bo.id) }
        waitFor("the blocked notice") { AccountTestSupport.lastToast() == "Blocked" }
        Thread.sleep(500)
        click(menu)
        // Reopened after both actions, the menu offers their reversals.
        waitForText(profile.window.decorView, "Unfollow")
        waitForText(profile.window.decorView, "Unblock")
    }
}
