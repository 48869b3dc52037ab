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
import os.social.android.cylara.activity.CylaRaSearchActivity
import os.social.android.request.data.cylara.CylaRaHistory
import stubserver.RoomModule

/** Room search: a keyword typed and sent from the keyboard lists the rooms whose names hold it. */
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
        assertEquals(listOf("Jazz Night"), search.historyAdapter.data.map { (it as CylaRaHistory).name })
    }
}
