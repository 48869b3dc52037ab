package os.social.android.rooms

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.view.CylaRaMicInvitePopupView
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.rtc.CylaRaCenter
import os.social.android.settings.SignInSupport
import os.social.android.family.FamilyTestSupport.api
import stubserver.WalletModule

/** The room's popups as a user touches them: the gift panel's count chooser, the owner's room sheet opened again. */
@RunWith(RobolectricTestRunner::class)
class RoomPopupsTest : StubServerTest() {
    private val state get() = server.state()

    /** A new process knows no earlier tap (the owner screens' double-tap guard is process-wide; Robolectric's clock restarts each test). */
    @Before
    fun freshProcess() = Class.forName("os.social.android.cylara.activity.FastClickKt").getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    /** A finger's tap on [target] where it is drawn, given to the window on top, [top] (whatever is on top there takes it). */
    private fun tapOn(top: View, target: View) {
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val origin = IntArray(2).also { top.getLocationOnScreen(it) }
        val x = at[0] - origin[0] + target.width / 2f
        val y = at[1] - origin[1] + target.height / 2f
        assertTrue("${target.javaClass.simpleName} is on screen", target.isShown && y in 0f..top.height.toFloat() && x in 0f..top.width.toFloat())
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, x, y, 0).also { top.dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** With the owner seated, a gift's count is chosen by touch from the chooser, which stands over the gift panel: ten gifts cost ten prices and bring ten times the points. */
    @Test
    fun tenGiftsChosenFromTheCountChooserOverTheGiftPanelCostTenTimes() {
        val (screen, room) = inRoom("8140000092", false, "Count Hall")
        val owner = CylaRaCenter.roomInfo.creatorUserId
        room.members.add(owner)
        api(server, owner, "room/up_mic", """{"room_id":"${room.id}","pos":0}""")
        waitFor("the owner seated") { CylaRaCenter.roomInfo.mics.values.any { it.userId == owner } }
        val wallet = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }
        wallet.wallet(AccountCenter.userId).coins = 150
        click(screen.requireBinding().giftIV)
        var panel: CylaRaGiftFragment? = null
        waitFor("the balance") { panel = screen.supportFragmentManager.find(CylaRaGiftFragment::class.java); panel?.dataBindingOrNull?.balanceTV?.text?.toString() == "150" }
        val binding = panel!!.dataBinding
        waitFor("the seated owner among the receivers") { binding.micUserAdapter?.selectedUserIds == setOf(owner) }
        SignInSupport.tapText(binding.root, "Rose")
        val sheet = screen.supportFragmentManager.find(BaseContainerSheetFragment::class.java)!!.dialog!!.window!!.decorView
        tapOn(sheet, binding.numberTV)
        var rows: RecyclerView? = null
        waitFor("the count chooser") { rows = panel!!.giftNumberPopup?.takeIf { it.isShow }?.numberRV; rows?.isShown == true && rows!!.childCount == 3 }
        val ten = (0 until 3).map { rows!!.getChildAt(it) }.single { texts(it) == listOf("10x") }
        tapOn(sheet, ten)
        waitFor("the count") { binding.numberTV.text.toString() == "10" }
        tapOn(sheet, binding.sendTV) // a touch beside the chooser closes it
        waitFor("the chooser closed") { panel!!.giftNumberPopup!!.isDismiss }
        tapOn(sheet, binding.sendTV)
        waitFor("the new balance") { binding.balanceTV.text.toString() == "50" }
        assertEquals(100L, wallet.wallet(owner).points)
    }

    /** The owner's room sheet, closed at a touch above it, opens again in its place: each time its Room settings opens the settings. */
    @Test
    fun theOwnersSheetOpensAgainInItsPlace() {
        // An owner who has seen the room's guides.
        CylaRaCenter.appIdLazy.value.store.run { putBoolean("ROOM_GUIDE_PART_1", true); putBoolean("ROOM_GUIDE_PART_2", true) }
        val screen = inRoom("8140000093", true, "Twice Room").first
        val window = screen.window.decorView
        for (time in 1..2) {
            Thread.sleep(600) // not a double tap
            tap(screen.requireBinding().clRoomInfo)
            waitFor("the room's sheet ($time)") { screen.detailDialog?.isShow == true }
            tapOn(window, screen.detailDialog!!.binding.tvRoomSetting)
            nextStarted(CylaRaSettingActivity::class.java)
            tapOn(window, screen.requireBinding().roomNameTV) // above the sheet
            waitFor("the sheet closed ($time)") { screen.detailDialog?.isDismiss == true }
        }
    }

    /** The seat invite popup, shown in the owner's room, holds the list of those he can invite. */
    @Test
    fun theSeatInvitePopupListsWhoCanBeInvited() {
        val (screen, room) = inRoom("8140000198", true, "Invite Room")
        room.members.add(state.newUser().apply { registered = true; profile["nickname"] = "Listener" }.id)
        CylaRaMicInvitePopupView(screen).apply { sessionId = CylaRaCenter.roomInfo.profile.sessionId }.show()
        waitFor("the invite list in the popup") {
            (screen.supportFragmentManager.findFragmentByTag("CylaRaMicInviteFragment") as? CylaRaMicInviteFragment)
                ?.dataBindingOrNull?.userList?.run { measure(0, 0); layout(0, 0, 1000, 2000); texts(this).contains("Listener") } == true
        }
    }
}
