package os.social.android.wallet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.webbridge.H5Urls
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.browser.BrowserActivity
import os.social.android.calls.CallTestSupport.topWindow
import os.social.android.chat.activity.ChatActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.finance.view.RechargePopupView
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.main.activity.MainActivity
import os.social.android.settings.SignInSupport
import recharge.RechargeStore
import stubserver.WalletModule

/** The retention offer over a chat, in an app process of its own (after GiftPanelTest's tests its avatar animation did not come). */
@RunWith(RobolectricTestRunner::class)
class RechargeOffersTest : StubServerTest() {
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    @Before
    fun start() {
        AccountTestSupport.signedOut()
    }

    /** A chat of the signed-in user with a new friend, opened as its link opens it. */
    private fun chat(): Pair<ChatActivity, String> {
        val friend = server.state().newUser().apply { registered = true; profile["nickname"] = "Fay" }
        return Robolectric.buildActivity(ChatActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("oschat://social.app/chat?userid=${friend.id}"))).setup().visible().get() to friend.id
    }

    /** The back key, pressed over [dialog]'s window. */
    private fun back(dialog: android.app.Dialog) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The offer a caller who leaves the recharge sheet gets (the paid call's recharge wait asks for it as the sheet
     * opens): its avatar animation shows, its free button opens the server's free route, and its Recharge goes to the
     * payment, which billing refuses.
     */
    @Test
    fun theRetentionOfferShowsItsAvatarAnimationAndItsButtonsOpenTheFreeRouteAndThePayment() {
        wallet.freeRoute = H5Urls.taskUrl
        val me = SignInSupport.signIn(server)
        RechargeStore.markFirstRecharge()
        // The Mine tab has the user's profile with the coin balance, which the offer compares with the one the sheet opened with.
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tab", 3)).setup()
        waitFor("my profile") { AccountCenter.profile?.profile?.userId == me.id }
        val (chat, _) = chat()
        RechargePopupView.checkShow(chat, chat.lifecycleScope, ChargeSceneEnum.SCENE_VIDEO_RECHARGE_WAIT, isShowRetention = true, callbacks = { true })
        var sheet: RechargePopupView? = null
        waitFor("the recharge sheet's products") {
            sheet = chat.supportFragmentManager.findFragmentByTag("RechargePopupView") as? RechargePopupView
            sheet?.childFragmentManager?.fragments?.filterIsInstance<RechargeListFragment>()?.singleOrNull()?.dataBindingOrNull?.rechargeAdapter?.itemCount == 3
        }
        // The offer stands over the sheet, in a window of its own.
        val offer = {
            back(sheet!!.requireDialog())
            var dialog: RechargeRetentionDialog? = null
            waitFor("the retention offer with its avatar animation") {
                dialog = viewsOf<RechargeRetentionDialog>(topWindow(chat)).lastOrNull { it.isShown }
                dialog?.avatarAnimation?.let { it.isShown && it.height > 0 && it.composition != null } == true
            }
            dialog!!
        }
        tap(offer().findViewById<View>(R.id.freeTV)!!)
        assertEquals(H5Urls.taskUrl, nextStarted(BrowserActivity::class.java).getStringExtra("url"))

        val orders = wallet.orders.size
        tap(offer().findViewById<View>(R.id.rechargeTV)!!)
        waitFor("the payment feedback") { topWindow(chat).findViewById<View>(R.id.feedbackTV)?.isShown == true }
        assertEquals(orders + 1, wallet.orders.size)
        assertEquals(0L, wallet.wallet(AccountCenter.userId).coins)
    }

    private inline fun <reified T : View> viewsOf(root: View): List<T> = viewsOf(T::class.java, root)

    private fun <T : View> viewsOf(cls: Class<T>, root: View): List<T> =
        listOfNotNull(root.takeIf { cls.isInstance(it) }?.let { cls.cast(it) }) +
            ((root as? ViewGroup)?.children?.flatMap { viewsOf(cls, it) }?.toList() ?: emptyList())
}
