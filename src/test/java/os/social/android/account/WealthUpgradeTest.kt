/*
 * Signs a user in by phone, connects IM and opens the main screen, then has a second registered
 * stub user send a type-11709 message carrying level 12 and three benefits. The test polls the
 * fragment manager until the tagged dialog exists and has a view. It then checks the title, the
 * parsed privileges and the rows that fit inside the list, clicks confirm, and waits for the tag
 * to disappear. The location-guide entry is written before MainActivity is built, so that guide
 * does not take the screen first.
 */
package os.social.android.account

import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.background.MMKVHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.dialog.WealthLevelUpgradeDialog
import os.social.android.chat.ChatTestSupport
import os.social.android.main.activity.MainActivity
import os.social.android.utils.DateUtils

/** Jobs 99 and 12: the server's wealth-level upgrade message (IM type 11709, handled by IMCenter) pops the upgrade card over the main screen. */
@RunWith(RobolectricTestRunner::class)
class WealthUpgradeTest : StubServerTest() {
    @Test
    fun anUpgradeMessageShowsTheNewLevelAndItsBenefitsUntilConfirmed() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8130000099")
        imConnected()
        // The location guide, queued ahead of other popups, was already shown today.
        MMKVHolder.defaultStore.encode("config_location_permission_pop", "${DateUtils.formatDay(System.currentTimeMillis())}_1")
        // The activity is built only after the guide entry is stored, so its startup popups
        // already see that entry.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the id of this new registered user is used, as the sender of the upgrade message.
        val notifier = server.state().newUser().apply { registered = true }.id // the upgrade notice comes over IM
        // The payload gives wealth_level as the string "12", which the title shows as "Wealth
        // level 12". The 11709 type routes the message to the upgrade card.
        ChatTestSupport.say(server, notifier, me.id, """{"wealth_level":"12","benefits":[{"name":"Badge"},{"name":"Frame"},{"name":"Entry"}]}""", 11709)
        var dialog: WealthLevelUpgradeDialog? = null
        // The lambda both stores the found fragment in dialog and checks its view, since the
        // fragment can be found before its view is created.
        waitFor("the upgrade card") {
            dialog = main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog") as? WealthLevelUpgradeDialog
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals("Wealth level 12", view.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        // Reads the dialog's parsed content, so this checks the JSON parsing apart from what the
        // list draws.
        assertEquals(listOf("Badge", "Frame", "Entry"), dialog!!.content?.privileges?.map { it.name })
        // Each benefit is shown side by side within the card.
        val list = view.findViewById<RecyclerView>(R.id.privilegeRv)!!
        // Re-reads the list's children on each call and keeps only rows whose right edge lies
        // within the list's width, that is, rows fully in view horizontally. Before layout there
        // are fewer children, so it is re-evaluated inside waitFor.
        val shown = { list.children.filter { it.right <= list.width }.map { it.findViewById<TextView>(R.id.titleTv)!!.text.toString() }.toList() }
        waitFor("the benefits shown") { shown().size == 3 }
        assertEquals(listOf("Badge", "Frame", "Entry"), shown())
        click(view.findViewById<android.view.View>(R.id.confirmTv)!!)
        waitFor("the card to close") { main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog") == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog"))
    }
}
