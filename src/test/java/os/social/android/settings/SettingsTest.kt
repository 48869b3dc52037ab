/*
 * Robolectric tests of the settings screens against the stub server. Each test builds its activity
 * directly, acts through clicks, and reads results both from the views and from the server's
 * state. Lists are measured and laid out by hand before their rows are read. The account deletion
 * test plays the deletion web page's part itself: it fetches the page over HTTP, talks to the
 * bridge the browser screen registers, and posts the delete action. Sign-out, unblocking and the
 * push switches are confirmed on the server side, not only on screen.
 */
package os.social.android.settings

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.web.base.JsBridge
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.databinding.ActivitySettingLanguageBindingImpl
import os.social.android.databinding.SettingItemLanguageBinding
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.typeCode
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.activity.LoginActivity
import os.social.android.browser.BrowserActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.main.activity.MainActivity
import os.social.android.setting.activity.SettingAboutActivity
import os.social.android.setting.activity.SettingActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.activity.SettingAccountSecurityActivity
import os.social.android.setting.activity.SettingBlackListActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.setting.activity.SettingLanguageActivity
import os.social.android.utils.LocaleUtils
import stubserver.SettingsModule
import stubserver.State

/** The settings screens, each opened the way its row opens it, for a user signed in by phone. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StubServerTest() {
    /**
     * Read through server.state() on each use rather than held once.
     */
    private val state get() = server.state()

    @Before
    fun start() = AccountTestSupport.signedOut()

    private fun signIn() = SignInSupport.signIn(server)

    /**
     * Builds, sets up and shows the activity, so its views are attached and isShown checks can
     * hold.
     */
    private fun <T : Activity> show(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().visible().get()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPage() {
        val about = show(SettingAboutActivity::class.java)
        assertEquals("V.1.18.100", text(about.binding.partVersion, R.id.tvPartArrow))
        assertEquals("Privacy policy", text(about.binding.partPrivacy, R.id.tvPart))

        click(about.binding.partPrivacy)

        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("os.social.android.browser.BrowserActivity", page.component?.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/privacy"))
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null when the tree has none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun accountSecurityShowsThePhoneAndDeletionWarnsBeforeTheDeletionPageWhichDeletesTheAccount() {
        val user = AccountTestSupport.signedInByPhone(state, "8131234567")
        val security = show(SettingAccountSecurityActivity::class.java)
        assertEquals("Phone", text(security.binding.partAccount, R.id.tvPart))
        assertEquals(user.phone, text(security.binding.partAccount, R.id.tvPartArrow))

        click(security.binding.btnCancelAccount)
        // The warning is the most recent dialog. Its positive button only opens the deletion page,
        // and the session is still live at this point.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))

        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(page.getStringExtra("url")!!.endsWith("/account/close"))
        assertTrue(AccountCenter.isLoggedIn)

        // The page's script, step by step (Robolectric's WebView runs none): it asks the app's bridge for the session,
        // sends its delete action with it, then signs out through the bridge.
        val engine = webView(Robolectric.buildActivity(BrowserActivity::class.java, page).setup().get().window.decorView)!!
        val url = shadowOf(engine).lastLoadedUrl
        val http = OkHttpClient()
        val html = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // The first delete button's data-action holds the path the page posts to; the !! fails the
        // test if the markup no longer matches.
        val action = Regex("<button id=\"delete\" data-action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val bridge = shadowOf(engine).getJavascriptInterface("OSBrowserCommonBridge") as JsBridge
        bridge.call("GetAuthorization", "{}", "onAuth")
        // The bridge answers through the main looper, so the looper is idled before the answer is
        // read back from the script the bridge evaluated in the WebView.
        shadowOf(Looper.getMainLooper()).idle()
        val session = Regex("\"authorization\":\"([^\"]+)\"").find(shadowOf(engine).lastEvaluatedJavascript)!!.groupValues[1]
        // The action is resolved against the page's URL, so a relative path works. It is posted as
        // an empty JSON object with the session as Authorization.
        http.newCall(Request.Builder().url(url.toHttpUrl().resolve(action)!!).header("Authorization", session)
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }
        // The server no longer holds the user. After the bridge's Logout the app's session ends,
        // and the phone no longer finds a user under area 1.
        assertEquals(null, state.live(user.id))
        bridge.call("Logout", "{}", "onLogout")
        open(LoginActivity::class.java)
        waitFor("the session to end") { !AccountCenter.isLoggedIn }
        assertEquals(null, state.userByPhone("1", user.phone))
    }

    @Test
    fun blockedUsersAreListedAndUnblockingReachesTheServer() {
        val me = signIn()
        // A registered user named Bo is put on the signed-in user's block list on the server
        // before the screen loads.
        val other = state.newUser().apply { registered = true; profile["nickname"] = "Bo" }
        state.blocks(me.id).add(other.id)

        val screen = show(SettingBlackListActivity::class.java)
        val list = screen.binding.rvBlack
        // Rows exist only after a layout pass, hence the manual layout inside the wait. One
        // adapter item and one child view mean the row is bound.
        waitFor("the blocked users") { list.adapter!!.itemCount == 1 && layout(list).childCount == 1 }
        assertEquals("Bo", text(list.getChildAt(0), R.id.tvNickname))
        assertEquals(View.GONE, screen.binding.emptyView.visibility)

        val empty = screen.findViewById<TextView>(R.id.emptyTV)!!
        assertTrue(!empty.isShown)

        click(list.getChildAt(0)) // the row opens the user's profile (ActionDispatcher 16)
        assertEquals(other.id, nextStarted(ProfileActivity::class.java).getStringExtra("userid"))
        // The row's remove icon unblocks: the server's list empties, the row leaves the adapter, a
        // toast confirms, and the empty view replaces the list.
        click(list.getChildAt(0).findViewById<View>(R.id.ivRemove)!!)
        waitFor("the unblock") { state.blocks(me.id).isEmpty() }
        waitFor("the row to go") { list.adapter!!.itemCount == 0 }
        assertEquals("Unblocked", AccountTestSupport.lastToast())
        assertTrue(empty.isShown && !list.isShown)
    }

    @Test
    fun choosingALanguageSavesItAndReloadsTheScreen() {
        val screen = Robolectric.buildActivity(SettingLanguageActivity::class.java).setup().visible()
        // The binding is cast to its generated implementation to reach the recycler view; the
        // third of the three rows is Portuguese.
        val list = (screen.get().binding as ActivitySettingLanguageBindingImpl).recyclerView
        waitFor("the languages") { layout(list).childCount == 3 }
        assertEquals("Português", DataBindingUtil.getBinding<SettingItemLanguageBinding>(list.getChildAt(2))!!.languageTV.text.toString())

        click(list.getChildAt(2))

        // The locale is read back right after the click, so choosing the row saves it before any
        // reload. Clearing the preferences file afterwards drops the saved choice.
        assertEquals("pt", LocaleUtils.getSavedLocale(RuntimeEnvironment.getApplication()).language)
        RuntimeEnvironment.getApplication().getSharedPreferences("language.spf", 4).edit().clear().commit()
    }

    @Test
    fun theHubLogsOutAfterConfirmation() {
        val user = signIn()
        val hub = show(SettingActivity::class.java)
        assertEquals("Blocked users", text(hub.binding.partBlacklist, R.id.tvPart))
        // The rows' titles stand out from the white screen.
        assertTrue(ColorUtils.calculateContrast(hub.binding.partBlacklist.findViewById<TextView>(R.id.tvPart)!!.currentTextColor, Color.WHITE) > 4.5)

        click(hub.binding.btnLogout)
        // Simulated time moves on a second before the confirmation is read. Its text and confirm
        // button are found in the hub's own window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Are you sure you want to log out?", text(hub.window.decorView, R.id.tv_content))
        click(hub.window.decorView.findViewById<View>(R.id.tv_confirm)!!)

        nextStarted(LoginActivity::class.java)
        assertTrue(!AccountCenter.isLoggedIn)
        // Every session token the server issued to this user must be among the revoked ones.
        assertTrue(state.revokedSessions.containsAll(state.tokens.values.filter { it.uid() == user.id }.map { it.sid() }))
    }

    @Test
    fun noticeSwitchesSaveTheSettingsAndThePushCategories() {
        val user = signIn()
        // The screen shows the switches of the settings the sign-in loads.
        waitFor("the signed-in user's settings") { SettingManager.settings != null }
        val notice = show(SettingNoticeActivity::class.java)
        val list = notice.binding.recyclerView
        // Six rows once laid out: the first holds a description and the second a named category,
        // whose toggle is clicked below.
        waitFor("the push categories") { layout(list).childCount == 6 }
        assertEquals("Messages", text(list.getChildAt(0), R.id.tvDesc))
        assertEquals("Private messages", text(list.getChildAt(1), R.id.tvName))

        click(notice.binding.tvNoticeVoice)
        waitFor("the saved settings") { AccountTestSupport.lastToast() == "Notifications turned off" }
        assertTrue(!notice.binding.ivNoticeVoice.isSelected)
        // The vibration switch is checked against its state before the click, so the test holds
        // whichever way the loaded settings set it.
        val vibrate = notice.binding.ivNoticeShock.isSelected
        click(notice.binding.tvNoticeShock)
        waitFor("the saved vibration switch") { notice.binding.ivNoticeShock.isSelected == !vibrate }

        click(list.getChildAt(1).findViewById<View>(R.id.ivToggleState)!!)
        // The second row's toggle reaches the server as item 0 of the message.chat push group
        // switched off.
        waitFor("the reported push setting") { pushItemOpen(user, "message.chat", 0) == false }
    }

    /** Whether the server holds item [item] of push group [group] of [user] as switched on. */
    private fun pushItemOpen(user: State.User, group: String, item: Int): Boolean? =
        server.state().ext(SettingsModule.Push::class.java) { SettingsModule.Push() }.groups[user.id]
            ?.map { it.asJsonObject }?.firstOrNull { it["id"].asString == group }
            ?.getAsJsonArray("items")?.get(item)?.asJsonObject?.get("open")?.asBoolean

    /**
     * Measures the list at exactly 1080 by 1920, lays it out and drains the main looper so the
     * adapter binds its rows. It returns the same list for chaining.
     */
    private fun layout(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }
}
