/*
 * Drives a 1:1 chat's gift panel under Robolectric against the stub server and checks both sides
 * of each action: the panel's balance text and the friend's points in the server's wallet data.
 * Each test starts signed out; panel() then signs in, makes a friend, sets the balance on the
 * server, opens the chat from its deep link and taps the gift icon, returning only once the panel
 * shows that balance. send, closePanel and pendants build on what panel returns. Every check waits
 * on fragments found by tag or on view state instead of sleeping, and the gift last sent is
 * removed after each test.
 */
package os.social.android.wallet

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.gift.GiftCache
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.calls.CallTestSupport.topWindow
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.chat.activity.ChatActivity
import os.social.android.databinding.FragmentChatGiftBinding
import os.social.android.databinding.FragmentRechargeFirstChargeBinding
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.finance.view.BannerPendantView
import os.social.android.family.FamilyTestSupport
import os.social.android.finance.view.RechargePopupView
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.giftknapsack.view.ChatGiftDialog
import os.social.android.moments.MomentsTestSupport
import os.social.android.rooms.texts
import os.social.android.settings.SignInSupport
import recharge.RechargeStore
import recharge2.ProductItemType0
import stubserver.WalletModule

/** The 1:1 chat's gift panel (job 98), the recharge half-sheet a too-dear gift brings up (job 97), and the first-recharge pendant its closing brings up. */
@RunWith(RobolectricTestRunner::class)
class GiftPanelTest : StubServerTest() {
    /**
     * The wallet data in the server's state, with a new WalletModule.Data given to ext as the
     * fallback; being a getter, it is looked up again on every use rather than held.
     */
    private val wallet get() = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }

    /**
     * A signed-out start lets each test choose its session: panel signs in unless told not to.
     */
    @Before
    fun start() {
        AccountTestSupport.signedOut()
    }

    /** The gift last sent outlives the test in GiftCache's store: the next test's panel opens on the first page again. */
    @After
    fun forgetTheLastGift() = GiftCache.getStore().removeValueForKey("last_sent_gift_id")

    /** A chat with a new friend, opened as its link opens it, and its gift panel showing [coins] as the balance. */
    private fun panel(coins: Long, signIn: Boolean = true): Triple<ChatActivity, FragmentChatGiftBinding, String> {
        // signIn = false keeps the session already made, as the pendant test does for its second
        // chat.
        if (signIn) SignInSupport.signIn(server)
        val friend = server.state().newUser().apply { registered = true; profile["nickname"] = "Fay" }
        // The coins are set on the server for the signed-in user before the chat opens, so the
        // balance the panel loads is [coins].
        wallet.wallet(AccountCenter.userId).coins = coins
        // Made visible as well as set up so that views are laid out and dispatched touches land on
        // them.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("oschat://social.app/chat?userid=${friend.id}"))).setup().visible().get()
        // The gift icon opens a ChatGiftDialog tagged "ChatGiftDialog"; the binding belongs to its
        // single ChatGiftFragment child.
        click(chat.findViewById(R.id.giftKnapsackIV)!!)
        var binding: FragmentChatGiftBinding? = null
        // binding is looked up again on each try because the dialog and its child fragment can
        // appear after the first checks; the wait ends only when the balance reads, say, "1000"
        // for panel(1000), so the panel is both bound and loaded.
        waitFor("the gift panel") {
            val dialog = chat.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as? ChatGiftDialog
            binding = dialog?.childFragmentManager?.fragments?.filterIsInstance<ChatGiftFragment>()?.singleOrNull()?.dataBindingOrNull
            binding?.balanceTv?.text?.toString() == coins.toString()
        }
        // The !! holds because the wait ended only on a binding whose balance text matched.
        return Triple(chat, binding!!, friend.id)
    }

    /** A touch on the dim area above the gift panel, which closes it. */
    private fun closePanel(chat: ChatActivity) {
        // The Dialog behind the fragment, whose window holds the Material bottom-sheet views.
        val dialog = (chat.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as ChatGiftDialog).requireDialog()
        // touch_outside is the Material bottom-sheet view covering the screen outside the sheet,
        // so a tap on it lands above the panel.
        val outside = dialog.window!!.decorView.findViewById<View>(com.google.android.material.R.id.touch_outside)!!
        // Its position in the window lets the events be dispatched from the root view in window
        // coordinates.
        val at = IntArray(2).also { outside.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make one tap, centred across touch_outside
        // and 20 px below its top; each event is recycled once dispatched.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, at[0] + outside.width / 2f, at[1] + 20f, 0).also { outside.rootView.dispatchTouchEvent(it); it.recycle() }
        // The fragment being gone from the manager shows the close has finished, not only that the
        // touch was handled.
        waitFor("the gift panel closed") { chat.supportFragmentManager.findFragmentByTag("ChatGiftDialog") == null }
    }

    /**
     * Collects pendants depth-first; a pendant is returned alone without searching its children,
     * and a view that is neither gives an empty list.
     */
    private fun pendants(root: View): List<BannerPendantView> = when (root) {
        is BannerPendantView -> listOf(root)
        is ViewGroup -> root.children.flatMap { pendants(it) }.toList()
        else -> emptyList()
    }

    /**
     * The tab is tapped first so the gift is looked up on that tab's page; the action button then
     * sends the picked gift.
     */
    private fun send(panel: FragmentChatGiftBinding, gift: String, tab: String = "Hot") {
        SignInSupport.tapText(panel.root, tab)
        SignInSupport.tapText(panel.root, gift)
        click(panel.actionTv)
    }

    /**
     * From 1000 coins, 901 left means Heart costs 99, and the friend's points rise by exactly
     * those 99.
     */
    @Test
    fun aGiftChosenInThePanelIsSentAndItsPriceTakenFromTheBalance() {
        val (_, panel, friend) = panel(1000)
        send(panel, "Heart")
        waitFor("the new balance") { panel.balanceTv.text.toString() == "901" }
        assertEquals(99L, wallet.wallet(friend).points)

        // The charge link must start RechargeActivity, taken as the next started activity.
        click(panel.chargeTv)
        nextStarted(RechargeActivity::class.java)
    }

    /** Hot holds ten gifts, two pages: it opens on its first page, two full rows with the picked gift in view; a swipe turns to the second, whose gift is sent
     * and is picked, in view, when the panel opens again. */
    @Test
    fun aTabOfTwoPagesShowsTwoRowsAPageAndAGiftOfItsSecondPageIsSent() {
        val (chat, panel, friend) = panel(1000)
        // The fragment itself is needed for its adapter's pageTracker, which holds the picked
        // gift.
        val fragment = (chat.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as ChatGiftDialog).childFragmentManager.fragments.filterIsInstance<ChatGiftFragment>().single()
        // seen gives the view with that text only while some of it is on screen, else null, so a
        // gift on a page turned away counts as unseen.
        val seen = { name: String -> withText(panel.root, name)?.takeIf { it.getGlobalVisibleRect(Rect()) } }
        // Rose and Fireworks both on screen are taken as the first page's two full rows.
        waitFor("the first page's two rows") { seen("Rose") != null && seen("Fireworks") != null }
        assertEquals("Rose", fragment.adapter.pageTracker.selectedGift?.name)
        // Walks up from Rose's view to the Banner holding the pages and swipes that, so the pager
        // turns rather than a single cell.
        FamilyTestSupport.swipe(generateSequence(seen("Rose")!!) { it.parent as? View }.first { it is Banner<*, *> }, -0.6f, 0f)
        // Balloon on screen with Rose gone means the second page has replaced the first.
        waitFor("the second page") { seen("Balloon") != null && seen("Rose") == null }
        tap(seen("Balloon")!!)
        // A tap only picks a gift; the action button sends it.
        waitFor("Balloon picked") { fragment.adapter.pageTracker.selectedGift?.name == "Balloon" }
        tap(panel.actionTv)
        // 1000 − 995 = 5: Balloon costs 5, and the friend gets 5 points.
        waitFor("the new balance") { panel.balanceTv.text.toString() == "995" }
        assertEquals(5L, wallet.wallet(friend).points)
        // Opened again, the panel turns to the page of the gift last sent, picked.
        closePanel(chat)
        click(chat.findViewById(R.id.giftKnapsackIV)!!)
        // The reopened ChatGiftFragment is a new instance, so it is found again on each try; the
        // wait passes only when Balloon is both picked and visible, i.e. the panel opened on the
        // second page.
        waitFor("Balloon picked and in view") {
            val again = (chat.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as? ChatGiftDialog)?.childFragmentManager?.fragments?.filterIsInstance<ChatGiftFragment>()?.singleOrNull()
            again?.adapter?.pageTracker?.selectedGift?.name == "Balloon" && again.view?.let { withText(it, "Balloon") }?.getGlobalVisibleRect(Rect()) == true
        }
    }

    /** The count chooser stands in the panel's window, over it: 10x chosen by touch sends ten gifts at ten prices. */
    @Test
    fun tenGiftsChosenByTouchFromTheCountChooserCostTenPrices() {
        val (chat, panel, friend) = panel(1000)
        SignInSupport.tapText(panel.root, "Hot")
        SignInSupport.tapText(panel.root, "Heart")
        // A tap on the count title opens the fragment's giftNumberPopup.
        tap(panel.titleTv)
        val fragment = (chat.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as ChatGiftDialog).childFragmentManager.fragments.filterIsInstance<ChatGiftFragment>().single()
        var rows: RecyclerView? = null
        // The chooser counts as open when it reports isShow and its list has laid out three rows.
        waitFor("the count chooser") { rows = fragment.giftNumberPopup?.takeIf { it.isShow }?.numberRV; rows?.childCount == 3 }
        // The same root view shows the chooser is drawn in the panel's window, not a window of its
        // own.
        assertSame(panel.root.rootView, rows!!.rootView)
        // single fails unless exactly one of the three rows reads "10x".
        tap((0 until 3).map { rows!!.getChildAt(it) }.single { texts(it) == listOf("10x") })
        waitFor("the count") { panel.titleTv.text.toString() == "10" }
        tap(panel.actionTv) // a touch beside the chooser closes it
        waitFor("the chooser closed") { fragment.giftNumberPopup!!.isDismiss }
        tap(panel.actionTv)
        // Ten Hearts at 99 cost 990: 1000 − 990 leaves 10, and the friend gets 990 points.
        waitFor("the new balance") { panel.balanceTv.text.toString() == "10" }
        assertEquals(990L, wallet.wallet(friend).points)
    }

    /** Closing the panel brings up the first-recharge pendant; closed by its ✕, it stays closed in the next chat too. */
    @Test
    fun theFirstRechargePendantClosedByItsCrossDoesNotComeBackInTheNextChat() {
        // One first-recharge banner under the "" key of the moments banners is what the pendant
        // shows.
        MomentsTestSupport.moments(server.state()).banners[""] = listOf(mapOf("id" to "5", "jump_link" to "https://h5.app.example/en/recharge", "title" to "First recharge"))
        val (chat, _, _) = panel(100)
        closePanel(chat)
        var pendant: BannerPendantView? = null
        // Exactly one pendant, shown and laid out with a nonzero height, must exist before its
        // close icon is tapped.
        waitFor("the pendant") { pendant = pendants(chat.window.decorView).singleOrNull(); pendant?.let { it.isShown && it.height > 0 } == true }
        // The iconImage inside the pendant is the one that closes it.
        tap(pendant!!.findViewById<View>(R.id.iconImage)!!)
        waitFor("the pendant closed") { pendants(chat.window.decorView).isEmpty() }

        // The second chat keeps the session of the first, so the pendant's closed state carries
        // over for the same user.
        val (next, _, _) = panel(100, signIn = false)
        closePanel(next)
        // The panel opened once more has the server's answer, asked after the pendant's banners would have been.
        click(next.findViewById(R.id.giftKnapsackIV)!!)
        waitFor("the gift panel again") {
            val dialog = next.supportFragmentManager.findFragmentByTag("ChatGiftDialog") as? ChatGiftDialog
            dialog?.childFragmentManager?.fragments?.filterIsInstance<ChatGiftFragment>()?.singleOrNull()?.dataBindingOrNull?.balanceTv?.text?.toString() == "100"
        }
        // The second chat's window must hold no pendant at all.
        assertEquals(emptyList<BannerPendantView>(), pendants(next.window.decorView))
    }

    @Test
    fun aGiftDearerThanTheBalanceBringsUpTheFirstRechargeOffer() {
        val (chat, panel, friend) = panel(100)
        // Sports car on the Luxury tab costs more than the 100 coins held.
        send(panel, "Sports car", "Luxury")
        var offer: FragmentRechargeFirstChargeBinding? = null
        waitFor("the recharge half-sheet") {
            val sheet = chat.supportFragmentManager.findFragmentByTag("RechargePopupView") as? RechargePopupView
            offer = sheet?.childFragmentManager?.fragments?.filterIsInstance<RechargeFirstChargeFragment>()?.singleOrNull()?.dataBindingOrNull
            offer != null
        }
        // The first-recharge offer's title reads "+600".
        assertEquals("+600", offer!!.titleTv.text.toString())
        // Nothing was sent: the balance stays 100 and the friend has 0 points.
        assertEquals("100", panel.balanceTv.text.toString())
        assertEquals(0L, wallet.wallet(friend).points)
        // "More" swaps the offer for the product list, under the balance line.
        click(offer!!.moreTV)
        val sheet = chat.supportFragmentManager.findFragmentByTag("RechargePopupView") as RechargePopupView
        var list: RechargeListFragment? = null
        waitFor("the product list") {
            list = sheet.childFragmentManager.fragments.filterIsInstance<RechargeListFragment>().singleOrNull()
            list?.dataBindingOrNull?.totalBalanceTv?.text?.toString() == "100"
        }
        // p_first leads the list while no first recharge has been made.
        assertEquals(listOf("p_first", "p_3000", "p_6000"), list!!.dataBinding.rechargeAdapter!!.data.map { (it as ProductItemType0).product.id })
    }

    @Test
    fun afterAFirstRechargeTheSheetListsTheProductsWithoutTheOfferAndAPurchaseBillingRefusesBringsUpFeedback() {
        val (chat, panel, _) = panel(100)
        // With the first recharge marked done before sending, the sheet opens on the product list,
        // not the offer.
        RechargeStore.markFirstRecharge()
        send(panel, "Sports car", "Luxury")
        var list: RechargeListFragment? = null
        waitFor("the product list") {
            val sheet = chat.supportFragmentManager.findFragmentByTag("RechargePopupView") as? RechargePopupView
            list = sheet?.childFragmentManager?.fragments?.filterIsInstance<RechargeListFragment>()?.singleOrNull()
            list?.dataBindingOrNull?.rechargeAdapter?.itemCount == 3
        }
        // p_600 takes p_first's place once a first recharge is recorded.
        assertEquals(listOf("p_600", "p_3000", "p_6000"), list!!.dataBinding.rechargeAdapter!!.data.map { (it as ProductItemType0).product.id })
        val rows = list!!.dataBinding.recyclerView
        // Rows must be laid out and the first one shown before the click, or it would land on
        // nothing.
        waitFor("the rows laid out") { rows.childCount == 3 && rows.getChildAt(0).isShown }
        click(rows.getChildAt(0))
        // The feedback is looked for in the topmost window of the list's activity, above the
        // sheet.
        waitFor("the payment feedback") { topWindow(list!!.requireActivity()).findViewById<View>(R.id.feedbackTV)?.isShown == true }
        // The refused purchase credits nothing, either on the panel or on the server.
        assertEquals("100", panel.balanceTv.text.toString())
        assertEquals(100L, wallet.wallet(AccountCenter.userId).coins)
    }
}
