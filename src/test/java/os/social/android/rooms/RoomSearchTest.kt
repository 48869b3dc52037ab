/*
 * Robolectric tests drive the room search screen against a stub server. Each test signs out, signs
 * a user in by phone, seeds rooms or visits in the server state, and only then builds the search
 * activity. It then types into the search field and polls the history adapter until its data
 * changes. That adapter backs both the search answers and the visit history, so every assertion
 * reads the same list.
 */
package os.social.android.rooms

import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaSearchActivity
import os.social.android.request.data.cylara.CylaRaHistory
import stubserver.RoomModule
import os.social.android.account.AccountTestSupport.tap
import os.social.android.family.FamilyTestSupport.api

/** Room search: a keyword typed and sent from the keyboard lists the rooms whose names hold it; a row enters its room. */
@RunWith(RobolectricTestRunner::class)
class RoomSearchTest : StubServerTest() {
    @Test
    fun aKeywordListsTheRoomsNamedWithIt() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8140000054")
        RoomModule.create(server.state(), me.id, "Jazz Night", null)
        RoomModule.create(server.state(), me.id, "Rock Hall", null)
        val search = Robolectric.buildActivity(CylaRaSearchActivity::class.java).setup().get()
        type(search.binding.searchEdit, "jazz")
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the search answer") { search.historyAdapter.data.isNotEmpty() }
        // The lowercase keyword matches "Jazz Night" while "Rock Hall" is left out, so this pins
        // the match as case-insensitive.
        assertEquals(listOf("Jazz Night"), search.historyAdapter.data.map { (it as CylaRaHistory).name })
    }

    /** The history's Clear empties the rooms visited lately, on the server and in the list. */
    @Test
    fun theHistorysClearEmptiesIt() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8140000155")
        // The room belongs to a fresh user, so it reaches my history only through the room/enter
        // call below.
        val room = RoomModule.create(server.state(), server.state().newUser().id, "Old Haunt", null)
        api(server, me.id, "room/enter", """{"room_id":"${room.id}"}""")
        val search = Robolectric.buildActivity(CylaRaSearchActivity::class.java).setup().get()
        // Typing a character first means the empty text that follows is a real change of text.
        type(search.binding.searchEdit, "x")
        type(search.binding.searchEdit, "") // an empty field shows the history
        waitFor("the history") { search.historyAdapter.data.map { (it as CylaRaHistory).name } == listOf("Old Haunt") }
        tap(search.binding.clearIcon)
        waitFor("the history cleared") { search.historyAdapter.data.isEmpty() }
        // A missing "list" counts as 0, so an absent list and an empty list both pass.
        assertEquals(0, api(server, me.id, "room/room_history")["list"]?.asJsonArray?.size() ?: 0)
    }

    @Test
    fun aFoundRoomIsDrawnAsARowThatEntersTheRoom() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8140000154")
        val blue = RoomModule.create(server.state(), me.id, "Blue Moon", null)
        // The second room is owned by someone else, so search also covers rooms the searcher does
        // not own; rows are expected in this creation order.
        RoomModule.create(server.state(), server.state().newUser().id, "Moon Disco", null)
        val search = Robolectric.buildActivity(CylaRaSearchActivity::class.java).setup().get()
        type(search.binding.searchEdit, "moon")
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the search answer") { search.historyAdapter.data.size == 2 }
        // Laying out the window creates the RecyclerView's view holders; without it
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        laidOut(search.window.decorView)
        val rows = (0 until 2).map { search.binding.searchList.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(true, true), listOf("Blue Moon" in texts(rows[0]), "Moon Disco" in texts(rows[1])))
        click(rows[0])
        // The row's click must start CylaRaActivity carrying the found room's id as the "room_id"
        // extra.
        assertEquals(blue.id, nextStarted(CylaRaActivity::class.java).getStringExtra("room_id"))
    }
}
