/*
 * Drives QuickReplyViewModel against the stub server for a freshly signed-in user and reads each
 * outcome from one of its flows. The helper next subscribes to a flow before running the action,
 * so the value that action causes is caught. list pairs getQuickReplyMessage with messageFlow, and
 * edit pairs editQuickReplyMessage with resultFlow. In the tests action 1 adds a reply, 2 replaces
 * one's content by id and 3 removes one.
 */
package os.social.android.chat

import android.os.Looper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.StubServerTest
import os.social.android.quick_reply.bean.QuickReplyMessage
import os.social.android.quick_reply.tool.QuickReplyViewModel

/** The quick replies of the 1:1 chat (job 35): a user's own list, kept by the server, changed through the panel's view model. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyRulesTest : StubServerTest() {
    /**
     * JUnit builds a new test instance per test method, so each test starts with its own view
     * model.
     */
    private val viewModel = QuickReplyViewModel()

    /** A fresh user signed in, as the account store keeps the token. */
    @Before
    fun signIn() {
        val uid = server.state().newUser().id
        StubServerTest.signInAs(server, uid)
    }

    /** Runs [action] and waits for the next value of [flow], letting the main looper run meanwhile. */
    private fun <T> next(flow: Flow<T>, action: () -> Unit): T {
        // Unconfined with UNDISPATCHED runs the collector in the calling thread up to its first
        // suspension, so it is already subscribed when action runs.
        val value = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { flow.first() }
        action()
        // Polls for up to 15 seconds, idling the main looper every pass so any main-thread work
        // behind the result can run. The assertion fails the test on timeout instead of letting it
        // hang.
        val end = System.currentTimeMillis() + 15_000
        while (!value.isCompleted) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted is valid only because the loop ended on isCompleted; if the deferred
        // failed, it rethrows that failure.
        return value.getCompleted()
    }

    private fun list(): QuickReplyMessage = next(viewModel.messageFlow) { viewModel.getQuickReplyMessage() }!!

    /**
     * The third argument is passed as 1 for every edit in these tests.
     */
    private fun edit(action: Long, id: String, content: String) =
        next(viewModel.resultFlow) { viewModel.editQuickReplyMessage(action, 1, id, content) }

    @Test
    fun repliesAreAddedEditedAndDeletedInTheUsersOwnList() {
        assertEquals(emptyList<Any>(), list().textList)

        // The padded text is expected back trimmed, so surrounding spaces are dropped when a reply
        // is added.
        assertTrue(edit(1, "", "  Nice to meet you  "))
        val added = list().textList!!.single()
        assertEquals("Nice to meet you", added.content)

        assertTrue(edit(2, added.id, "Hello there"))
        assertEquals(listOf("Hello there"), list().textList!!.map { it.content })

        // Action 3 with empty content deletes the entry with that id, leaving an empty list rather
        // than null.
        assertTrue(edit(3, added.id, ""))
        assertEquals(emptyList<Any>(), list().textList)
    }

    @Test
    fun anEmptyReplyOrAMissingOneIsRefused() {
        // A blank reply is refused on add and an unknown id on edit, and neither leaves anything
        // in the list.
        assertFalse(edit(1, "", "   "))
        assertFalse(edit(2, "no-such-id", "text"))
        assertEquals(emptyList<Any>(), list().textList)
    }
}
