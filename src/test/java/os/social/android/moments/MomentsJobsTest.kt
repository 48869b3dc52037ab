/*
 * Covers the moments detail page and the home tabs built on the same server state. The tests add
 * users and moments to the stub server, sign in through MomentsTestSupport, and either open a
 * moment's page directly by id with detail() or reach pages through the main activity. Nested
 * fragments are found with find(). Each test acts on views and then checks both the server's
 * records (comments, stars, greets, follows, moments) and what is on screen or started. Several
 * taps are spaced by half-second sleeps because the buttons accept only one tap per half second.
 */
package os.social.android.moments

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.moments.MomentsTestSupport.clickText
import os.social.android.moments.MomentsTestSupport.confirm
import os.social.android.moments.MomentsTestSupport.moments
import os.social.android.moments.MomentsTestSupport.signIn
import os.social.android.moments.MomentsTestSupport.texts
import os.social.android.moments.MomentsTestSupport.user
import os.social.android.moments.MomentsTestSupport.viewWithText
import os.social.android.moments.MomentsTestSupport.waitForText
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.notify.MomentsNotifyActivity
import os.social.android.moments.on_main.MomentsFragment
import os.social.android.moments.notify.MomentsNotifyFragment
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.chat.activity.ChatActivity
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.widget.refresh.constant.RefreshState
import stubserver.ProfileModule

/** Jobs 25, 26, 28, 29 and 30 and the rules they rest on: comments, likes, who may delete a moment. */
@RunWith(RobolectricTestRunner::class)
class MomentsJobsTest : StubServerTest() {
    /**
     * A getter, so each use reads server.state() again instead of keeping one captured reference.
     */
    private val state get() = server.state()

    /** A moment's page, opened by its id as the notifications open it. */
    private fun detail(moid: String): MomentsDetailActivity = Robolectric.buildActivity(MomentsDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MomentsDetailActivity::class.java).putExtra("moid", moid)).setup().get()

    /**
     * Depth-first over the fragment tree: the first fragment of type cls at any depth is returned,
     * or null when none is attached yet.
     */
    private fun <T : Fragment> find(fm: FragmentManager, cls: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else find(it.childFragmentManager, cls) }

    @Test
    fun nearbyUsersAreListedOnTheNearbyTab() {
        user(state, "Lena")
        // Both location permissions are granted before the main page opens, so the Nearby page
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = signIn(state, user(state, "Me", "8130000021"))
        clickText(main.window.decorView, "Nearby")
        waitFor("the nearby page") { find(main.supportFragmentManager, HomeNearbyFragment::class.java)?.view != null }
        waitForText(find(main.supportFragmentManager, HomeNearbyFragment::class.java)!!.requireView(), "Lena")
    }

    @Test
    fun aBrazilianUserSeesTheVideoFeedsOnTheRoomsTab() {
        val lena = user(state, "Lena")
        // The moment has no text, only a video whose URL points at the stub server's files path,
        // so it belongs in the video feeds rather than as text.
        moments(state).add(lena.id, "").video = JsonObject().apply { addProperty("url", "${server.url()}files/clip.mp4") }
        // The country code "BR" is set on the signed-in user's profile; the test expects this
        // account to see the video feeds on the tab below.
        val main = signIn(state, user(state, "Me", "8130000025").apply { profile["country_code"] = "BR" })
        // tabCylaRaCL is the main page's tab that holds the Videos page.
        click(main.findViewById<View>(R.id.tabCylaRaCL)!!)
        waitForText(main.window.decorView, "Videos")
        waitFor("the video feeds") { find(main.supportFragmentManager, VideoFeedsFragment::class.java)?.view != null }
        waitForText(find(main.supportFragmentManager, VideoFeedsFragment::class.java)!!.requireView(), "Lena")
        // The card's call button opens the member's profile (CallbackAction 25).
        click(find(main.supportFragmentManager, VideoFeedsFragment::class.java)!!.requireView().findViewById(R.id.ivCall)!!)
        assertEquals(lena.id, nextStarted(ProfileActivity::class.java).getStringExtra("userid"))
    }

    @Test
    fun anEmptyRefreshOfTheVideoFeedsClearsTheOldRows() {
        val lena = user(state, "Lena")
        moments(state).add(lena.id, "").video = JsonObject().apply { addProperty("url", "${server.url()}files/clip.mp4") }
        val main = signIn(state, user(state, "Me", "8130000090").apply { profile["country_code"] = "BR" })
        click(main.findViewById<View>(R.id.tabCylaRaCL)!!)
        waitFor("the video feeds") { find(main.supportFragmentManager, VideoFeedsFragment::class.java)?.view != null }
        val feeds = find(main.supportFragmentManager, VideoFeedsFragment::class.java)!!
        waitForText(feeds.requireView(), "Lena")
        // Clearing the server's list while the rows are still on screen means only a refresh that
        // replaces the old rows can make them disappear.
        moments(state).moments.clear() // the next refresh comes back empty
        feeds.refreshToTop()
        waitForText(feeds.requireView(), "Nothing here yet")
        assertFalse("Lena" in texts(feeds.requireView()))
        // A pull down the server fails (a clip whose author it no longer knows) still ends the refresh.
        moments(state).add("0", "").video = JsonObject().apply { addProperty("url", "${server.url()}files/clip.mp4") }
        val layout = feeds.dataBindingOrNull!!.refreshLayout
        // autoRefresh returns true only when it actually starts a refresh; the wait below then
        // needs the layout back in RefreshState.None even though the server call fails.
        assertTrue(layout.autoRefresh())
        waitFor("the failed refresh to end") { layout.state == RefreshState.None }
    }

    @Test
    fun aCommentIsSentAndDeletedAndABlankOneIsNotSent() {
        val mo = moments(state).add(user(state, "Lena").id, "Sunset at the pier")
        val me = user(state, "Me", "8130000022")
        signIn(state, me)
        val page = detail(mo.id)
        val root = page.window.decorView
        waitForText(root, "Sunset at the pier")

        // A blank comment (three spaces) is sent first; the assertion on mo.comments further down
        // shows it never reached the server.
        type(page.binding.editText, "   ")
        click(page.binding.sendButton)
        type(page.binding.editText, "Lovely view")
        Thread.sleep(500) // the button takes one tap in half a second
        click(page.binding.sendButton)
        waitFor("the comment") { root.findViewById<View>(R.id.ivMore)?.isShown == true }
        // Exactly one comment is stored, the written one, so the blank send added nothing.
        assertEquals(listOf("Lovely view"), mo.comments.map { it.content() })
        waitForText(root, "：" + java.time.Year.now() + "-") // the comment's time
        // The commenter's photo opens the commenter's profile, here my own (DispatchingCallback 12).
        click((root.findViewById<View>(R.id.ivMore)!!.parent as View).findViewById(R.id.ivAvatar)!!)
        assertEquals(me.id, nextStarted(ProfileMineActivity::class.java).getStringExtra("userid"))

        click(page.window.decorView.findViewById<View>(R.id.ivMore)!!)
        clickText(root, "Delete")
        confirm(root)
        // The comment must be gone from the server and from the page's texts.
        waitFor("the comment to go") { mo.comments.isEmpty() && "Lovely view" !in texts(root) }
        clickText(root, "Say hi") // greets the author (ClickAction 2)
        // Greetings are stored as "senderId>receiverId"; mo.uid is the moment's author.
        waitFor("the greeting") { state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }.greets.contains("${me.id}>${mo.uid}") }
    }

    @Test
    fun aLikeIsTakenBackOnTheSecondTap() {
        val lena = user(state, "Lena", "8130000027")
        val mo = moments(state).add(lena.id, "Morning run")
        val me = user(state, "Me", "8130000023")
        signIn(state, me)
        val page = detail(mo.id)
        waitForText(page.window.decorView, "Morning run")

        click(page.binding.starButton)
        // The star's drawable is compared by the resource it was made from: moments_ic_star_done
        // after a like, moments_ic_star after it is taken back.
        waitFor("the like") { shadowOf(page.binding.starButton.drawable).createdFromResId == R.drawable.moments_ic_star_done }
        // The server's star set holds exactly the liker's id after the first tap and is empty
        // after the second.
        assertEquals(setOf(me.id), mo.stars)
        Thread.sleep(500)
        click(page.binding.starButton)
        waitFor("the like taken back") { shadowOf(page.binding.starButton.drawable).createdFromResId == R.drawable.moments_ic_star }
        assertTrue(mo.stars.isEmpty())

        // Lena sees the like among her notifications, from the moments tab's bell.
        val main = signIn(state, lena)
        click(main.findViewById<View>(R.id.tabMomentCL)!!)
        waitFor("the bell's unread mark") { find(main.supportFragmentManager, MomentsFragment::class.java)?.dataBindingOrNull?.titleView?.isShown == true }
        click(main.findViewById<View>(R.id.ivNotifyEntry)!!)
        val notices = open(MomentsNotifyActivity::class.java)
        waitFor("the likes page") { find(notices.supportFragmentManager, MomentsNotifyFragment::class.java)?.view != null }
        val likes = find(notices.supportFragmentManager, MomentsNotifyFragment::class.java)!!.requireView()
        waitForText(likes, "Me")
        // The liker's photo opens the liker's profile (CallbackAction 24).
        tap(likes.findViewById(R.id.ivAvatar)!!)
        assertEquals(me.id, nextStarted(ProfileActivity::class.java).getStringExtra("userid"))
    }

    @Test
    fun theAuthorIsFollowedFromTheMomentsMenuWhichThenOffersUnfollow() {
        val lena = user(state, "Lena")
        val mo = moments(state).add(lena.id, "Kites on the beach")
        val me = user(state, "Me", "8130000028")
        signIn(state, me)
        val page = detail(mo.id)
        val root = page.window.decorView
        // endIV in the app bar is the moment's menu button; the same view is tapped again after
        // following.
        val menu = page.binding.appBar.findViewById<View>(R.id.endIV)!!
        waitForText(root, "Kites on the beach")
        tap(menu)
        clickText(root, "Follow")
        waitFor("the notice") { lastToast() == "Followed" }
        // The server's relations now list the author among the ones the signed-in user follows.
        assertTrue(state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }.following(me.id).contains(lena.id))
        Thread.sleep(500) // the menu takes one tap in half a second
        tap(menu)
        waitForText(root, "Unfollow")
        // The menu now offers "Unfollow"; the exact text "Follow" must no longer appear anywhere
        // on the page.
        assertFalse("Follow" in texts(root))
    }

    @Test
    fun aUsersMomentsAreListedFromTheMoreLinkOnTheirProfileAndTheyCanBeFollowedThere() {
        val lena = user(state, "Lena")
        moments(state).add(lena.id, "Picnic in the park").imgs = JsonArray().apply { add(JsonObject().apply { addProperty("url", "${server.url()}files/park.png") }) }
        val me = user(state, "Me", "8130000026")
        signIn(state, me)
        // A bare, set-up Activity serves only as the context that launches the author's profile by
        // id.
        ProfileActivity.launch(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), lena.id)
        clickText(open(ProfileActivity::class.java).window.decorView, "More")
        val list = open(MomentsListActivity::class.java)
        waitForText(list.window.decorView, "Picnic in the park")
        // Before any greeting, the button's only text is "Say hi".
        assertEquals(listOf("Say hi"), texts(list.binding!!.greetChatView)) // not greeted yet
        // The first tap greets her and stays here (CallbackDispatcher 12); once greeted, a tap opens the chat.
        click(list.binding!!.greetChatView)
        // The wait is on the list page's own copy of the profile, so the page has taken in the
        // greeting, not only the server.
        waitFor("the greeting") { list.accountProfile.profile.greeted }
        assertTrue(state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }.greets.contains("${me.id}>${lena.id}"))
        // Nothing was started by the first tap: the page stays on the list.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        Thread.sleep(500) // the button takes one tap in half a second
        click(list.binding!!.greetChatView)
        assertEquals(lena.id, nextStarted(ChatActivity::class.java).getStringExtra("userid"))

        // iconTextView is the follow button; its text turning to "Unfollow" and the server's
        // follow list are both checked.
        click(list.binding!!.iconTextView)
        waitForText(list.binding!!.iconTextView, "Unfollow")
        assertTrue(state.ext(ProfileModule.Relations::class.java) { ProfileModule.Relations() }.following(me.id).contains(lena.id))
    }

    @Test
    fun onlyTheAuthorIsOfferedToDeleteAMoment() {
        val me = user(state, "Me", "8130000024")
        val lena = user(state, "Lena")
        val theirs = moments(state).add(lena.id, "Lena's garden")
        val mine = moments(state).add(me.id, "My garden")
        signIn(state, me)

        val other = detail(theirs.id)
        waitForText(other.window.decorView, "Lena's garden")
        // The author's name and photo open her profile (CallbackDispatcher 8, DispatchingCallback 13).
        clickText(other.window.decorView, "Lena")
        // Each nextStarted takes one started activity, so the name tap and the avatar tap are
        // checked one after the other.
        assertEquals(lena.id, nextStarted(ProfileActivity::class.java).getStringExtra("userid"))
        // The moment text's parent is the author header, which holds the author's avatar.
        click((viewWithText(other.window.decorView, "Lena's garden")!!.parent as View).findViewById(R.id.ivAvatar)!!)
        assertEquals(lena.id, nextStarted(ProfileActivity::class.java).getStringExtra("userid"))
        click(other.binding.appBar.findViewById<View>(R.id.endIV)!!)
        waitForText(other.window.decorView, "Report")
        // Another user's moment offers "Report" and never "Delete".
        assertFalse("Delete" in texts(other.window.decorView))

        val own = detail(mine.id)
        waitForText(own.window.decorView, "My garden")
        click(own.binding.appBar.findViewById<View>(R.id.endIV)!!)
        clickText(own.window.decorView, "Delete")
        confirm(own.window.decorView)
        // The own moment is removed from the server, while the other user's moment stays.
        waitFor("my moment to be deleted") { mine !in moments(state).moments }
        assertTrue(theirs in moments(state).moments)
    }
}
