package os.social.android.wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.ext.ApiState
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.viewmodel.GiftViewModel
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.error.ApiException
import stubserver.WalletModule

/** The 1:1 chat gift panel's work: the balance and gift tabs from the server, a gift sent takes its price from the balance. */
@RunWith(RobolectricTestRunner::class)
class GiftSendTest : StubServerTest() {
    private val state get() = server.state()
    private val wallet get() = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }

    @Before
    fun start() = AccountTestSupport.signedOut()

    /** The panel's tabs as the chat panel asks for them. */
    private fun tabs(panel: GiftViewModel): List<GiftGroupInfo> {
        var groups: List<GiftGroupInfo>? = null
        val collecting = GlobalScope.launch(Dispatchers.Unconfined) { panel.giftListFlow.collect { groups = it.getOrThrow().first } }
        panel.getGiftGroupList(GiftListRequestParam(GiftRequestScene.CHAT_GIFT_LIST, useCache = false))
        waitFor("the gift tabs") { groups != null }
        collecting.cancel()
        return groups!!
    }

    private fun balance(panel: GiftViewModel): String {
        panel.getAccountBalances()
        waitFor("the balance") { panel.accountBalances.value is ApiState.Success }
        return (panel.accountBalances.value as ApiState.Success).data.gold.balance.also { panel.accountBalances.value = null }
    }

    private fun send(panel: GiftViewModel, to: String, gift: GiftInfo, pieces: Int): Pair<GiftInfo?, ApiException?> {
        var sent: GiftInfo? = null
        var failed: ApiException? = null
        panel.sendGiftWithCallbacks(listOf(to), gift, pieces, GiftRequestScene.CHAT_GIFT_SEND, null, { sent = it }, { failed = it })
        waitFor("the send to be answered") { sent != null || failed != null }
        return sent to failed
    }

    @Test
    fun aGiftSentInChatTakesItsPriceFromTheBalanceAndAddsToTheFriendsPoints() {
        val me = signedInByPhone(state, "8140000001")
        val friend = state.newUser().apply { registered = true; profile["nickname"] = "Fay" }
        wallet.wallet(me.id).coins = 1000
        val panel = GiftViewModel()
        assertEquals("1000", balance(panel))

        val groups = tabs(panel)
        assertEquals(listOf("Hot", "Luxury"), groups.filter { it.id != "-1000" }.map { it.name })
        val heart = groups.flatMap { it.gifts }.single { it.name == "Heart" }
        val (sent, failed) = send(panel, friend.id, heart, 2)

        assertNull(failed)
        assertEquals(listOf(friend.id), sent!!.receivers.map { it.userId })
        assertEquals("802", balance(panel))
        assertEquals(198L, wallet.wallet(friend.id).points)
    }

    @Test
    fun aGiftDearerThanTheBalanceIsRefusedAndNothingIsTaken() {
        val me = signedInByPhone(state, "8140000002")
        val friend = state.newUser().apply { registered = true }
        wallet.wallet(me.id).coins = 100
        val panel = GiftViewModel()
        val car = tabs(panel).flatMap { it.gifts }.single { it.name == "Sports car" }

        val (sent, failed) = send(panel, friend.id, car, 1)
        assertNull(sent)
        assertEquals("insufficient balance", failed!!.message)
        assertEquals("100", balance(panel))
        assertEquals(0L, wallet.wallet(friend.id).points)
    }
}
