package os.social.android.account

import android.widget.TextView
import app.background.MMKVHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.account.dialog.WealthLevelUpgradeDialog
import os.social.android.im.IMCenter
import os.social.android.main.activity.MainActivity
import os.social.android.utils.DateUtils2

/** Job 99: the server's wealth-level upgrade message (IM type 11709) pops the upgrade card over the main screen. */
@RunWith(RobolectricTestRunner::class)
class WealthUpgradeTest : StubServerTest() {
    @Test
    fun anUpgradeMessageShowsTheNewLevelAndItsBenefitsUntilConfirmed() {
        AccountTestSupport.signedOut()
        signedInByPhone(server.state(), "8130000099")
        // The location guide, queued ahead of other popups, was already shown today.
        MMKVHolder.defaultStore.encode("config_location_permission_pop", "${DateUtils2.formatDay(System.currentTimeMillis())}_1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        IMCenter.onMessageArrived(OSIMMessage(messageId = "w1", contentType = 11709,
            content = """{"wealth_level":"12","benefits":[{"name":"Badge"},{"name":"Frame"}]}"""))
        var dialog: WealthLevelUpgradeDialog? = null
        waitFor("the upgrade card") {
            dialog = main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog") as? WealthLevelUpgradeDialog
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals("Wealth level 12", view.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        assertEquals(listOf("Badge", "Frame"), dialog!!.content?.privileges?.map { it.name })
        click(view.findViewById<android.view.View>(R.id.confirmTv)!!)
        waitFor("the card to close") { main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog") == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("WealthLevelUpgradeDialog"))
    }
}
