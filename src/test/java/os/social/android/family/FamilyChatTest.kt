package os.social.android.family

import android.content.Intent
import androidx.fragment.app.Fragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.type
import app.family.chat.FamilyChatItem
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.chat.ChatTestSupport.withText
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.loadMyFamily
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.FamilyTestSupport.signIn
import os.social.android.family.FamilyTestSupport.user
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.gift.ui.FamilyGiftDialog
import os.social.android.family.gift.ui.FamilyGiftFragment
import os.social.android.family.gift.ui.FamilyGiftReceiverActivity
import os.social.android.databinding.FamilyFragmentGiftBinding
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.chat.ChatTestSupport.rowOf
import os.social.android.chat.ChatTestSupport.say
import os.social.android.settings.SignInSupport.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import os.social.android.family.view.FamilyMentionDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilyProfileDialog
import org.robolectric.Shadows.shadowOf
import stubserver.WalletModule

/** The family group chat (job 66), its title bar leading to the family's detail, and its gift panel (job 75: receivers, sending, the balance). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's size: the sheets and the gift panel stand on screen
class FamilyChatTest : StubServerTest() {
    private lateinit var lena: String

    /** The chat of a new family of the signed-in chief, with Lena in it; returns the chief's id and the chat. */
    private fun chat(family: String, before: (me: String, familyId: String) -> Unit = { _, _ -> }): Pair<String, FamilyChatActivity> {
        val me = signIn(server, "Di", im = true)
        api(server, me, "family/v1/create_family", """{"nick":"$family"}""")
        val familyId = settings(server, me)["family_id"].asString
        lena = user(server, "Lena")
        api(server, lena, "family/v1/family_apply", """{"family_id":$familyId}""")
        before(me, familyId)
        loadMyFamily()
        val app = RuntimeEnvironment.getApplication()
        return me to Robolectric.buildActivity(FamilyChatActivity::class.java,
            Intent(app, FamilyChatActivity::class.java).putExtra("familyid", familyId)).setup().get()
    }

    /** The member's card opened last in the chat's window [root] (one opened before may still be open beneath it). */
    private fun newestCard(root: android.view.ViewGroup) = (0 until root.childCount).map { root.getChildAt(it) }.lastOrNull { it is FamilyProfileDialog }

    /** Opens Lena's card from the chat and its menu; the chat's window. */
    private fun openLenasMenu(chat: FamilyChatActivity): android.view.View {
        chat.binding.chatView.showProfileDialog(lena)
        val root = chat.window.decorView as android.view.ViewGroup
        val more = { newestCard(root)?.findViewById<android.view.View>(os.social.android.R.id.moreIv) }
        waitFor("the member's card") { more()?.isShown == true }
        click(more()!!)
        return root
    }

    /** Whether the server holds Lena muted (punish type 2), as her family user info says; null without punish info. */
    private fun lenaMuted(me: String) =
        api(server, me, "family/v1/family_userinfo", """{"user_id":"$lena"}""")["info"]?.asJsonObject?.getAsJsonObject("punish_info")?.has("2")

    private fun gifts(f: List<Fragment>): FamilyGiftDialog? = f.firstNotNullOfOrNull { it as? FamilyGiftDialog ?: gifts(it.childFragmentManager.fragments) }

    @Test
    fun aMembersTextReachesTheFamily() {
        val (me, chat) = chat("Elms")
        val view = chat.binding.chatView.mDatabind
        assertFalse("nothing to send yet", view.sendIV.isEnabled)
        type(view.inputET, "hello family")
        click(view.sendIV)
        assertFalse("the input emptied once sent", view.sendIV.isEnabled)
        val state = server.state()
        val familyId = settings(server, me)["family_id"].asString
        waitFor("the text in the family on the server") {
            synchronized(state) { state.family(familyId.toLong()).messages.any { it.from == me && it.content.contains("hello family") } }
        }
        waitFor("the text in the chat") { withText(chat.window.decorView, "hello family") != null }
    }

    /** Lena's rich text (content type 108) shows in her text row, with its words. */
    @Test
    fun aMembersRichTextShowsAsTheirText() {
        val (me, chat) = chat("Laurels")
        say(server, lena, "", """{"rich":{"tpl":"Lena's rich hello"}}""", 108, family = settings(server, me)["family_id"].asLong)
        val items = { chat.binding.chatView.mAdapter.data.filterIsInstance<FamilyChatItem>() }
        waitFor("Lena's message in the chat") { items().any { it.message.from == lena && it.message.contentType == 108 } }
        assertEquals(FamilyChatItemViewType.TEXT_RECEIVED, items().single { it.message.contentType == 108 }.viewType)
        waitFor("its words in the chat") { withText(chat.binding.chatView.mDatabind.chatRV, "Lena's rich hello") != null }
    }

    @Test
    fun theTitleBarOpensTheFamilysDetail() {
        val (me, chat) = chat("Alders")
        click(chat.binding.chatView.mDatabind.appBar)
        assertEquals(settings(server, me)["family_id"].asString, nextStarted(FamilyDetailActivity::class.java).getStringExtra("familyid"))
    }

    /** A member's card (the chat's avatar tap) opens their profile and a chat with them (UiActionHandler 5, ViewClickAction 2). */
    @Test
    fun aMembersCardOpensTheirProfileAndAChat() {
        val (_, chat) = chat("Pines")
        chat.binding.chatView.showProfileDialog(lena)
        val root = chat.window.decorView as android.view.ViewGroup
        // In the card: the chat's rows above it (Lena's arrival card) have avatars too.
        val card = { id: Int -> newestCard(root)?.findViewById<android.view.View>(id) }
        waitFor("the member's card") { card(os.social.android.R.id.chatTv)?.isShown == true }
        click(card(os.social.android.R.id.avatarView)!!)
        assertEquals(lena, nextStarted(os.social.android.profile.activity.ProfileActivity::class.java).getStringExtra("userid"))
        click(card(os.social.android.R.id.chatTv)!!)
        assertEquals(lena, nextStarted(os.social.android.chat.activity.ChatActivity::class.java).getStringExtra("userid"))
    }

    /** A pull reloads the gift's receiver list with a newcomer (CylaRaActionListener 4), and it takes 20 members at most (BindingLambda 6). */
    @Test
    @Config(qualifiers = "w411dp-h2400dp") // all rows laid out at once
    fun theReceiverListReloadsOnAPullAndTakesTwentyAtMost() {
        var family = ""
        val others = listOf("Lena") + (1..19).map { "Member$it" }
        chat("Palms") { _, familyId ->
            family = familyId
            others.drop(1).forEach { api(server, user(server, it), "family/v1/family_apply", """{"family_id":$familyId}""") }
        }
        val app = RuntimeEnvironment.getApplication()
        val pick = Robolectric.buildActivity(FamilyGiftReceiverActivity::class.java,
            Intent(app, FamilyGiftReceiverActivity::class.java).putExtra("familyid", family)).setup().visible().get()
        val list = pick.binding.recyclerView
        waitFor("the 20 members") { others.all { withText(list, it) != null } }
        api(server, user(server, "Zoe"), "family/v1/family_apply", """{"family_id":$family}""")
        pick.binding.refreshLayout.autoRefresh()
        waitFor("Zoe after the pull") { withText(list, "Zoe") != null }
        others.forEach { click(rowOf(withText(list, it)!!)) }
        click(rowOf(withText(list, "Zoe")!!))
        waitFor("the toast of the limit") { lastToast() == pick.getString(os.social.android.R.string.you_can_only_choose_a_maximum_of_20_people) }
        assertEquals(20, pick.memberAdapter.data.count { it.checked })
    }

    /** An "@" lists the members; picking Lena closes the list and mentions her in the input (ActionDispatcher 26). */
    @Test
    fun aPickedMentionClosesTheMemberList() {
        val (_, chat) = chat("Yews")
        val input = chat.binding.chatView.mDatabind.inputET
        type(input, "@")
        val root = chat.window.decorView as android.view.ViewGroup
        var list: FamilyMentionDialog? = null
        waitFor("Lena in the member list") {
            list = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FamilyMentionDialog>().firstOrNull()
            list?.isShow == true && withText(list!!, "Lena") != null
        }
        click(rowOf(withText(list!!, "Lena")!!))
        waitFor("the list closed") { list!!.isShow != true }
        assertTrue(input.text.toString(), input.text.toString().contains("@Lena"))
    }

    /** The chief's bar of pending join requests opens the applicants list (ActionClickListener 2). */
    @Test
    fun thePendingRequestsBarOpensTheApplicants() {
        var family = ""
        val (_, chat) = chat("Firs") { me, familyId ->
            family = familyId
            api(server, me, "family/v1/family_update_settings", """{"family_id":$familyId,"field_name":"review_type","value":"2"}""")
            api(server, user(server, "Mia"), "family/v1/family_apply", """{"family_id":$familyId}""")
        }
        val bar = chat.binding.chatView.mDatabind.topToastView
        waitFor("the bar of pending requests") { bar.isShown }
        click(bar.binding.root)
        assertEquals(family, nextStarted(os.social.android.family.activity.ApplicantsListActivity::class.java).getStringExtra("familyid"))
    }

    /** The member card's menu reports the family on its report page (ViewClickAction 3); the menu's setup reloads the card after an operation (ActionDispatcher 27). */
    @Test
    fun aMembersCardMenuReportsTheFamily() {
        val (me, chat) = chat("Elders")
        val root = openLenasMenu(chat) as android.view.ViewGroup
        var menu: FamilyProfileOperationDialog? = null
        waitFor("the card's menu") { menu = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FamilyProfileOperationDialog>().firstOrNull(); menu?.isShow == true }
        tapText(menu!!, chat.getString(os.social.android.R.string.report_button))
        val url = nextStarted(os.social.android.browser.BrowserActivity::class.java).getStringExtra("url")!!
        assertTrue(url, url.contains("report/family") && url.contains("family_id=" + settings(server, me)["family_id"].asString))
    }

    /** The chief mutes Lena for an hour from her card's menu: the mute sheet offers the family's terms, loaded at the sign-in, and she confirms. */
    @Test
    fun theChiefMutesAMemberForAnHourFromTheirCard() {
        val (me, chat) = chat("Hollies")
        val root = openLenasMenu(chat)
        waitFor("the card's menu") { withText(root, chat.getString(os.social.android.R.string.speak_out)) != null }
        tapText(root, chat.getString(os.social.android.R.string.speak_out))
        waitFor("the mute terms") { withText(root, "1 hour") != null }
        tapText(root, "1 hour")
        waitFor("the mute's confirmation") { withText(root, "Mute Lena for 1 hour?") != null }
        tapText(root, chat.getString(os.social.android.R.string.determine))
        waitFor("Lena muted on the server") { lenaMuted(me) == true }
    }

    /** A muted member's menu offers Unmute, which lifts the mute at once (it read the mute state from another row and offered the terms again). */
    @Test
    fun theChiefUnmutesAMutedMemberFromTheirCard() {
        val (me, chat) = chat("Willows") { me, familyId ->
            api(server, me, "family/v1/family_punish", """{"family_id":$familyId,"user_id":"$lena","type":2,"duration":3600}""")
        }
        val root = openLenasMenu(chat)
        waitFor("Unmute in the menu") { withText(root, chat.getString(os.social.android.R.string.cancel_the_ban)) != null }
        tapText(root, chat.getString(os.social.android.R.string.cancel_the_ban))
        waitFor("Lena unmuted on the server") { lenaMuted(me) == false }
    }

    /** Omar joins by application (agreed) and Zoe joins at once while the chief reads the chat: each arrives with the notice and their card, all in the order posted; Welcome on Zoe's card greets her in words. */
    @Test
    fun joinersArriveWithTheirCardsAndAreWelcomed() {
        var family = ""
        val (me, chat) = chat("Maples") { m, id -> family = id; api(server, m, "family/v1/family_update_settings", """{"family_id":$id,"field_name":"review_type","value":"2"}""") }
        val omar = user(server, "Omar").also { api(server, it, "family/v1/family_apply", """{"family_id":$family}""") }
        val request = api(server, me, "family/v1/family_apply_list", """{"family_id":$family}""")["list"].asJsonArray[0].asJsonObject["apply_id"]
        api(server, me, "family/v1/family_review", """{"family_id":$family,"apply_id":$request,"review_action":1}""")
        api(server, me, "family/v1/family_update_settings", """{"family_id":$family,"field_name":"review_type","value":"1"}""")
        val zoe = user(server, "Zoe").also { api(server, it, "family/v1/family_apply", """{"family_id":$family}""") }
        val list = chat.binding.chatView.mDatabind.chatRV
        val items = { chat.binding.chatView.mAdapter.data.filterIsInstance<FamilyChatItem>().filter { it.viewType != FamilyChatItemViewType.TIME } }
        waitFor("Zoe's notice and card") { items().count { it.message.from == zoe } == 2 && withText(list, "Zoe joined the family") != null }
        assertEquals(items().map { it.message.seq ?: 0 }.sorted(), items().map { it.message.seq ?: 0 })
        assertEquals(listOf(omar, omar, zoe, zoe), items().takeLast(4).map { it.message.from })
        assertEquals(listOf(FamilyChatItemViewType.TIPS, FamilyChatItemViewType.NEW_USER_RECEIVED).let { it + it }, items().takeLast(4).map { it.viewType })
        tap(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<android.view.View>(os.social.android.R.id.welcomeTv)!!)
        waitFor("the greeting in the chat") { withText(list, "Welcome to the family!") != null }
    }

    /** Making Lena an elder, then a deputy, from her card's menu goes through each role's sheet and its Confirm; removing a role is direct; each
     * change toasts its result; removing her from the family asks first. */
    @Test
    fun theChiefMakesAMemberElderAndDeputyThroughTheRoleSheets() {
        val (me, chat) = chat("Cedars")
        val role = { api(server, me, "family/v1/family_userinfo", """{"user_id":"$lena"}""")["info"].asJsonObject["role"].asInt }
        val card = { androidx.lifecycle.ViewModelProvider(chat)[os.social.android.family.viewmodel.FamilyProfileViewModel::class.java].getFamilyUserInfo()?.role?.role }
        val toasts = { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { it.view?.findViewById<android.widget.TextView>(os.social.android.R.id.tv_toast)?.text?.toString() } }
        val done = chat.getString(os.social.android.R.string.setting_successful_new)
        val cancelled = chat.getString(os.social.android.R.string.cancel_successful)
        for ((set, sheet, value, cancel) in listOf(
            listOf(os.social.android.R.string.set_as_elder, os.social.android.R.string.are_you_sure_you_want_to_set_him, 3, os.social.android.R.string.cancel_elder),
            listOf(os.social.android.R.string.set_as_deputy_chief, os.social.android.R.string.are_you_sure_you_want_to_set, 2, os.social.android.R.string.cancel_deputy_chief))) {
            var root = openLenasMenu(chat)
            tap(withText(root, chat.getString(set))!!)
            waitFor("the role's sheet") { withText(root, chat.getString(sheet)) != null }
            assertEquals(0, role())
            val before = toasts().size
            tap(withText(root, "Confirm")!!)
            waitFor("Lena in the role on the server and her card, and the toast") { role() == value && card() == value && toasts().drop(before) == listOf(done) }
            root = openLenasMenu(chat)
            tap(withText(root, chat.getString(cancel))!!)
            waitFor("Lena a member again, on the server and her card, and the toast") { role() == 0 && card() == 0 && toasts().drop(before) == listOf(done, cancelled) }
        }
        val root = openLenasMenu(chat)
        tapText(root, chat.getString(os.social.android.R.string.kick_out))
        waitFor("the removal's question") { withText(root, "Remove Lena from the family?") != null }
        assertEquals(2, api(server, lena, "family/v1/is_family_member")["status"].asInt)
        tapText(root, chat.getString(os.social.android.R.string.determine))
        waitFor("Lena out of the family") { api(server, lena, "family/v1/is_family_member")["status"].asInt == 3 }
    }

    /** In the "@" list, yourself and a member whose account is closed are refused (MultiTargetClickListener 19): her row's tap says why, and
     * neither goes into the input. */
    @Test
    fun theMentionListRefusesYourselfAndAClosedAccount() {
        val (_, chat) = chat("Olives") { _, _ -> synchronized(server.state()) { server.state().users[lena]!!.deleted = true } }
        val input = chat.binding.chatView.mDatabind.inputET
        type(input, "@")
        val root = chat.window.decorView as android.view.ViewGroup
        var list: FamilyMentionDialog? = null
        waitFor("the chief and Lena's closed account in the member list") {
            list = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FamilyMentionDialog>().firstOrNull()
            list?.isShow == true && withText(list!!, "Di") != null && withText(list!!, chat.getString(os.social.android.R.string.logged_out)) != null
        }
        tap(rowOf(withText(list!!, chat.getString(os.social.android.R.string.logged_out))!!))
        waitFor("the toast of the closed account") { lastToast() == chat.getString(os.social.android.R.string.the_user_has_been_logged_out_and_canno) }
        tap(rowOf(withText(list!!, "Di")!!))
        assertTrue("the list stays open", list!!.isShow)
        assertEquals("@", input.text.toString())
    }

    /** Lena's gift to the chief shows as a received gift; the receiver's avatar in its row opens the chief's card (ClickAction 3), not Lena's. */
    @Test
    fun theReceiversAvatarInAGiftRowOpensTheReceiversCard() {
        val (me, chat) = chat("Tulips")
        server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }.wallet(lena).coins = 10
        api(server, lena, "gift/v1/send_gift", """{"gift_id":"g_rose","num":1,"to_uids":["$me"],"scene":"clan"}""")
        val list = chat.binding.chatView.mDatabind.chatRV
        waitFor("the gift in the chat") { withText(list, "Rose x1") != null }
        tap(rowOf(withText(list, "Rose x1")!!).findViewById(os.social.android.R.id.receiverAvatarIv)!!)
        val root = chat.window.decorView as android.view.ViewGroup
        waitFor("the chief's card") { newestCard(root)?.let { withText(it, "Di") } != null }
        assertEquals(null, withText(newestCard(root)!!, "Lena"))
    }

    @Test
    fun theGiftPanelOffersTheOtherMembers() {
        val (_, chat) = chat("Limes")
        click(chat.binding.chatView.mDatabind.giftKnapsackIV)
        waitFor("Lena among the receivers") { gifts(chat.supportFragmentManager.fragments)?.view?.let { withText(it, "Lena") } != null }
    }

    /** The chief picks Lena in the receiver list and sends her a rose: the coins leave the balance, the gift shows in the chat. */
    @Test
    fun aGiftSentToAChosenMemberShowsInTheChat() {
        val (me, chat) = chat("Roses")
        val wallet = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }
        wallet.wallet(me).coins = 15
        click(chat.binding.chatView.mDatabind.giftKnapsackIV)
        var dialog: FamilyGiftDialog? = null
        var panel: FamilyFragmentGiftBinding? = null
        waitFor("the gift panel with the balance") {
            dialog = gifts(chat.supportFragmentManager.fragments)
            panel = dialog?.childFragmentManager?.fragments?.filterIsInstance<FamilyGiftFragment>()?.singleOrNull()?.dataBindingOrNull
            panel?.chargeTv?.text?.toString() == "15"
        }
        tapText(panel!!.root, "Rose")
        // The send button drops a tap within 500 ms of the last one.
        val send = { Thread.sleep(500); click(panel!!.sendTv) }
        send()
        waitFor("the toast asking for a receiver") { lastToast() == "Please choose who receives the gift" }

        pickLena(chat, dialog!!)
        send()
        waitFor("the new balance") { panel!!.chargeTv.text.toString() == "5" }
        assertEquals(10L, wallet.wallet(lena).points)
        waitFor("the gift in the chat") { withText(chat.window.decorView, "Rose x1") != null }

        send()
        waitFor("the toast of the balance") { lastToast() == "insufficient balance" }
        assertEquals(5L, wallet.wallet(me).coins)
    }

    /** From the panel's receiver control, Lena is picked on the receivers page, whose result goes back to the chat. */
    private fun pickLena(chat: FamilyChatActivity, dialog: FamilyGiftDialog) {
        click(dialog.getSafeBinding().getOrThrow().receiverView.binding.sendIv)
        val ask = nextStarted(FamilyGiftReceiverActivity::class.java)
        val pick = Robolectric.buildActivity(FamilyGiftReceiverActivity::class.java, ask).setup().get()
        waitFor("Lena in the list") { withText(pick.window.decorView, "Lena") != null }
        click(rowOf(withText(pick.window.decorView, "Lena")!!))
        click(pick.binding.titleText)
        shadowOf(chat).receiveResult(ask, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
    }

    /** The chief picks Lena, a spring gift and 10x, then swipes to the other page of spring gifts: that page's first gift is picked with its
     * own count (FamilyGiftFragmentCallback 0, as the chat's panel does), not the page's number, and Send sends it at the count shown. */
    @Test
    fun aGiftSentAfterAPageSwipeGoesAtTheCountChosen() {
        val wallet = server.state().ext(WalletModule.Data::class.java) { WalletModule.Data() }
        val daisies = (1..10).map { WalletModule.Gift("g_daisy$it", "Daisy $it", it.toLong(), "Spring") } // two pages of eight
        wallet.gifts.addAll(daisies)
        try {
            val (me, chat) = chat("Lilies")
            wallet.wallet(me).coins = 1000
            click(chat.binding.chatView.mDatabind.giftKnapsackIV)
            var dialog: FamilyGiftDialog? = null
            var fragment: FamilyGiftFragment? = null
            waitFor("the gift panel with the balance") {
                dialog = gifts(chat.supportFragmentManager.fragments)
                fragment = dialog?.childFragmentManager?.fragments?.filterIsInstance<FamilyGiftFragment>()?.singleOrNull()
                fragment?.dataBindingOrNull?.chargeTv?.text?.toString() == "1000"
            }
            val panel = fragment!!.dataBinding
            pickLena(chat, dialog!!)

            tap(withText(panel.root, "Spring")!!)
            val shown = { name: String -> withText(panel.root, name)?.takeIf { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until v.rootView.width } }
            waitFor("the spring gifts") { panel.pager.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE && (shown("Daisy 2") ?: shown("Daisy 10")) != null }
            // The second gift of the page shown, and the first gift of the other page.
            val (picked, first) = if (shown("Daisy 10") != null) "Daisy 10" to daisies[0] else "Daisy 2" to daisies[8]
            tap(shown(picked)!!)
            waitFor("$picked picked") { fragment!!.adapter.pageTracker.selectedGift?.name == picked }
            tap(panel.titleTv)
            var rows: androidx.recyclerview.widget.RecyclerView? = null
            waitFor("the count chooser") { rows = fragment!!.giftNumberPopup?.takeIf { it.isShow }?.numberRV; (rows?.childCount ?: 0) > 0 }
            tap((0 until rows!!.childCount).map { rows!!.getChildAt(it) }.single { withText(it, "10x") != null })
            waitFor("the count") { panel.titleTv.text.toString() == "10" }
            tap(panel.sendTv) // a touch beside the chooser closes it
            waitFor("the chooser closed") { fragment!!.giftNumberPopup!!.isDismiss }
            FamilyTestSupport.swipe(generateSequence(shown(picked)!! as android.view.View) { it.parent as? android.view.View }.first { it is com.youth.banner.Banner<*, *> }, -0.6f, 0f)
            waitFor("the other page's first gift picked") { fragment!!.adapter.pageTracker.selectedGift?.name == first.name() }
            assertEquals("the count starts again at the new gift's first", "1", panel.titleTv.text.toString())
            Thread.sleep(500) // the send button drops a tap within 500 ms of the last one
            tap(panel.sendTv)
            waitFor("one of it to Lena") { wallet.wallet(lena).points == first.price() }
            assertEquals(1000 - first.price(), wallet.wallet(me).coins)
        } finally {
            wallet.gifts.removeAll(daisies)
        }
    }
}
