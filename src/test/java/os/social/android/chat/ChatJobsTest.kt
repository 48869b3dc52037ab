/*
 * Drives the app's chat screens under Robolectric against a stub server. Most tests create peers
 * in the server's state and have them send messages through `ChatTestSupport.say`. They then open
 * a screen, poll its views with `waitFor` until the expected text shows, and finally check the
 * server's state, the started intents or the phone's IM store. The signed-in user's id is kept in
 * the companion object, so only the first test to run signs in; later ones reuse that session.
 * Reads and writes of the shared server state are mostly done under its lock, because the server
 * changes it from its own threads while the test polls.
 */
package os.social.android.chat

import android.Manifest
import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ActivityLifecycleBridge
import app.web.base.JsBridge
import app.webbridge.H5Urls
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import com.google.gson.JsonParser
import java.io.File
import os.android.audio.record.AudioRecordHelper
import os.android.audio.record.AudioRecordService
import os.social.android.base.realTimeMicrophone
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.launchTo
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.browser.BrowserActivity
import os.social.android.browser.BrowserFragment
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.say
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.chat.fragment.ChatBottomDialogFragment
import os.social.android.chat.fragment.ChatSweetRuleDialog
import os.social.android.databinding.FragmentChatGiftBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.giftknapsack.view.ChatGiftDialog
import os.social.android.main.activity.MainActivity
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.HalfSessionSheetFragment
import os.social.android.message.fragment.SessionDialogHelper
import os.social.android.settings.SignInSupport
import os.social.android.vip.VisitorListActivity
import kotlinx.coroutines.runBlocking
import os.android.im.IMClient
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.family.FamilyTestSupport
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyDetailActivity
import stubserver.RoomModule
import stubserver.WalletModule
import com.airbnb.lottie.LottieAnimationView

/** The Messages tab, the 1:1 chat with its sweetness and gifts, its first-reply reward and tip links, its settings (jobs 33, 35, 36, 40, 98), who visited me (job 38), a page's session list (job 104) and task notices (job 12), one signed-in user connected to IM. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatJobsTest : StubServerTest() {
    companion object {
        /**
         * Kept across the tests of this class: empty until the first `signIn` creates the user,
         * then the id every later test sends to and reads as.
         */
        private var me = ""
    }

    /**
     * A getter, so each use asks the server for its state afresh rather than holding one snapshot.
     */
    private val state get() = server.state()
    /**
     * Registers a new user on the server with the given nickname and returns only its id, which
     * the tests pass to `say` and to the chat starters.
     */
    private fun peer(name: String) = state.newUser().apply { registered = true; profile["nickname"] = name }.id

    @Before
    fun signIn() {
        // Marks the network online before anything else, since each test starts with a fresh
        // Robolectric network and the app checks connectivity before it talks to the server or IM.
        ChatTestSupport.online()
        if (me.isNotEmpty()) return imConnected() // the app's start connects IM for the kept session
        me = ChatTestSupport.signIn(server, "Di", im = true)
    }

    /** The chat with [peer] as the profile and the session list open it. */
    private fun chatWith(peer: String): ChatActivity {
        // A plain `AppCompatActivity` set up through Robolectric gives the starter a host context;
        // the started chat is then fetched with `open`.
        ChatActivity.Starter.start(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), peer)
        return open(ChatActivity::class.java)
    }

    @Test
    fun messagesTabListsAPeersMessageAndOpensTheChat() {
        val lena = peer("Lena")
        say(server, lena, me, "hello Di")
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        // The row appears only after the session list has loaded from IM, so the test polls
        // instead of asserting at once.
        waitFor("Lena's row") { withText(main.window.decorView, "Lena") != null }
        assertTrue(withText(main.window.decorView, "hello Di") != null)
        click(rowOf(withText(main.window.decorView, "Lena")!!))
        // The row click must start the chat with the peer's id in the `userid` extra.
        assertEquals(lena, nextStarted(ChatActivity::class.java).getStringExtra("userid"))
    }

    @Test
    fun halfSheetListsTheChatsAndOpensOneAsASheet() {
        val kim = peer("Kim")
        say(server, kim, me, "hey from Kim")
        val main = launchTo(MainActivity::class.java)
        // Shows the session list as a bottom sheet filling 0.8 of the height, titled "Messages";
        // its rows live in the dialog's window, not the activity's.
        val sheet = SessionDialogHelper.showSheetDialog(main, BaseBottomSheetConfig(0.8f, "Messages")) as HalfSessionSheetFragment
        // Looked up on each poll, because the dialog's window exists only once the sheet has been
        // shown.
        val shown = { sheet.requireDialog().window!!.decorView }
        waitFor("Kim's row in the sheet") { withText(shown(), "Kim") != null }
        assertTrue("the sheet's title", withText(shown(), "Messages") != null)
        click(rowOf(withText(shown(), "Kim")!!))
        waitFor("the chat as a sheet") {
            // The opened chat is a `ChatBottomDialogFragment` in the main screen's fragment
            // manager; the poll passes once its dialog shows the peer's message.
            main.supportFragmentManager.fragments.filterIsInstance<ChatBottomDialogFragment>().firstOrNull()
                ?.dialog?.window?.decorView?.let { withText(it, "hey from Kim") } != null
        }
    }

    @Test
    fun chatShowsTheConversationAndSendsAReply() {
        val ana = peer("Ana")
        say(server, ana, me, "are you there?")
        val chat = chatWith(ana).binding.chatView.binding
        waitFor("the title and the message") { chat.titleBar.binding.titleTV.text == "Ana" && withText(chat.root, "are you there?") != null }
        // The send icon stays disabled while the input is empty.
        assertFalse("nothing to send yet", chat.sendIcon.isEnabled)
        type(chat.inputEditText, "yes, here")
        assertTrue("something to send", chat.sendIcon.isEnabled)
        click(chat.sendIcon)
        // The reply counts as sent only once the server's record of the chat holds a message from
        // me containing the typed text.
        waitFor("the reply on the server") { synchronized(state) { state.chat(me, ana).messages.any { it.from == me && it.content.contains("yes, here") } } }
        waitFor("the reply in the list") { withText(chat.root, "yes, here") != null }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the reward's animation is loaded and played
    fun myFirstReplyInANewChatPlaysItsReward() {
        val eve = peer("Eve")
        say(server, eve, me, "anyone here?")
        val chat = chatWith(eve).binding.chatView.binding
        waitFor("the message") { withText(chat.root, "anyone here?") != null }
        // Reads my wallet's points under the state lock, creating the wallet module's data on
        // first use.
        val points = { synchronized(state) { state.ext(WalletModule.Data::class.java) { WalletModule.Data() }.wallet(me).points } }
        val before = points()
        type(chat.inputEditText, "me!")
        tap(chat.sendIcon)
        // The server rewards the first reply (IM 11704): the diamond with what it earned plays once over the input.
        waitFor("the reward played") { chat.replyFirstViewStub.isInflated && chat.root.findViewById<LottieAnimationView>(R.id.diamondLottieView)?.let { it.composition != null && it.progress == 1f } == true }
        // The first reply must add exactly 10 points to my wallet.
        assertEquals(before + 10, points())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tip's text is laid out, so the finger lands on the link's words
    fun aLinkInASystemTipOpensItsPage() {
        val ola = peer("Ola")
        // Builds one tip label as JSON: its text, colour, underline and the page URL it opens.
        val link = { text: String, page: String -> """{"text":"$text","color":"#FF7B3FE4","underline":true,"url":"https://h5.app.example/en/chat/$page"}""" }
        // A long tip, wrapped inside its bubble; a tag without its label is dropped.
        val tip = """{"rich":{"tpl":"Be kind to each other. Read the {{rules}} or see {{help}} to learn more, and keep your account details to yourself.{{nowhere}}","data":{"{{rules}}":${link("Chat rules", "rules")},"{{help}}":${link("Safety tips", "safety")}}}}"""
        say(server, ola, me, tip, OSIMMessage.CONTENT_TYPE_SYSTEM_TIPS)
        val chat = chatWith(ola).binding.chatView.binding
        // The expected text: each tag replaced by its label's text, with the unmatched
        // `{{nowhere}}` left out.
        val shown = "Be kind to each other. Read the Chat rules or see Safety tips to learn more, and keep your account details to yourself."
        waitFor("the tip") { withText(chat.root, shown) != null }
        val text = withText(chat.root, shown) as TextView
        // A finger on each link's words, where the tip wrapped them.
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        for ((words, page) in listOf("Chat rules" to "rules", "Safety tips" to "safety")) {
            // Four characters into the words, so the finger lands inside the link rather than on
            // its first letter's edge.
            val i = text.text.indexOf(words) + 4
            val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(i)
            // Four pixels above the baseline of the line holding that character, so the point
            // falls within the glyphs even after the tip wraps.
            val y = at[1] + text.totalPaddingTop + text.layout.getLineBaseline(text.layout.getLineForOffset(i)) - 4f
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // Down and up share one timestamp, a tap, and go through the root view so the
                // touch reaches the text as a real one would.
                MotionEvent.obtain(t, t, action, x, y, 0).also { text.rootView.dispatchTouchEvent(it); it.recycle() }
            // Each tap must start a browser whose URL ends with that link's page.
            assertTrue(nextStarted(BrowserActivity::class.java).getStringExtra("url")!!.endsWith("/en/chat/$page"))
        }
    }

    @Test
    fun aMessageInAnotherLanguageOffersItsTranslation() {
        val amir = peer("Amir")
        say(server, amir, me, "مرحبا كيف حالك")
        val chat = chatWith(amir).binding.chatView.binding
        waitFor("the message") { withText(chat.root, "مرحبا كيف حالك") != null }
        // No language is stored with it: its text's language is detected, stored and, not being the app's, offered to translate.
        val row = rowOf(withText(chat.root, "مرحبا كيف حالك")!!)
        // The icon shows only after the detection described above, so the test waits for it before
        // clicking.
        waitFor("the translate icon") { row.findViewById<View>(R.id.autoTranslateIV)?.visibility == View.VISIBLE }
        click(row.findViewById(R.id.autoTranslateIV)!!)
        // The translation is matched by its whole expected text under the original row.
        waitFor("the translation under it") { withText(row, "[en] مرحبا كيف حالك") != null }
    }

    @Test
    fun myOwnMessageIsTranslatedFromItsMenu() {
        val ivo = peer("Ivo")
        say(server, ivo, me, "hi")
        val screen = chatWith(ivo)
        val chat = screen.binding.chatView.binding
        waitFor("the chat") { withText(chat.root, "hi") != null }
        type(chat.inputEditText, "good night")
        click(chat.sendIcon)
        waitFor("my message") { withText(chat.root, "good night") != null }
        // A long press on the row, not on the text, opens the message menu.
        rowOf(withText(chat.root, "good night")!!).performLongClick()
        waitFor("the message menu") { withText(screen.window.decorView, "Translate") != null }
        // The menu is looked up in the screen's window because it shows outside the chat list.
        click(rowOf(withText(screen.window.decorView, "Translate")!!))
        waitFor("the translation under it") { withText(chat.root, "[en] good night") != null }
    }

    @Test
    fun aLongPressedMessageIsCopiedFromItsMenu() {
        val noa = peer("Noa")
        say(server, noa, me, "copy me please")
        val screen = chatWith(noa)
        val chat = screen.binding.chatView.binding
        waitFor("the message") { withText(chat.root, "copy me please") != null }
        rowOf(withText(chat.root, "copy me please")!!).performLongClick()
        waitFor("the message menu") { withText(screen.window.decorView, "Copy") != null }
        click(rowOf(withText(screen.window.decorView, "Copy")!!))
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must hold the message's text unchanged.
        assertEquals("copy me please", clipboard!!.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun blanksAreNotSentAndAMessageToSomeoneWhoBlockedMeIsMarkedFailed() {
        val rex = peer("Rex")
        say(server, rex, me, "bye")
        // Rex blocks me on the server, so my later message to him is refused there.
        synchronized(state) { state.blocks(rex).add(me) }
        val chat = chatWith(rex).binding.chatView.binding
        waitFor("the chat") { withText(chat.root, "bye") != null }
        // Input of spaces only keeps the send icon disabled, as the empty input did.
        type(chat.inputEditText, "   ")
        assertFalse("blanks are nothing to send", chat.sendIcon.isEnabled)
        type(chat.inputEditText, "still there?")
        click(chat.sendIcon)
        // The failed mark is looked up beside the text, in the same parent, so it belongs to this
        // message.
        waitFor("the failed mark") { withText(chat.root, "still there?")?.let { (it.parent as View).findViewById<View>(R.id.sendFailedIV)?.isShown } == true }
    }

    /** A peer named [name] who said [text], and the settings of the chat with them, opened from its title bar. */
    private fun chatSettingsWith(name: String, text: String): Triple<String, ChatSettingActivity, ChatActivity> {
        val peer = peer(name)
        say(server, peer, me, text)
        val screen = chatWith(peer)
        val chat = screen.binding.chatView.binding
        waitFor("the title") { chat.titleBar.binding.titleTV.text == name }
        click(chat.titleBar.binding.rightIconIv)
        // The chat screen is returned too, so a test can hand the settings' result back to it.
        return Triple(peer, open(ChatSettingActivity::class.java), screen)
    }

    @Test
    fun chatSettingsPinTheChat() {
        val (ana, settings) = chatSettingsWith("Mia", "hi")
        waitFor("the peer's name") { withText(settings.window.decorView, "Mia") != null }
        click(settings.binding.toppingIV)
        // The server keys its per-user session options by this session id.
        val sessionId = state.chat(me, ana).sessionId
        // The pin is saved as `top` among my options for that session.
        waitFor("the chat pinned on the server") { state.sessionOptions(me, sessionId)["top"] == true }
    }

    @Test
    fun chatSettingsClearTheHistory() {
        val (noa, settings, screen) = chatSettingsWith("Noa", "old news")
        click(settings.binding.clearHistoryCL)
        // Clearing asks first; the test waits for the confirm button to be shown before clicking
        // it.
        waitFor("the question") { settings.window.decorView.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        click(settings.window.decorView.findViewById(R.id.tv_confirm)!!)
        assertEquals(settings.getString(R.string.im_all_clear), lastToast())
        // The settings screen must finish with this result code, which the chat receives below.
        assertEquals(80000000, shadowOf(settings).resultCode)
        // Reads the local IM session synchronously; the history counts as cleared once it has no
        // last message.
        waitFor("the history gone from the phone") { runBlocking { IMClient.getSession(state.chat(me, noa).sessionId) }?.lastMessage == null }
        // Back in the chat: it is empty.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        val chat = screen.binding.chatView
        // After the result the chat must show neither the old text nor any message item; other
        // adapter items may remain.
        waitFor("the chat emptied") { withText(chat.binding.root, "old news") == null && chat.adapter!!.data.none { it.payload is OSIMMessage } }
    }

    @Test
    fun theChatListsStoredMessagesOldestFirstAndANewOneLast() {
        val eva = peer("Eva")
        listOf("one", "two", "three").forEach { say(server, eva, me, it) }
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        waitFor("Eva's last message") { withText(main.window.decorView, "three") != null }
        click(rowOf(withText(main.window.decorView, "Eva")!!))
        // Opened from the row, so the chat loads what IM stored rather than only what arrives
        // while it is open.
        val chat = open(ChatActivity::class.java).binding.chatView
        waitFor("the stored messages") { withText(chat.binding.root, "three") != null }
        // Sent while the chat is open, so it must arrive live and be appended.
        say(server, eva, me, "four")
        // Pulls each message's text out of its JSON content by cutting strings:
        // `{"content":"one"}` gives `one`; items that are not messages are skipped.
        val texts = { chat.adapter!!.data.mapNotNull { (it.payload as? OSIMMessage)?.content?.substringAfter("\"content\":\"")?.substringBefore('"') } }
        // Waits for all four before comparing the order, so a late fourth message does not fail
        // the equality.
        waitFor("the new message") { texts().size == 4 }
        assertEquals(listOf("one", "two", "three", "four"), texts())
    }

    @Test
    fun theUnreadBannerLeadsUpToTheFirstUnreadMessage() {
        val eli = peer("Eli")
        (1..30).forEach { say(server, eli, me, "note $it") }
        // Waits until all 30 notes are stored and counted unread on the phone, so the chat opens
        // with every one of them unread.
        waitFor("the notes on the phone") { runBlocking { IMClient.getSession(state.chat(me, eli).sessionId) }?.unread == 30L }
        val chat = chatWith(eli).binding.chatView
        val top = chat.binding.topUnreadBinding.root
        // The newest note shows at the bottom and the banner above, since the unread notes reach
        // past the screen.
        waitFor("the newest note and the unread banner") { withText(chat.binding.root, "note 30") != null && top.isShown }
        // The adapter position of the first unread note, read before the click scrolls the list.
        val first = chat.messageScrollManager!!.unreadState.firstPosition
        click(top)
        val list = chat.binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // Passes once the list has scrolled at least up to that position and the first note is
        // shown.
        waitFor("the first unread note in view") { list.findFirstVisibleItemPosition() <= first && withText(chat.binding.root, "note 1") != null }
        // The banner hides once the list has been brought to the first unread note.
        assertFalse(top.isShown)
    }

    @Test
    fun aChatOpenedFromItsRowShowsTheUnreadBanner() {
        val ora = peer("Ora")
        (1..25).forEach { say(server, ora, me, "line $it") }
        // As in the test above, all 25 lines must be unread on the phone before the chat opens.
        waitFor("the lines on the phone") { runBlocking { IMClient.getSession(state.chat(me, ora).sessionId) }?.unread == 25L }
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        waitFor("Ora's row") { withText(main.window.decorView, "line 25") != null }
        click(rowOf(withText(main.window.decorView, "Ora")!!))
        val chat = open(ChatActivity::class.java).binding.chatView
        val top = chat.binding.topUnreadBinding.root
        waitFor("the newest line and the unread banner") { withText(chat.binding.root, "line 25") != null && top.isShown }
        click(top)
        // The banner's click must scroll back to the first of the 25 lines.
        waitFor("the first unread line in view") { withText(chat.binding.root, "line 1") != null }
    }

    @Test
    fun theMessagesTabRowShowsTheChatsSweetness() {
        val jade = peer("Jade")
        say(server, jade, me, "hi")
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        // The sweetness text in Jade's row, or null while the row is not yet shown.
        val sweetness = { withText(main.window.decorView, "Jade")?.let { rowOf(it).findViewById<TextView>(R.id.intimacyTV)?.text?.toString() } }
        // One message gives 0.5; the next check expects 3 after six messages, 0.5 for each.
        waitFor("Jade's row with the sweetness of one message") { sweetness() == "0.5" }
        repeat(5) { say(server, jade, me, "more $it") }
        waitFor("the row with the risen sweetness") { sweetness() == "3" }
    }

    @Test
    fun sweetnessRisesInAnOpenChat() {
        val joy = peer("Joy")
        say(server, joy, me, "hi")
        val chat = chatWith(joy).binding.chatView.binding
        val title = chat.titleBar.binding
        // The title shows the sweetness as it was when the chat opened: one message, 0.5.
        waitFor("the sweetness when the chat opened") { title.sweetTv.text == "0.5" }
        repeat(8) { say(server, joy, me, "more $it") }
        // Nine messages in all at 0.5 each make 4.5, reached while the chat stays open.
        waitFor("the risen sweetness") { title.sweetTv.text == "4.5" }
        click(title.sweetBg)
        waitFor("the rules dialog with it") {
            // The rules dialog, found by its tag, must show the same sweetness as the title.
            chat.root.context.let { it as AppCompatActivity }.supportFragmentManager.findFragmentByTag(ChatSweetRuleDialog.TAG)
                ?.view?.findViewById<TextView>(R.id.sweetTv)?.text == "4.5"
        }
    }

    @Test
    fun aGiftInTheChatShowsOnBothSides() {
        val gus = peer("Gus")
        say(server, gus, me, "hi")
        val wallet = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }
        // Gives me 300 coins, which the gift panel must show as its balance.
        wallet.wallet(me).coins = 300
        val screen = chatWith(gus)
        val chat = screen.binding.chatView.binding
        waitFor("the chat") { withText(chat.root, "hi") != null }
        click(chat.giftKnapsackIcon)
        // Set inside the polling lambda so the panel found there can be used after it.
        var panel: FragmentChatGiftBinding? = null
        waitFor("the gift panel") {
            panel = (screen.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as? ChatGiftDialog)
                ?.childFragmentManager?.fragments?.filterIsInstance<ChatGiftFragment>()?.singleOrNull()?.dataBindingOrNull
            // The panel counts as ready only when it shows the 300-coin balance.
            panel?.balanceTv?.text?.toString() == "300"
        }
        // Picks the "Hot" tab, then the "Heart" gift in it, before sending.
        SignInSupport.tapText(panel!!.root, "Hot")
        SignInSupport.tapText(panel!!.root, "Heart")
        click(panel!!.actionTv)
        waitFor("my gift in the chat") { withText(chat.root, "Heart") != null }
        // The gift is held on the server for Gus as a message from me of content type 105.
        assertTrue("the gift on its way to Gus", synchronized(state) { state.pending(gus).values.any { it.contentType == 105 && it.from == me } })
        // Gus needs coins of his own to send a gift back.
        wallet.wallet(gus).coins = 10
        // Gus sends a rose to me through the gift API, which must reach my open chat.
        ChatTestSupport.api(server, gus, "gift/v1/send_gift", """{"scene":"1v1","to_uids":["$me"],"gift_id":"g_rose","num":1}""")
        // Scrolls to the last item on every poll, since a newly added row may lie below the
        // screen.
        waitFor("Gus's gift at the end of the chat") { chat.recyclerView.scrollToPosition(screen.binding.chatView.adapter!!.itemCount - 1); withText(chat.root, "Rose") != null }
    }

    @Test
    fun aPageGetsTheSessionList() {
        val ivy = peer("Ivy")
        say(server, ivy, me, "hello page")
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        waitFor("Ivy's row") { withText(main.window.decorView, "hello page") != null }
        // Opens the about page through the app's dispatcher, which starts a `BrowserActivity`.
        DispatchCenter.jumpToUri(main, H5Urls.aboutPage)
        val browser = open(BrowserActivity::class.java)
        // Walks the view tree level by level, each level being the children of the one before, and
        // stops at the first level with none; the first `WebView` found among all levels is taken.
        val engine = generateSequence(listOf<View>(browser.window.decorView)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        // The page's JavaScript bridge, as registered on the web view under that name.
        val bridge = shadowOf(engine).getJavascriptInterface("OSBrowserCommonBridge") as JsBridge
        // Asks for the session list as the page would, naming `onList` for the answer.
        bridge.call("GetSessionList", "{}", "onList")
        // The answer is evaluated as JavaScript in the page, so it must contain the session id of
        // my chat with Ivy.
        waitFor("the page's answer") { shadowOf(engine).lastEvaluatedJavascript?.contains(state.chat(me, ivy).sessionId) == true }
    }

    @Test
    fun aTaskNoticeWithoutALinkOpensNothing() {
        launchTo(MainActivity::class.java)
        val sam = peer("Sam")
        // This notice's jump URL is empty; the next one links to the about page.
        say(server, sam, me, """{"task_name":"Daily","jump_url":""}""", 11706)
        say(server, sam, me, """{"task_name":"Weekly","jump_url":"${H5Urls.aboutPage}"}""", 11706)
        // The notice opens its page over the top activity (screens of this class's earlier tests stay in the app's list).
        val top = { ActivityLifecycleBridge.topActivity as FragmentActivity }
        // The URLs of the browser fragments on the top activity, the ones the notices opened.
        val pages = { top().supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().map { it.requireArguments().getString("url")!! } }
        waitFor("the linked notice's page") { pages().isNotEmpty() }
        // Only the linked notice may open a page; any query the app appends is dropped before
        // comparing.
        assertEquals(listOf(H5Urls.aboutPage), pages().map { it.substringBefore('?') })
    }

    @Test
    fun theVisitorRowOpensTheVisitorsListedToVipsOnly() {
        val zoe = peer("Zoe")
        // Zoe fetches my profile with the `visit` scene, which records her visit on the server.
        ChatTestSupport.api(server, zoe, "member/v1/profile", """{"userid":"$me","scene":"visit"}""")
        synchronized(state) { state.users["2"] = state.newUser() } // the account that tells of visits
        say(server, "2", me, "Zoe visited you")
        val main = launchTo(MainActivity::class.java)
        click(main.findViewById<View>(R.id.tabMessageCL)!!)
        val row = { rowOf(withText(main.window.decorView, "Zoe visited you")!!) }
        waitFor("the visitor row") { withText(main.window.decorView, "Zoe visited you") != null }
        click(row())
        // The visitor list is built from the intent the row started.
        val controller = Robolectric.buildActivity(VisitorListActivity::class.java, nextStarted(VisitorListActivity::class.java)).setup()
        val screen = controller.get()
        // Without VIP the list shows its empty title and no visitors.
        waitFor("the VIP offer") { screen.binding.emptyTitle.isShown }
        assertTrue(withText(screen.window.decorView, "Zoe") == null)
        // Opening the list clears the unread badge of the visitor row.
        waitFor("the visits marked read") { row().findViewById<View>(R.id.unreadTV)?.isShown == false }
        // Makes me a VIP on the server; the list only picks this up when it reloads.
        synchronized(state) { state.users[me]!!.profile["vip_info"] = mapOf("is_vip" to true) }
        // Pausing and resuming makes the list load again, now as a VIP.
        controller.pause().resume()
        waitFor("Zoe among the visitors") { withText(screen.window.decorView, "Zoe") != null }
        assertFalse(screen.binding.emptyTitle.isShown)
    }

    /** The invitations [peer] sent, stored on the phone (a chat opened before its first message arrives lists none). */
    private fun invited(peer: String) =
        waitFor("the invitation on the phone") { runBlocking { IMClient.getSession(state.chat(me, peer).sessionId) } != null }

    @Test
    fun aFamilyInvitationInTheChatLeadsToJoiningTheFamily() {
        val ana = peer("Ana")
        FamilyTestSupport.api(server, ana, "family/v1/create_family", """{"nick":"Oaks"}""")
        // The family's id, from the settings the creator reads back.
        val familyId = FamilyTestSupport.settings(server, ana)["family_id"].asString
        // Ana invites me, which puts the invitation card into our chat.
        ChatTestSupport.api(server, ana, "family/v1/family_invite_join", """{"family_id":$familyId,"userid":"$me"}""")
        invited(ana)
        val chat = chatWith(ana).binding.chatView.binding
        waitFor("the invitation") { withText(chat.root, "Oaks") != null && withText(chat.root, "Ana invites you to join the family Oaks") != null }
        // The card opens the family, as invited by Ana; its Join button does the same, then joins
        click(rowOf(withText(chat.root, "Oaks")!!).findViewById<View>(R.id.contentCL)!!)
        // Tapping the card's content opens the family with both the family's id and the inviter's
        // id.
        nextStarted(FamilyDetailActivity::class.java).let {
            assertEquals(familyId, it.getStringExtra("familyid"))
            assertEquals(ana, it.getStringExtra("fromUserId"))
        }
        // The Join button starts a second family detail screen, checked below.
        click(withText(chat.root, "Join")!!)
        val detail = Robolectric.buildActivity(FamilyDetailActivity::class.java, nextStarted(FamilyDetailActivity::class.java)).setup().get()
        // The join button shows once the family's details have loaded.
        waitFor("the family's join button") { detail.binding.tvName.text == "Oaks" && detail.binding.joinTv.isShown }
        click(detail.binding.actionBg)
        // Joining must open the family's chat with its id.
        assertEquals(familyId, nextStarted(FamilyChatActivity::class.java).getStringExtra("familyid"))
        // The server's membership check must then answer with status 2 for me.
        assertEquals(2, FamilyTestSupport.api(server, me, "family/v1/is_family_member")["status"].asInt)
    }

    @Test
    fun aRoomInvitationInTheChatEntersTheRoom() {
        val bo = peer("Bo")
        // Creates Bo's room in the server's state; its id travels in the invitation.
        val room = RoomModule.create(state, bo, "Bo's Den", null)
        ChatTestSupport.api(server, bo, "room/invite_enter_room", """{"room_id":"${room.id}","target":"$me"}""")
        invited(bo)
        val chat = chatWith(bo).binding.chatView.binding
        waitFor("the invitation") { withText(chat.root, "Bo invites you to the room Bo's Den") != null }
        // Tapping Enter on the card must open the room with its id.
        SignInSupport.tapText(chat.root, "Enter")
        assertEquals(room.id, nextStarted(CylaRaActivity::class.java).getStringExtra("room_id"))
    }

    @Test
    fun aVoiceMessageRecordedByHoldingTheBarShowsInTheChat() {
        val una = peer("Una")
        say(server, una, me, "send me a voice")
        val chat = chatWith(una).binding.chatView.binding
        waitFor("the chat") { withText(chat.root, "send me a voice") != null }
        // Granted before the bar is used, so the app finds the permission and goes on to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tap(chat.audioIcon)
        waitFor("the hold-to-talk bar") { chat.audioRecordButton.isShown }
        // The platform runs the recorder service the bar starts; the microphone gives its samples in real time.
        realTimeMicrophone()
        // The service is created once here; `runStarted` hands it every intent started for it.
        val recorder = Robolectric.buildService(AudioRecordService::class.java).create().get()
        // Drains the started-service queue, passes each intent meant for the recorder to
        // `onStartCommand` and returns those intents.
        val runStarted = { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.filter { it.component?.className == AudioRecordService::class.java.name }.onEach { recorder.onStartCommand(it, 0, 1) }.toList() }
        val bar = chat.audioRecordButton
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        // A touch at the bar's centre with one fixed down time, so down and up form one gesture.
        val finger = { action: Int -> MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + bar.width / 2f, at[1] + bar.height / 2f, 0).also { bar.rootView.dispatchTouchEvent(it); it.recycle() } }
        finger(MotionEvent.ACTION_DOWN)
        // The down must start exactly one recorder service; its `path` extra names the file being
        // recorded.
        val path = runStarted().single().getStringExtra("path")!!
        // The platform's player reads the MP3's length: 32 kbit/s, 4 bytes a millisecond.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo((File(path).length() / 4).toInt(), 0) }
        waitFor("the recording") { AudioRecordHelper.getInstance().state == AudioRecordHelper.RecordState.RECORDING }
        // Holds the finger for 1.5 seconds of wall time, so the recording is long enough to be
        // kept.
        val held = System.currentTimeMillis() + 1500
        waitFor("the finger held on the bar") { System.currentTimeMillis() >= held }
        finger(MotionEvent.ACTION_UP)
        // Delivers the intents the up started, so the service stops and finishes the file.
        runStarted()
        // At 4 bytes a millisecond, 4000 bytes is one second; the row shows whole seconds, so 6000
        // bytes reads 1".
        waitFor("the voice row with its length") { File(path).length() >= 4000 && withText(chat.root, "${File(path).length() / 4000}\"") != null }
        // Held on the server for Una as a message from me of content type 103.
        waitFor("the voice message on its way to Una") { synchronized(state) { state.pending(una).values.any { it.contentType == 103 && it.from == me } } }
        // The newest such message, whose JSON content carries the uploaded file's URL.
        val sent = synchronized(state) { state.pending(una).values.last { it.contentType == 103 } }
        val url = JsonParser.parseString(sent.content).asJsonObject["voiceUrl"].asString
        // The file served at that URL must be byte for byte the one recorded.
        assertArrayEquals(File(path).readBytes(), okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.bytes() })
    }
}
