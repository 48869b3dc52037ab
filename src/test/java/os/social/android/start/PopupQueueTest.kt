/*
 * Exercises MainActivity's popup queue through QueueEventManager and the stub server, checking
 * which popup shows, in what order, and what its buttons start. Events are either added straight
 * to the queue and shown once the main looper is idled, or sent by the server (a greet exchange,
 * an IM notice through ChatTestSupport.say) and awaited with waitFor. Dialog popups are found by
 * fragment tag, and the level card as a FemaleLevelChatUpPopup child of the window's decor view.
 * The queue and the signed-in account are cleared after each test.
 */
package os.social.android.start

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.arraySetOf
import app.queue.QueueEventBean
import app.webbridge.H5Urls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import os.social.android.StubServerTest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.calls.CallTestSupport.post
import os.social.android.account.data.WealthLevelUpgradeMessageContent
import os.social.android.browser.BrowserActivity
import os.social.android.chat.ChatTestSupport
import os.social.android.chat.activity.ChatActivity
import os.social.android.im.FemaleLevelChatUpPopup
import os.social.android.event.EventReminderSetAvatar
import os.social.android.main.activity.MainActivity
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.queue.event.QueueEventManager
import os.social.android.request.data.user.RegisterRewardMessage

/** The main screen's popup queue (job 14): queued events show one at a time on the page they name; job 17's push prompt is one; the server's first match is one. The level card the server's IM notice pops. */
@RunWith(RobolectricTestRunner::class)
class PopupQueueTest : StubServerTest() {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs in, grants fine location and builds a MainActivity through setup, opened on the given
     * tab (0 by default).
     */
    private fun mainScreen(tab: Int = 0): MainActivity {
        signIn(server)
        // Location granted: no location prompt queued before the test's popups.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", tab)).setup().get()
    }

    @After
    fun clear() {
        // Runs after every test so that leftover queued events or an account do not carry into the
        // next one.
        QueueEventManager.clearQueue()
        AccountCenter.setAccountInfo(null)
    }

    /**
     * Runs everything queued on the main looper, so posted work finishes before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the text only while that view is on screen; a hidden or missing view gives null.
     */
    private fun MainActivity.shownText(id: Int): CharSequence? =
        window.decorView.findViewById<TextView>(id)?.takeIf { it.isShown }?.text

    @Test
    fun theWelcomeGiftShowsOnTheMainScreenAndAcceptingItShowsTheNextPopup() {
        val main = mainScreen()
        // A reward of 100 queued ahead of the avatar reminder, which names MainActivity as its
        // page; only the reward shows at first.
        QueueEventManager.addEvent(QueueEventBean<RegisterRewardMessage>(RegisterRewardMessage("100"), 1))
        QueueEventManager.addEvent(QueueEventBean(11710, EventReminderSetAvatar(2), 0, arraySetOf(MainActivity::class.java.name)))
        idle()
        assertEquals("100", main.shownText(R.id.rewardTV).toString())
        main.window.decorView.findViewById<TextView>(R.id.acceptTV)!!.performClick()
        idle()
        // Accepting hides the reward, and the queue moves on to the avatar reminder.
        assertNull(main.shownText(R.id.rewardTV))
        // requireView fails the test if the tagged dialog fragment has no view.
        val avatar = main.supportFragmentManager.findFragmentByTag("ReminderSetAvatarDialog")!!.requireView()
        assertEquals("Set my avatar", avatar.findViewById<TextView>(R.id.tvConfirm)!!.text.toString())
        click(avatar.findViewById(R.id.tvConfirm)!!)
        idle()
        // Confirm opens profile editing and removes the reminder's fragment.
        assertEquals(ProfileEditActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertNull(main.supportFragmentManager.findFragmentByTag("ReminderSetAvatarDialog"))
    }

    @Test
    fun aFirstMatchShowsItsCardOnHome() {
        // A new registered user signed in with IM on, so the server's match notice can reach the
        // app.
        val me = server.state().newUser().apply { registered = true }.id.also { StubServerTest.signInAs(server, it, im = true) }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val zoe = server.state().newUser().apply { registered = true; profile["nickname"] = "Zoe" }.id
        // My greeting goes first; Zoe's reply below completes the match.
        post(server, me, "member/v1/greet", """{"userid":"$zoe"}""")
        // Zoe greets back: the server tells me of my first match (IM 11703), whose card shows on Home.
        post(server, zoe, "member/v1/greet", """{"userid":"$me"}""")
        waitFor("the first match's card") { main.shownText(R.id.nameTv)?.toString() == "Zoe" }
        tap(main.window.decorView.findViewById(R.id.replyFl)!!)
        val chat = shadowOf(app).nextStartedActivity
        // The intent is checked by resolving it through the package manager, which works whether
        // or not it names ChatActivity directly.
        assertEquals(ChatActivity::class.java.name, app.packageManager.resolveActivity(chat, 0)?.activityInfo?.name)
        // The chat's data URI carries Zoe's id as its userid parameter.
        assertEquals(zoe, chat.data?.getQueryParameter("userid"))
    }

    @Test
    fun theWealthLevelCardsConfirmOpensItsPage() {
        val main = mainScreen()
        val url = "https://h5.app.example/wealth"
        // Code 11709 with a level of 3 and the page url, allowed on MainActivity.
        QueueEventManager.addEvent(QueueEventBean(11709, WealthLevelUpgradeMessageContent("3", url), 0, arraySetOf(MainActivity::class.java.name)))
        idle()
        val card = main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog")!!.requireView()
        click(card.findViewById(R.id.confirmTv)!!)
        idle()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page.component?.className)
        assertEquals(url, page.getStringExtra("url"))
        // Confirming also removes the card's dialog fragment.
        assertNull(main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog"))
    }

    @Test
    fun theFemaleLevelCardsButtonsGoToTheHomeTabAndToTheStarLevelRights() {
        val me = server.state().newUser().apply { registered = true; profile["nickname"] = "Ana" }.id
        StubServerTest.signInAs(server, me, "Ana", im = true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Opened on tab 3 rather than Home, so cancel's jump to tab 0 is a real change.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", 3)).setup().get()
        val notifier = server.state().newUser().apply { registered = true }.id
        // The server's level-up notice (IM 11707) pops the card over the main screen.
        val card = {
            ChatTestSupport.say(server, notifier, me, """{"card_num":3,"level":"SSS"}""", 11707)
            var shown: FemaleLevelChatUpPopup? = null
            val decor = main.window.decorView as ViewGroup
            waitFor("the level card") { shown = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<FemaleLevelChatUpPopup>().lastOrNull(); shown?.findViewById<View>(R.id.tv_confirm)?.isShown == true }
            shown!!
        }
        // Each card() call sends a new 11707 notice and waits for the last level popup among the
        // decor view's children with its confirm shown, so the second call gets a fresh card.
        val first = card()
        tap(first.findViewById(R.id.tv_cancel)!!)
        // With -1 as the default, a missing extra is told apart from tab 0.
        assertEquals(0, nextStarted(MainActivity::class.java).getIntExtra("tab", -1))
        // The first card must be detached before a second notice is sent.
        waitFor("the card to close") { first.parent == null }
        tap(card().findViewById(R.id.tv_confirm)!!)
        assertEquals(H5Urls.starLevelRightsUrl, nextStarted(BrowserActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun theFemaleLevelCardsTitleNamesTheLevelReached() {
        val me = server.state().newUser().apply { registered = true; profile["nickname"] = "Bea" }.id
        StubServerTest.signInAs(server, me, "Bea", im = true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", 3)).setup().get()
        // The server's level-up notice (IM 11707) for level A pops the card over the main screen.
        ChatTestSupport.say(server, server.state().newUser().apply { registered = true }.id, me, """{"card_num":3,"level":"A"}""", 11707)
        var shown: FemaleLevelChatUpPopup? = null
        val decor = main.window.decorView as ViewGroup
        waitFor("the level card") { shown = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<FemaleLevelChatUpPopup>().lastOrNull(); shown?.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        // The title names the level field of the notice, A here.
        assertEquals("Congratulations! You reached level A", shown!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun aPopupForAnotherPageWaitsUntilThatPageIsShown() {
        val main = mainScreen()
        // The ChatActivity-only event is queued first, yet the reward behind it shows on the main
        // screen, so an event for another page does not block the ones after it.
        QueueEventManager.addEvent(QueueEventBean<Any>(11709, null, 0, arraySetOf("os.social.android.chat.activity.ChatActivity")))
        QueueEventManager.addEvent(QueueEventBean<RegisterRewardMessage>(RegisterRewardMessage("5"), 0))
        idle()
        assertEquals("5", main.shownText(R.id.rewardTV).toString())
    }

    @Test
    fun withNotificationsOffTheMessagesTabAsksToTurnThemOnThenTheQueueGoesOn() {
        // With notifications off, opening the Messages tab (tab 2) puts the notification guide up
        // first.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Settings" } })
        val main = mainScreen(tab = 2)
        idle()
        // The guide is a fragment tagged tag_guide_tips_1.
        val guide = main.supportFragmentManager.findFragmentByTag("tag_guide_tips_1")!!.requireView()
        assertEquals("Turn on notifications", guide.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        QueueEventManager.addEvent(QueueEventBean<RegisterRewardMessage>(RegisterRewardMessage("7"), 0))
        idle()
        // While the guide is up, the reward queued after it stays hidden.
        assertNull(main.shownText(R.id.rewardTV))
        click(guide.findViewById(R.id.tvConfirm)!!)
        idle()
        assertEquals(settings.dataString, shadowOf(app).nextStartedActivity.dataString)
        // Once the guide is confirmed and the settings page opened, the queue goes on and the
        // reward of 7 shows.
        assertEquals("7", main.shownText(R.id.rewardTV).toString())
    }
}
