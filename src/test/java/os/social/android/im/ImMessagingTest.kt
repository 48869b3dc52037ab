/*
 * Drives the app's IM client against the stub server's gateway, with a second user played by a raw
 * OkHttp WebSocket that sends and collects JSON frames. The client is signed in once per class and
 * shares its database across tests, so tests compare against snapshots or fresh users rather than
 * assume an empty state. An observer registered around each test records arrived messages, send
 * answers and unread counts, and the tests poll these while idling the main looper. An interceptor
 * on the app's HTTP clients can hold or fail session_info answers. Several tests hold app locks or
 * monitors from the test thread to force particular interleavings.
 */
package os.social.android.im

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.log.AppLog
import app.network.ClientFactory
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.management.ManagementFactory
import java.net.SocketTimeoutException
import java.time.Duration
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlin.concurrent.thread
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import os.android.im.IMClient
import os.android.im.ObriNexManager
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.v1.SessionCategory
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.chat.ChatTestSupport
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.databinding.MessageItemSessionBinding
import os.social.android.main.activity.MainActivity
import os.social.android.main.adapter.SessionAdapter

/** IM between two users on the stub gateway: the app signed in as [me], the other user's device as a raw socket. */
@RunWith(RobolectricTestRunner::class)
class ImMessagingTest : StubServerTest() {
    /**
     * Companion state outlives each test instance, so the signed-in user id and the interceptor
     * setup carry over from test to test.
     */
    companion object {
        private val http = OkHttpClient()
        /**
         * Stays empty until the first test signs in; signIn uses that to sign in only once.
         */
        private var me = ""
        /** While set, the server's answers to chat/v1/session_info (made when asked) reach the app once it opens, as over a slow network. */
        @Volatile private var sessionInfoHeld: CountDownLatch? = null
        /** While set, those held answers come later than the app waits: it gives them up, as on a read timeout. */
        @Volatile private var sessionInfoTooLate = false
        /**
         * Counts session_info answers that were held; a test snapshots it and waits for it to grow
         * to know a lookup has been made.
         */
        private val sessionInfoAnswers = AtomicInteger()

        /**
         * Runs once for the class, so the interceptor is added to ClientFactory's shared list a
         * single time and stays in place for every test.
         */
        @BeforeClass
        @JvmStatic
        fun slowSessionInfo() {
            // The request goes through first, so the server has already answered; only the handing
            // of that answer back to the app is delayed or turned into a failure.
            ClientFactory.interceptors.add(Interceptor { chain ->
                chain.proceed(chain.request()).also {
                    // The latch is read once, so an answer already waiting keeps waiting on that
                    // latch even after a test clears the field.
                    val held = sessionInfoHeld
                    if (held != null && chain.request().url.encodedPath.endsWith("chat/v1/session_info")) {
                        // Counted before the wait, so a test can see that a lookup happened while
                        // its answer is still held.
                        sessionInfoAnswers.incrementAndGet()
                        // The flag is read before waiting, so whether the answer is dropped
                        // depends on the flag when the answer came, not when it was released.
                        val tooLate = sessionInfoTooLate
                        // Waits at most 15 seconds, so a test that never counts down only delays
                        // the answer.
                        held.await(15, TimeUnit.SECONDS)
                        // Thrown after the wait, so OkHttp reports an I/O failure to the app in
                        // place of the real answer.
                        if (tooLate) throw SocketTimeoutException("timeout")
                    }
                }
            })
        }
    }

    /**
     * A getter, so each use reads server.state() again rather than keeping one reference.
     */
    private val state get() = server.state()
    /**
     * JUnit creates a new instance for each test, so every test gets its own new other user.
     */
    private val other = state.newUser().id
    /**
     * Thread-safe lists, because IM callbacks add to them off the test thread while the test reads
     * them.
     */
    private val arrived = CopyOnWriteArrayList<OSIMMessage>()
    private val answers = CopyOnWriteArrayList<OSIMSendMessageResponse>()
    /**
     * Starts at -1 so a real report of 0 unread can be told apart from no report at all.
     */
    @Volatile private var unreadTold = -1L
    private val observer = object : IMClient.IMObserver {
        override fun onUnreadChanged(unread: Long) { unreadTold = unread }
        override fun onMessageArrived(message: OSIMMessage) { arrived.add(message) }
        override fun onMessageSent(message: OSIMMessage?) {}
        override fun onSendMessageResponse(response: OSIMSendMessageResponse) { answers.add(response) }
        override fun onClientStateChanged(state: Int) {}
        override fun onUpdateMessage(message: OSIMMessage) {}
    }

    /**
     * Issues fresh credentials on the stub for any user id, so a Peer can authenticate without
     * signing in through the app.
     */
    private fun token(uid: String) = state.issueCredentials(uid)["accessToken"] as String

    /**
     * Idles the main looper on every pass so work the IM client posts there runs; it polls every
     * 20 ms and fails the test after 15 seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Signs [me] in once per class, as the app does (IMCenter connects IM on sign-in); each later test's app start
     * connects the kept session again. IMClient and its database are process-wide, so the tests share them.
     */
    @Before
    fun signIn() {
        // Added before signing in so the callbacks from the sign-in connection are seen too;
        // stopObserving removes it after each test.
        IMClient.addObserver(observer)
        // First test only: clears any earlier session and signs in with IM; later tests just
        // reconnect the kept session.
        if (me.isEmpty()) {
            AccountTestSupport.signedOut()
            me = ChatTestSupport.signIn(server, "Me", im = true)
        } else imConnected()
    }

    /**
     * Without this, observers from earlier test instances would stay registered with the
     * process-wide IMClient.
     */
    @After
    fun stopObserving() = IMClient.removeObserver(observer)

    /** The other user's device: its own socket to the gateway, sending frames and keeping those that arrive. */
    private inner class Peer(val uid: String) : WebSocketListener() {
        // Receives every frame from OkHttp's socket thread; next() consumes them in order.
        val frames = LinkedBlockingQueue<JsonObject>()
        val socket: WebSocket

        // The gateway takes a ticket from home/v1/get_chan_token rather than the bearer token, so
        // the socket is opened in two steps.
        init {
            val body = "{}".toRequestBody("application/json".toMediaType())
            val reply = http.newCall(Request.Builder().url(server.url() + "home/v1/get_chan_token").header("Authorization", "Bearer ${token(uid)}").post(body).build()).execute()
            val ticket = JsonParser.parseString(reply.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString
            // The ticket goes in the query as ticker; the listener is this Peer, so incoming text
            // frames land in frames.
            socket = http.newWebSocket(Request.Builder().url(server.wsUrl() + "?ticker=$ticket").build(), this)
        }

        // The payload is JSON carried as a string inside the outer JSON, so it is parsed twice.
        override fun onMessage(webSocket: WebSocket, text: String) {
            frames.add(JsonParser.parseString(JsonParser.parseString(text).asJsonObject["payload"].asString).asJsonObject)
        }

        fun send(type: Int, data: JsonObject) {
            // The data is stored as a JSON string inside payload, and payload as a string inside
            // the outer frame, mirroring what onMessage unwraps.
            val payload = JsonObject().apply { addProperty("type", type); addProperty("data", data.toString()) }
            socket.send(JsonObject().apply { addProperty("traceid", "t"); addProperty("topicName", "im/general"); addProperty("payload", payload.toString()) }.toString())
        }

        // Sends a frame of type 2 with the fields of a text message; each call gets a new random
        // localId so repeated texts stay distinct.
        fun text(to: String?, content: String, sessionType: Int = 1, groupId: Long? = null, createTime: Long = System.currentTimeMillis()) = send(2, JsonObject().apply {
            addProperty("localId", UUID.randomUUID().toString())
            addProperty("to", to)
            addProperty("sessionType", sessionType)
            // groupId is left out entirely for one-to-one texts rather than sent as null.
            groupId?.let { addProperty("groupId", it) }
            addProperty("contentType", 101)
            // The text is nested as a JSON string under content, so any quote in it is not escaped
            // here.
            addProperty("content", "{\"content\":\"$content\"}")
            // createTime can be set in the past, which the yesterday test uses.
            addProperty("createTime", createTime)
        })

        /** The data of the next frame of this type. */
        fun next(type: Int): String {
            // Frames of other types are dropped while searching, so a later next for one of those
            // types will not see them.
            while (true) {
                // Each poll waits up to 15 seconds, so the whole search fails only when that long
                // passes with no frame.
                val frame = frames.poll(15, TimeUnit.SECONDS) ?: throw AssertionError("no frame of type $type for $uid")
                if (frame["type"].asInt == type) return frame["data"].asString
            }
        }
    }

    @Test
    fun messageFromAnotherUserArrivesIsStoredAndCountsUnread() {
        // A snapshot is needed because the shared database may already hold unread messages from
        // earlier tests; if before is 3, the test waits for 4, then for 3 after markRead.
        val unread = { runBlocking { IMClient.getAllUnread() } }
        val before = unread()
        val peer = Peer(other)
        peer.text(me, "hello from the other side")
        waitFor("the message to arrive") { arrived.any { it.content?.contains("hello from the other side") == true } }
        waitFor("one more unread") { unread() == before + 1 }
        val session = runBlocking { IMClient.getSessionList(20, SessionCategory.ALL) }.single { it.to == other }
        assertEquals(1L, session.unread)
        assertTrue(session.lastMessage?.content!!.contains("hello from the other side"))
        // Page 0 of the session's stored messages must hold only the other user's message.
        val stored = runBlocking { IMClient.messageManager.getMessageList(0, session.sessionId!!) }
        assertEquals(listOf(other), stored.map { it.from })
        // The sender's socket must get a type-6 frame naming the signed-in user.
        assertTrue("the sender hears it was delivered", peer.next(6).contains(me))
        IMClient.markRead(session.sessionId!!)
        waitFor("read") { unread() == before }
    }

    private fun send(to: String, text: String): OSIMMessage {
        // Returns the created message so the caller can match the server's answer by its localId.
        val message = IMClient.createTextMessage(text, null, to, to, 1, null, null)
        IMClient.sendMessage(message)
        return message
    }

    private fun answerTo(message: OSIMMessage): OSIMSendMessageResponse {
        // Answers for other messages may come in between, so matching is by localId.
        waitFor("the server's answer") { answers.any { it.localId == message.localId } }
        return answers.first { it.localId == message.localId }
    }

    @Test
    fun sentMessageReachesTheOtherUserAndIsMarkedSent() {
        val peer = Peer(other)
        // Snapshot taken before sending, so the final check shows the own message added no unread.
        val unread = runBlocking { IMClient.getAllUnread() }
        val message = send(other, "hi there")
        assertTrue(peer.next(4).contains("hi there"))
        val answer = answerTo(message)
        assertEquals(0, answer.responseCode)
        waitFor("the session with the other user") { runBlocking { IMClient.getSessionList(20, SessionCategory.ALL) }.any { it.to == other } }
        // single() also asserts that the new session holds exactly this one stored message.
        val sent = runBlocking { IMClient.messageManager.getMessageList(0, answer.sessionId!!) }.single()
        assertEquals(answer.messageId, sent.messageId)
        assertEquals(OSIMMessage.STATUS_SENT, sent.status)
        assertEquals("one's own message is not unread", unread, runBlocking { IMClient.getAllUnread() })
    }

    @Test
    fun aNewChatsRowKeepsItsLastTextAndSweetnessWhenThePeerComesLate() {
        // A new user, so the chat's first text has to start a new session and its peer lookup.
        val peer = Peer(state.newUser().id)
        val sessionId = state.chat(me, peer.uid).sessionId
        // Reads the stored row on Dispatchers.IO; null until the session has been stored.
        val row = { runBlocking(Dispatchers.IO) { IMClient.sessionManager.getSessionStore().querySession(sessionId, me) } }
        val asked = sessionInfoAnswers.get()
        // From here every session_info answer is held until the latch is counted down.
        val held = CountDownLatch(1).also { sessionInfoHeld = it }
        // The finally releases held answers even if a wait fails, so later tests do not inherit
        // blocked lookups.
        try {
            peer.text(me, "P5 one")
            waitFor("the server's answer with the new chat's peer and first sweetness") { sessionInfoAnswers.get() > asked }
            peer.text(me, "P5 two")
            // The second text must be waiting in the pending queue while the first one's lookup is
            // held.
            waitFor("the second text queued behind the first, whose answer is on its way") {
                IMClient.messageManager.pendingQueue.any { it.content?.contains("P5 two") == true }
            }
        } finally {
            // Cleared before counting down, so no new answer can start waiting on a latch already
            // released.
            sessionInfoHeld = null
            held.countDown()
        }
        waitFor("the chat's peer, last text and latest sweetness stored") {
            // The row must have its peer info, sweetness 1 and as last message the one whose text
            // contains P5 two.
            row()?.let { r -> r.toInfo != null && r.intimacy == 1f && arrived.any { it.messageId == r.lastMessageId && it.content!!.contains("P5 two") } } == true
        }
        waitFor("the chat's row with its last text and latest sweetness") {
            runBlocking { IMClient.getSessionList(20, SessionCategory.ALL) }.any { it.to == peer.uid && it.lastMessage?.content?.contains("P5 two") == true && it.sweet == "1" }
        }
    }

    @Test
    fun newChatsRowsShowTheirLastTextAndLatestSweetnessWhenTheFirstLookupComesTooLate() {
        // Twenty new chats at once, each needing its own peer lookup.
        val peers = List(20) { Peer(state.newUser().id) }
        // Looks up each peer's chat on the stub, then reads the app's stored row for it; a null
        // entry means not yet stored.
        val rows = { peers.map { runBlocking(Dispatchers.IO) { IMClient.sessionManager.getSessionStore().querySession(state.chat(me, it.uid).sessionId, me) } } }
        val held = CountDownLatch(1).also { sessionInfoHeld = it }
        // Held answers are now failed after release, so the app never receives the first lookups.
        sessionInfoTooLate = true
        try {
            peers.forEach { it.text(me, "one") }
            waitFor("the first new chat stored, its peer asked for") { rows().any { it != null } }
            // Each second text carries its peer's id, so each row's last text can be checked
            // individually.
            peers.forEach { it.text(me, "two ${it.uid}") }
            waitFor("the second texts queued while the first lookup is on its way") {
                peers.all { p -> IMClient.messageManager.pendingQueue.any { it.content?.contains("two ${p.uid}") == true } }
            }
        } finally {
            // Order matters: no new answers get held, the held ones are released and fail, then
            // later answers pass, so rows can only be completed by lookups the app makes again.
            sessionInfoHeld = null
            held.countDown()
            sessionInfoTooLate = false
        }
        // Each of the twenty rows needs peer info, its own second text and sweetness 1 even though
        // its first lookup failed.
        waitFor("each row with its peer, last text and latest sweetness") {
            val listed = runBlocking { IMClient.getSessionList(100, SessionCategory.ALL) }
            peers.all { p -> listed.any { it.to == p.uid && it.toInfo != null && it.lastMessage?.content?.contains("two ${p.uid}") == true && it.sweet == "1" } }
        }
    }

    /** The app threads in IMSessionManager's [method]: with [monitor], those waiting for it, which this test holds. */
    private fun inSessions(method: String, monitor: Any? = null) = ManagementFactory.getThreadMXBean().dumpAllThreads(false, false).any { t ->
        (monitor == null || t.threadState == Thread.State.BLOCKED && t.lockInfo?.identityHashCode == System.identityHashCode(monitor)) &&
            t.stackTrace.any { it.className.startsWith("os.android.im.IMSessionManager") && it.methodName == method }
    }

    @Test
    fun aRefreshOfTheListKeepsAChatsNewerText() {
        // Two new users, so both chats start fresh.
        val (sam, ada) = List(2) { Peer(state.newUser().id) }
        synchronized(state) { // chats at the top sweetness, so no sweetness change (11401) follows their texts
            for (p in listOf(sam, ada)) state.chat(me, p.uid).let { chat ->
                repeat(400) { chat.messages.add(stubserver.State.Msg().apply { msgId = state.nextMessageId(); sessionId = chat.sessionId; from = p.uid; to = me }) }
            }
        }
        // Maps a peer to its stored row in the app, or null before that row exists.
        val row = { p: Peer -> runBlocking(Dispatchers.IO) { IMClient.sessionManager.getSessionStore().querySession(state.chat(me, p.uid).sessionId, me) } }
        sam.text(me, "s1")
        // Waits for Sam's row to have its peer info before Ada texts, so Ada's chat is the newer
        // one.
        waitFor("Sam's chat") { row(sam)?.toInfo != null }
        ada.text(me, "a1")
        // No thread may still be inside touch, so nothing from either chat is in flight when the
        // locks are taken.
        waitFor("Ada's newer chat, all taken in") { row(ada)?.toInfo != null && !inSessions("touch") }
        // The session lists are held: the list's refresh (what a pull runs once the family's session is fetched) has read the
        // stored rows when Sam's next text comes in, and both go on once Sam's chat has taken the text in.
        lateinit var refresh: Thread
        // The test holds the monitors of both category constants; the app threads block on them,
        // which inSessions checks through a thread dump.
        synchronized(SessionCategory.HOT_CHAT) {
            synchronized(SessionCategory.UNREAD) {
                // Run on its own thread because it is expected to block on the monitors the test
                // holds.
                refresh = thread { runBlocking { IMClient.sessionManager.sessionFetcher.refresh(SessionCategory.ALL) } }
                // Refresh must be blocked on UNREAD before Sam's second text is sent.
                waitFor("the refresh past its reading of the rows") { inSessions("refresh", SessionCategory.UNREAD) }
                sam.text(me, "s2")
                // Touch for the new text must also be blocked on UNREAD, so both are held at the
                // same point.
                waitFor("Sam's new text taken in") { inSessions("touch", SessionCategory.UNREAD) }
            }
            // Leaving the inner block releases UNREAD; both threads move on and must block again
            // on HOT_CHAT, still held here.
            waitFor("both held again") { inSessions("refresh", SessionCategory.HOT_CHAT) && inSessions("touch", SessionCategory.HOT_CHAT) }
        }
        // join gives up after 15 seconds without failing; the check below is what decides the
        // test.
        refresh.join(15_000)
        waitFor("Sam's row with the newer text") {
            runBlocking { IMClient.getSessionList(100, SessionCategory.ALL) }.any { it.to == sam.uid && it.lastMessage?.content?.contains("s2") == true }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun markAllReadClearsEveryRowAndTheUnreadCountAndANewMessageCountsAgain() {
        // Registered users with nicknames, so their rows can be found by name on screen.
        val (ann, bob) = listOf("Ann", "Bob").map { name -> Peer(state.newUser().apply { registered = true; profile["nickname"] = name }.id) }
        // Sent before the app's main screen launches: Ann has 2 unread and Bob 1.
        ann.text(me, "a1"); ann.text(me, "a2"); bob.text(me, "b1")
        ChatTestSupport.online()
        val main = AccountTestSupport.launchTo(MainActivity::class.java)
        AccountTestSupport.click(main.findViewById<View>(R.id.tabMessageCL)!!)
        // Finds the view showing the name, its row and the row's badge; null until that row is on
        // screen.
        val badge = { name: String -> withText(main.window.decorView, name)?.let { DataBindingUtil.findBinding<MessageItemSessionBinding>(rowOf(it))!!.badge } }
        waitFor("both rows with their unread") { badge("Ann")?.text == "2" && badge("Bob")?.text == "1" && badge("Ann")!!.isShown && badge("Bob")!!.isShown }
        AccountTestSupport.tap(main.findViewById<View>(R.id.ivMarkAllRead)!!)
        // The observer's report and getAllUnread must both reach 0, so mark-all-read covers every
        // chat, including those left by earlier tests.
        waitFor("the rows read and nothing unread") { !badge("Ann")!!.isShown && !badge("Bob")!!.isShown && unreadTold == 0L && runBlocking { IMClient.getAllUnread() } == 0L }
        ann.text(me, "a3")
        // Only Ann's new message counts: her badge shows 1, the total is 1 and Bob's badge stays
        // hidden.
        waitFor("the new message counted") { badge("Ann")!!.isShown && badge("Ann")!!.text == "1" && unreadTold == 1L && !badge("Bob")!!.isShown }
    }

    /** Twenty new chats, their forty texts arriving while the main thread is held, all reach the Messages tab's list. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun twentyNewChatsWhoseTextsComeWhileTheMainThreadIsHeldAllReachTheMessagesTab() {
        ChatTestSupport.online()
        val main = AccountTestSupport.launchTo(MainActivity::class.java)
        AccountTestSupport.tap(main.findViewById<View>(R.id.tabMessageCL)!!)
        var list: RecyclerView? = null
        // Searches the window's views on each pass until the tab's list is shown.
        waitFor("the Messages tab's list") { list = sessionList(main.window.decorView); list != null }
        val peers = List(20) { Peer(state.newUser().id) }
        // Counts the app's sessions that belong to these twenty peers.
        val heard = { runBlocking { IMClient.getSessionList(100, SessionCategory.ALL) }.count { s -> peers.any { it.uid == s.to } } }
        // Forty texts, two per peer, the second naming its peer.
        peers.forEach { it.text(me, "one"); it.text(me, "two ${it.uid}") }
        // The main looper does not run while the texts arrive and the app's sessions take them in.
        val end = System.currentTimeMillis() + 15_000
        // Unlike waitFor, this loop never idles the main looper, so main-thread work stays queued
        // while all twenty sessions and second texts arrive.
        while (heard() < 20 || peers.any { p -> arrived.none { it.content?.contains("two ${p.uid}") == true } }) {
            assertTrue("timed out waiting for the twenty chats in the app's sessions", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        // The peer ids of the rows the tab's adapter holds.
        val shown = { (list!!.adapter as SessionAdapter).data.mapNotNull { it.data?.to }.toSet() }
        // Only now does waitFor idle the main looper, so the tab must catch up on everything
        // queued while it was held.
        waitFor("the twenty chats in the tab") { shown().containsAll(peers.map { it.uid }) }
    }

    /** A chat's two texts and sweetness changes (11401) landing together are handled one at a time, in the order they came. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aChatsTextsAndSweetnessChangesAreHandledOneAtATimeSoItsRowShowsTheLatestSweetness() {
        val peer = Peer(state.newUser().apply { registered = true; profile["nickname"] = "Cy" }.id)
        // The stub creates the chat now, so its session id is known before any text is sent.
        val sessionId = synchronized(state) { state.chat(me, peer.uid).sessionId }
        ChatTestSupport.online()
        val main = AccountTestSupport.launchTo(MainActivity::class.java)
        AccountTestSupport.tap(main.findViewById<View>(R.id.tabMessageCL)!!)
        // The app's per-session read/write lock; holding its write lock here stops the handling of
        // this chat's messages.
        val lock = IMClient.sessionManager.getSessionLock(sessionId)
        lock.writeLock().withLock { // the chat's session held: the handling of its first text waits for it
            peer.text(me, "c1"); peer.text(me, "c2")
            // Four items in all, two texts and two sweetness changes, either waiting on the lock
            // or queued.
            waitFor("both texts and their sweetness changes in the app") { lock.queueLength + IMClient.messageManager.pendingQueue.size >= 4 }
            // Exactly one thread waits on the lock, so the rest are queued for their turn rather
            // than run at once.
            assertEquals("messages of the chat handled at the same time", 1, lock.queueLength)
        }
        val row = { withText(main.window.decorView, "Cy")?.let { DataBindingUtil.findBinding<MessageItemSessionBinding>(rowOf(it))!! } }
        // The shown row must end with the last text c2 and sweetness 1.
        waitFor("the chat's row with its last text and latest sweetness") { row()?.let { it.messageText.text.toString() == "c2" && it.intimacyText.text.toString() == "1" } == true }
        // The stored row must agree that the latest sweetness is 1.
        assertEquals(1f, runBlocking(Dispatchers.IO) { IMClient.sessionManager.getSessionStore().querySession(sessionId, me) }!!.intimacy)
    }

    /** A chat whose last text was written yesterday at 10:00 says so in its row on the Messages tab. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aChatLastActiveYesterdayShowsYesterdayAndItsTimeInItsRow() {
        val peer = Peer(state.newUser().apply { registered = true; profile["nickname"] = "Dee" }.id)
        // Yesterday in local time with hour 10 and minute 0; seconds and milliseconds keep their
        // current values.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }.timeInMillis
        peer.text(me, "see you tomorrow", createTime = yesterday)
        ChatTestSupport.online()
        val main = AccountTestSupport.launchTo(MainActivity::class.java)
        AccountTestSupport.tap(main.findViewById<View>(R.id.tabMessageCL)!!)
        var list: RecyclerView? = null
        waitFor("the Messages tab's list") { list = sessionList(main.window.decorView); list != null }
        // The class's newer chats come first: the list is scrolled to Dee's.
        val at = { (list!!.adapter as SessionAdapter).data.indexOfFirst { it.data?.to == peer.uid } }
        waitFor("Dee's chat in the list") { at() >= 0 }
        // Scrolled so the row is bound and its views can be found by text.
        list!!.scrollToPosition(at())
        val row = { withText(main.window.decorView, "Dee")?.let { DataBindingUtil.findBinding<MessageItemSessionBinding>(rowOf(it))!! } }
        waitFor("Dee's row with the text") { row()?.let { it.messageText.text.toString() == "see you tomorrow" && it.timeText.isShown } == true }
        assertEquals("Yesterday 10:00", row()!!.timeText.text.toString())
    }

    /** The shown list of the Messages tab under [v]. */
    private fun sessionList(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.adapter is SessionAdapter && it.isShown }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { sessionList(g.getChildAt(it)) } }

    @Test
    fun messagesTheServerRefusesAreMarkedFailed() {
        // The stub now holds that the other user blocks the signed-in user.
        synchronized(state) { state.blocks(other).add(me) }
        val blocked = send(other, "are you there?")
        // The expected answer for this id is the unregistered code.
        val nobody = send("999999", "hello?")
        assertEquals(OSIMSendMessageResponse.CODE_ERROR_BLACKLIST_BY, answerTo(blocked).responseCode)
        assertEquals(OSIMSendMessageResponse.CODE_ERROR_UNREGISTER, answerTo(nobody).responseCode)
        // The messages returned in the answers both carry the failed status.
        assertEquals(listOf(OSIMMessage.STATUS_FAILED, OSIMMessage.STATUS_FAILED), listOf(blocked, nobody).map { answerTo(it).message?.status })
        // Neither refused message was stored in the stub's chat.
        assertTrue(synchronized(state) { state.chat(me, other).messages.isEmpty() })
    }

    @Test
    fun pinnedChatComesFirstAndAnEmptyRemarkIsSentAsNone() {
        // A second user whose text comes after the other's, making that chat the newer one.
        val later = state.newUser().id
        Peer(other).text(me, "older")
        waitFor("the older message") { arrived.any { it.from == other } }
        Peer(later).text(me, "newer")
        waitFor("the newer message") { arrived.any { it.from == later } }
        val peers = { runBlocking { IMClient.getSessionList(20, SessionCategory.ALL) }.map { it.to }.take(2) }
        // Without pinning, the newer chat is listed first.
        waitFor("newest first") { peers() == listOf(later, other) }
        val sessionId = synchronized(state) { state.chat(me, other).sessionId }
        // The order is checked right after this returns, without waiting, so pinning must already
        // show in the list.
        runBlocking { IMClient.setSessionTopping(sessionId, true) }
        assertEquals(listOf(other, later), peers())
        // A null remark ends up in the stub's session options as an empty string, next to top
        // true.
        runBlocking { IMClient.setRemark(other, null) }
        synchronized(state) { assertEquals(mapOf("top" to true, "remark" to ""), state.sessionOptions(me, sessionId)) }
    }

    @Test
    fun familySyncFillsTheSeqGap() {
        // Derived from the signed-in user's id so each class run gets its own family; an id of 12
        // gives family 7012 and session g_7012.
        val familyId = 7000L + me.toLong()
        val sessionId = "g_$familyId"
        synchronized(state) { state.joinFamily(familyId, me); state.joinFamily(familyId, other) }
        val peer = Peer(other)
        // No recipient: session type 2 with the family as group id.
        peer.text(null, "first", 2, familyId)
        // Waits for the peer to receive a type-3 frame after its text.
        peer.next(3)
        // The app's stored family messages as seqs, newest first.
        val family = { runBlocking { IMClient.getFamilyMessages(10, sessionId) }.map { it.seq } }
        waitFor("seq 1 synced on the notice") { family() == listOf(1L) }
        synchronized(state) { // two messages the app hears nothing of, as when they come while it is away
            val missed = state.family(familyId).messages
            // apply runs before add, so the first copy gets seq 2 (size 1 plus 1) and the second
            // seq 3.
            repeat(2) { missed.add(missed[0].to(null).apply { msgId = state.nextMessageId(); seq = missed.size + 1L }) }
        }
        // This text follows the two missed ones, and the app must fetch seqs 2 and 3 to fill the
        // gap.
        peer.text(null, "fourth", 2, familyId)
        waitFor("seqs 2 to 4 fetched") { family() == listOf(4L, 3L, 2L, 1L) }
        // Sync tasks must be removed once done, not kept in the manager.
        waitFor("the finished syncs dropped") { ObriNexManager.syncTasks.isEmpty() }
    }

    @Test
    fun messageSentWhileTheSocketIsDownGoesOutOnceItIsUpAgain() {
        val peer = Peer(other)
        // The running IM service, whose binder can drop and restore the socket.
        val service = imService.get()
        service.binder.disconnect()
        waitFor("the client to hear the socket closed") { IMClient.connectionState == 0 }
        send(other, "while away")
        // The message waits in the service's queue while the socket is down.
        waitFor("the message to be queued") { service.queue.size == 1 }
        service.binder.reconnect()
        // The peer gets the queued text once the socket is back.
        assertTrue(peer.next(4).contains("while away"))
        // Advances the main looper's clock by 2 seconds so the client's once-a-second check can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // State 2 is what the message calls connected.
        AccountTestSupport.waitFor("the client to report it is connected") { IMClient.connectionState == 2 } // its per-second check on the clock
    }
}
