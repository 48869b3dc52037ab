package os.social.android.rooms

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.LocalMusicListFragment
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.cylara.view.CylaRaEmojiDialog
import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import org.junit.Assert.assertNotEquals
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import android.widget.TextView
import os.social.android.widget.xpop.CommonDialogView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.request.data.config.ConfigCenter
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.tap
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaEditAnnouncementActivity
import os.social.android.cylara.activity.CylaRaEditNameActivity
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.fragment.CylaRaGameFragment
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.dispatch.DispatchCenter
import os.social.android.main.activity.MainActivity
import os.social.android.account.AccountCenter
import os.social.android.rtc.CylaRaCenter
import os.social.android.settings.SignInSupport
import os.social.android.family.FamilyTestSupport.api
import stubserver.RoomModule
import stubserver.State
import stubserver.WalletModule
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import io.agora.rtc2.RtcEngine
import java.io.File
import os.social.android.cylara.view.CylaRaOnlineMemberDialog
import os.social.android.chat.ChatTestSupport.withText

/** A phone's screen (1233 x 2673 px), where the room's sheets stand as on a phone: the tests that touch them tap there. */
internal const val PHONE = "w411dp-h891dp-xxhdpi"

internal fun <T : Fragment> FragmentManager.find(cls: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else it.childFragmentManager.find(cls) }

/** The texts of the room chat's items (its list laid out as on a screen). */
internal fun chatTexts(screen: CylaRaActivity) =
    screen.chatFragment.dataBinding.chatRV.run { measure(0, 0); layout(0, 0, 1000, 1000); texts(this) }

/** The room screen: its name and seats, the owner's sheet (name, announcement, settings, punish list), the gift panel, members and seats. */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest : StubServerTest() {
    private val state get() = server.state()

    /** A new process knows no earlier tap (the owner screens' double-tap guard is process-wide; Robolectric's clock restarts each test). */
    @Before
    fun freshProcess() = Class.forName("os.social.android.cylara.activity.FastClickKt").getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    /** Listener and Singer ask for a seat in the owner's room; the owner opens their requests from the Seat button. */
    private fun openSeatRequests(screen: CylaRaActivity, room: RoomModule.Room): Triple<State.User, State.User, CylaRaApplyMembersFragment> {
        val guest = state.newUser().apply { registered = true; profile["nickname"] = "Listener" }
        val other = state.newUser().apply { registered = true; profile["nickname"] = "Singer" }
        room.members.addAll(listOf(guest.id, other.id))
        room.applies[guest.id] = -1
        room.applies[other.id] = -1
        click(screen.requireBinding().ivSeat)
        var applies: CylaRaApplyMembersFragment? = null
        waitFor("the seat requests") {
            applies = screen.supportFragmentManager.find(CylaRaApplyMembersFragment::class.java)
            applies?.dataBindingOrNull?.rvMember?.run { measure(0, 0); layout(0, 0, 1000, 2000); texts(this).containsAll(listOf("Listener", "Singer")) } == true
        }
        return Triple(guest, other, applies!!)
    }

    /** An owner who has seen the room's guides (their flags live as long as the process): none lies over his taps. */
    private fun guidesSeen() = listOf("ROOM_GUIDE_PART_1", "ROOM_GUIDE_PART_2", "ROOM_GUIDE_PART_3").forEach { CylaRaCenter.appIdLazy.value.store.putBoolean(it, true) }

    /** The owner's sheet of the room, from a tap on the room's name. */
    private fun sheet(screen: CylaRaActivity) = screen.run {
        click(requireBinding().clRoomInfo)
        waitFor("the room's sheet") { detailDialog?.isShow == true }
        detailDialog!!.binding
    }

    /** Waits until the room's requests have been answered (the view model has no request running). */
    private fun answered(screen: CylaRaActivity) =
        waitFor("the answers") { screen.viewModel().viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }

    @Test
    fun aMessageSentInTheRoomShowsInItsChat() {
        val (screen, _) = inRoom("8140000049", false, "Jazz Night")
        assertEquals(9, screen.micAdapter.itemCount)
        type(screen.requireBinding().inputET, "hello all")
        click(screen.requireBinding().sendIV)
        waitFor("the message in the chat") { chatTexts(screen).contains("Di: hello all") }
        answered(screen)
        assertEquals(null, lastToast())
    }

    /** The bottom bar's messages button opens the messages sheet (the first commit's handler, titled as the app's messages tab). */
    @Test
    fun theMessagesButtonOpensTheMessagesSheet() {
        val (screen, _) = inRoom("8140000076", false, "Chatty Room")
        click(screen.requireBinding().messageIV)
        var sheet: BaseContainerSheetFragment<*>? = null
        waitFor("the messages sheet") { sheet = screen.supportFragmentManager.find(BaseContainerSheetFragment::class.java); sheet?.view != null }
        assertTrue(texts(sheet!!.requireView()).contains("Messages"))
    }

    /** The messages sheet stands as its config says: expanded, 8/10 of the screen, on the sheets' rounded background (the sheet's plain white frame showed as a strip under shorter content). */
    @Test
    fun theMessagesSheetTakesItsConfiguredHeightAndBackground() {
        val (screen, _) = inRoom("8140000077", false, "Tall Room")
        click(screen.requireBinding().messageIV)
        var frame: View? = null
        waitFor("the messages sheet expanded") {
            frame = screen.supportFragmentManager.find(BaseContainerSheetFragment::class.java)?.dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            frame?.let { BottomSheetBehavior.from(it).state } == BottomSheetBehavior.STATE_EXPANDED
        }
        assertEquals(R.drawable.bg_dialog_top_radius, shadowOf(frame!!.background).createdFromResId)
        val screenHeight = screen.resources.displayMetrics.heightPixels
        assertEquals(0.8 * screenHeight, frame!!.layoutParams.height.toDouble(), 0.05 * screenHeight)
    }

    /** The owner's tap on the first seat, which he takes. */
    private fun takeFirstSeat(screen: CylaRaActivity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val seats = screen.requireBinding().rvMic.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        click(seats.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.micIV)!!)
        waitFor("the seat") { CylaRaCenter.roomInfo.isOnMic && screen.requireBinding().micIV.isShown }
    }

    @Test
    fun theOwnerTakesTheFirstSeatAndMutesHisMic() {
        val (screen, _) = inRoom("8140000050", true, "Open Mic")
        takeFirstSeat(screen)
        click(screen.requireBinding().micIV)
        waitFor("the muted mic") { !CylaRaCenter.roomInfo.isOpenMic && screen.requireBinding().micIV.isSelected }
        answered(screen)
        assertEquals(null, lastToast())
    }

    @Test
    fun theOwnerRenamesTheRoomButNotToBlanks() {
        val (screen, room) = inRoom("8140000053", true, "Old Name")
        click(sheet(screen).ivRoomNameEdit)
        val edit = open(CylaRaEditNameActivity::class.java)
        type(edit.binding.etName, "")
        assertFalse(edit.binding.confirmButton.isEnabled)
        type(edit.binding.etName, "   ")
        click(edit.binding.confirmButton)
        assertEquals("Please enter room name", lastToast())
        assertEquals("Old Name", room.name)
        type(edit.binding.etName, "New Name")
        Thread.sleep(600) // not a double tap
        click(edit.binding.confirmButton)
        waitFor("the new name") { edit.isFinishing }
        assertEquals("Saved", lastToast())
        assertEquals("New Name", room.name)
        click(screen.requireBinding().tvBulletin) // and the announcement, from the room screen
        val notice = open(CylaRaEditAnnouncementActivity::class.java)
        type(notice.binding.etAnnouncement, "   ")
        click(notice.binding.confirmButton)
        assertEquals("Please enter room announcement", lastToast())
        Thread.sleep(600) // not a double tap
        type(notice.binding.etAnnouncement, "Be kind")
        click(notice.binding.confirmButton)
        waitFor("the new announcement") { notice.isFinishing && room.notice == "Be kind" }
        Thread.sleep(600) // not a double tap
        val sheet = sheet(screen)
        click(sheet.ivRoomEdit) // the sheet's announcement edit, of this room
        assertEquals(room.id, open(CylaRaEditAnnouncementActivity::class.java).roomInfo?.profile?.roomId)
        click(sheet.tvPunishList) // and the sheet's punish list, of this room
        assertEquals(room.id, open(CylaRaPunishListActivity::class.java).roomInfo?.profile?.roomId)
    }

    /** A finger's tap where [target] is drawn in [screen]'s window: whatever is on top there takes it. */
    private fun tapOn(screen: CylaRaActivity, target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, at[0] + target.width / 2f, at[1] + target.height / 2f, 0).also { screen.window.decorView.dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The owner's first room sheet: its guide shows over the sheet by the settings, and its button closes it, leaving the sheet to his taps. */
    @Test
    fun theSheetsGuideClosesWithItsButtonAndLeavesTheSheetToTheOwner() {
        val guide = CylaRaCenter.appIdLazy.value
        // His first visit: no guide shown yet (the guide's flags and layer live as long as the process, which ran earlier tests' rooms).
        guide.guideLayer = null
        listOf("ROOM_GUIDE_PART_1", "ROOM_GUIDE_PART_2").forEach { guide.store.remove(it) }
        val (screen, room) = inRoom("8140000089", true, "Guided")
        waitFor("the room's guide") { guide.guideLayer?.viewManager?.isAttached() == true }
        tapOn(screen, screen.requireBinding().clRoomInfo) // through the room guide's hole, to the sheet
        waitFor("the room's sheet") { screen.detailDialog?.isShow == true }
        var card: View? = null
        waitFor("the sheet's guide") { card = guide.guideLayer?.getGuideConfig()?.items?.first()?.guideView; card?.isShown == true }
        assertTrue(texts(card!!).contains("Change your room's type, seats, background and password in its settings."))
        // Over the sheet, which was put on the window after the room's guide.
        val window = screen.window.decorView as ViewGroup
        assertTrue(generateSequence(card) { it.parent as? View }.contains(window.getChildAt(window.childCount - 1)))
        tapOn(screen, card!!.findViewById(R.id.tvClose)!!)
        waitFor("the guide closed") { guide.guideLayer == null }
        tapOn(screen, screen.detailDialog!!.binding.tvPunishList)
        assertEquals(room.id, open(CylaRaPunishListActivity::class.java).roomInfo?.profile?.roomId)
    }

    @Test
    fun theOwnerLocksTheRoomInItsSettingsAndLiftsAPunishment() {
        val (screen, room) = inRoom("8140000052", true, "Den")
        val muted = state.newUser().apply { registered = true; profile["nickname"] = "Noisy" }
        room.punished[muted.id + "#2"] = RoomModule.Punish(2, 0)
        click(sheet(screen).tvRoomSetting)
        val settings = open(CylaRaSettingActivity::class.java)
        click(settings.binding.roomPasswordSwitchIcon)
        var dialog: CylaRaPasswordDialog? = null
        waitFor("the password dialog") { dialog = settings.supportFragmentManager.find(CylaRaPasswordDialog::class.java); dialog?.view != null }
        val binding = dialog!!.getBinding().getOrThrow()
        "1234".forEachIndexed { i, c -> binding.passwordView.editTexts[i].setText(c.toString()) }
        click(binding.confirmTv)
        waitFor("the lock") { room.password == "1234" && settings.binding.roomPasswordSwitchIcon.isSelected && settings.viewModel.configLiveData.value?.isLocked == true }
        click(settings.binding.passwordEditLayout) // a locked room's password is changed from its row
        var again: CylaRaPasswordDialog? = null
        waitFor("the password dialog again") { again = settings.supportFragmentManager.find(CylaRaPasswordDialog::class.java); again !== dialog && again?.view != null }
        val edit = again!!.getBinding().getOrThrow()
        "5678".forEachIndexed { i, c -> edit.passwordView.editTexts[i].setText(c.toString()) }
        click(edit.confirmTv)
        waitFor("the new password") { room.password == "5678" && settings.binding.roomPasswordText.text.toString() == "5678" }

        click(settings.binding.partPunishmentList)
        val punished = open(CylaRaPunishListActivity::class.java)
        waitFor("the punished user") { texts(punished.binding.punishList).contains("Noisy") }
        click((punished.binding.punishList.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<*>).dataBinding!!.root.findViewById<View>(R.id.tvCancel)!!)
        waitFor("the lifted punishment") { room.punished.isEmpty() && punished.adapter.data.isEmpty() }
    }

    @Test
    fun theOwnerOnASeatOpensTheMusicAndFromItsEmptyListThePlaylists() {
        val (screen, _) = inRoom("8140000057", true, "Music Room")
        takeFirstSeat(screen)
        click(screen.requireBinding().moreIV)
        waitFor("the room's menu") { screen.functionalAreaDialog?.isShow == true }
        click(screen.functionalAreaDialog!!.binding.ivMusic)
        var music: LocalMusicListFragment? = null
        waitFor("the music list") { music = screen.supportFragmentManager.find(LocalMusicListFragment::class.java); music?.isResumed == true }
        val list = music!!.dataBinding.musicList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivEmpty)!!)
        nextStarted(PlaylistManagerActivity::class.java)
    }

    /** Two songs on the phone: the pin mark on the second puts it at the top of the room's music list, and it stays there. */
    @Test
    @Config(qualifiers = PHONE)
    fun aSongsPinMarkMovesItToTheTopOfTheMusic() {
        guidesSeen()
        val (screen, _) = inRoom("8140000159", true, "Pin Room")
        val songs = app.database.DatabaseProvider.getCurrentDatabase().musicDao()
        Thread { listOf("First song", "Second song").forEachIndexed { i, name -> songs.insertMusic(os.social.android.cylara.db.MusicEntity(name = name, path = "/music/$name.mp3", createTime = i + 1L, playList = "0")) } }.apply { start(); join() }
        takeFirstSeat(screen)
        click(screen.requireBinding().moreIV)
        waitFor("the room's menu") { screen.functionalAreaDialog?.isShow == true }
        click(screen.functionalAreaDialog!!.binding.ivMusic)
        var music: LocalMusicListFragment? = null
        waitFor("the two songs") { music = screen.supportFragmentManager.find(LocalMusicListFragment::class.java); music?.musicList()?.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true }
        tap(music!!.musicList().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivTop)!!)
        waitFor("the second song on top") { music!!.musicAdapter.data.map { (it as os.social.android.cylara.db.MusicEntity).name } == listOf("Second song", "First song") }
        var kept: String? = null
        Thread { kept = songs.getDistinctMusic().first().name }.apply { start(); join() }
        assertEquals("Second song", kept)
    }

    private fun LocalMusicListFragment.musicList() = dataBinding.musicList

    @Test
    fun theOwnerPicksAMicModeInTheSettingsSheet() {
        val (screen, _) = inRoom("8140000063", true, "Stage")
        click(sheet(screen).tvRoomSetting)
        val settings = open(CylaRaSettingActivity::class.java)
        // A room entered by its link: its label and backgrounds come with the settings' config.
        waitFor("the label row") { texts(settings.binding.partLabel).contains("Chat") && settings.binding.backgroundList.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // not a double tap
        assertEquals("Mic mode", texts(settings.binding.partMic).first())
        click(settings.binding.partMic)
        val root = settings.window.decorView as ViewGroup
        var modes: CylaRaChangeMicModeDialog? = null
        waitFor("the mic-mode sheet") { modes = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CylaRaChangeMicModeDialog>().firstOrNull(); modes?.isShow == true }
        val list = modes!!.findViewById<RecyclerView>(R.id.rvRoomModel)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // The room's 9 seats are marked when the sheet opens.
        assertEquals(listOf(true, false), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivSelect)!!.isSelected })
        click(list.findViewHolderForAdapterPosition(1)!!.itemView) // the 12-seat mode
        var confirm: CommonDialogView? = null
        waitFor("the question") { confirm = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CommonDialogView>().firstOrNull(); confirm?.isShow == true }
        click(confirm!!.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the settings closed") { settings.isFinishing }
        waitFor("the room's 12 seats") { screen.micAdapter.itemCount == 12 }
    }

    /** The owner picks the room's label twice in the label sheet, touching a chip each time: each is saved. */
    @Test
    @Config(qualifiers = PHONE)
    fun theOwnerPicksTwoLabelsByTouchingTheirChips() {
        guidesSeen()
        val (screen, room) = inRoom("8140000094", true, "Label Room")
        click(sheet(screen).tvRoomSetting)
        val settings = open(CylaRaSettingActivity::class.java)
        waitFor("the label row") { texts(settings.binding.partLabel).contains("Chat") }
        val root = settings.window.decorView as ViewGroup
        for ((name, id) in listOf("Sing" to "2", "Friends" to "3")) {
            Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // not a double tap (its guards count real and the looper's time)
            tap(settings.binding.partLabel)
            var chip: View? = null
            waitFor("the label sheet") {
                val labels = shownPopup<CylaRaCreateLabelDialog>(root)
                chip = labels?.binding?.chipGroup?.run { (0 until childCount).map { getChildAt(it) }.firstOrNull { (it as? TextView)?.text == name } }
                chip?.isShown == true
            }
            tap(chip!!)
            waitFor("the label $name saved") { room.label == id && texts(settings.binding.partLabel).contains(name) }
        }
    }

    @Test
    fun theOwnerPicksARoomTypeInTheSettingsSheet() {
        val (screen, room) = inRoom("8140000064", true, "Corner")
        click(sheet(screen).tvRoomSetting)
        val settings = open(CylaRaSettingActivity::class.java)
        waitFor("the type row") { texts(settings.binding.partType).contains("Chat") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // not a double tap
        click(settings.binding.partType)
        val root = settings.window.decorView as ViewGroup
        var types: CylaRaChangeTypeDialog? = null
        waitFor("the room-type sheet") { types = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CylaRaChangeTypeDialog>().firstOrNull(); types?.isShow == true }
        val list = types!!.findViewById<RecyclerView>(R.id.rvRoomType)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(listOf("Chat", "Ludo", "Draw & Guess"), texts(list).filter { it.isNotBlank() })
        val lines = androidx.databinding.DataBindingUtil.findBinding<os.social.android.databinding.DialogCylaRaTypeBinding>(list)!!
        assertEquals(listOf(R.id.v_line, R.id.a_line), listOf(lines.vLine.id, lines.aLine.id))
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        var confirm: CommonDialogView? = null
        waitFor("the question") { confirm = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CommonDialogView>().firstOrNull(); confirm?.isShow == true }
        click(confirm!!.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the settings closed") { settings.isFinishing }
        waitFor("the game room") { room.type == 2 && room.subType == 1 && CylaRaCenter.roomInfo.profile.roomType == 2 }
        // The room shows the game in its place for it.
        waitFor("the game") { screen.supportFragmentManager.findFragmentById(R.id.gameFCV) is CylaRaGameFragment }
        answered(screen)
        assertEquals(null, lastToast())
    }

    @Test
    fun aGiftSentFromThePanelGoesToTheRoomsOwner() {
        val (screen, _) = inRoom("8140000058", false, "Gift Hall")
        val wallet = state.ext(WalletModule.Data::class.java) { WalletModule.Data() }
        wallet.wallet(AccountCenter.userId).coins = 100
        click(screen.requireBinding().giftIV)
        var panel: CylaRaGiftFragment? = null
        waitFor("the balance") { panel = screen.supportFragmentManager.find(CylaRaGiftFragment::class.java); panel?.dataBindingOrNull?.balanceTV?.text?.toString() == "100" }
        SignInSupport.tapText(panel!!.requireView(), "Rose")
        // The owner leads the receivers, chosen; a tap on him drops him and a second takes him back.
        val chosen = panel!!.dataBinding.micUserAdapter!!.selectedUserIds
        val owner = { panel!!.dataBinding.toRV.run { measure(0, 0); layout(0, 0, 1000, 200); findViewHolderForAdapterPosition(0)?.itemView } }
        waitFor("the owner among the receivers") { owner() != null && chosen == setOf(CylaRaCenter.roomInfo.creatorUserId) }
        click(owner()!!)
        waitFor("the owner dropped") { chosen.isEmpty() }
        click(owner()!!)
        waitFor("the owner chosen again") { chosen == setOf(CylaRaCenter.roomInfo.creatorUserId) && panel!!.dataBinding.allMicIV.isSelected }
        click(panel!!.dataBinding.sendTV)
        waitFor("the new balance") { panel!!.dataBinding.balanceTV.text.toString() == "90" }
        assertEquals(10L, wallet.wallet(CylaRaCenter.roomInfo.creatorUserId).points)
        waitFor("the gift in the room's chat") { chatTexts(screen).contains("x1") }
        // Its broadcast counts the one gift (it read x0).
        waitFor("the gift's broadcast") { screen.requireBinding().giftBroadcastPV.findViewById<os.social.android.giftknapsack.view.GiftBroadcastNumberView>(R.id.numberGBNV)?.number?.data == 1L }
    }

    /** The colour at the middle of [d] drawn at 96 px. */
    private fun middle(d: Drawable) = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).also { d.setBounds(0, 0, 96, 96); d.draw(Canvas(it)) }.getPixel(48, 48)

    /** The owner on a seat tells two emojis apart by their pictures in the emoji sheet and sends both: the room's chat shows each with its own picture (the server read the ids the app sends as doubles). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are decoded
    @Config(qualifiers = PHONE)
    fun theOwnerOnASeatSendsTwoEmojisEachShownWithItsPicture() {
        guidesSeen()
        val (screen, _) = inRoom("8140000091", true, "Emoji Room")
        takeFirstSeat(screen)
        val root = screen.window.decorView as ViewGroup
        val colours = listOf(0, 3).map { cell -> // Smile, Angry
            Thread.sleep(600) // not a double tap (the button's guard counts real time)
            tap(screen.requireBinding().emojiIV)
            var sheet: CylaRaEmojiDialog? = null
            var image: ImageView? = null
            waitFor("the emojis' pictures") {
                sheet = shownPopup<CylaRaEmojiDialog>(root)
                val list = sheet?.findViewById<RecyclerView>(R.id.rv)?.takeIf { it.adapter?.itemCount == 5 }
                image = list?.findViewHolderForAdapterPosition(cell)?.itemView as ImageView?
                image?.drawable != null
            }
            middle(image!!.drawable).also { tap(image!!); waitFor("the emoji sent") { sheet?.isShow != true } }
        }
        assertNotEquals(colours[0], colours[1])
        waitFor("the emojis in the chat, each its own picture") {
            val chat = screen.chatFragment.dataBinding.chatRV.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            (0 until chat.childCount).mapNotNull { chat.getChildAt(it).findViewById<ImageView>(R.id.emojiLAV)?.drawable?.let(::middle) } == colours
        }
        answered(screen)
        assertEquals(null, lastToast())
    }

    @Test
    fun theOwnerSeesWhoIsInTheRoomAndInvitesAListenerToASeat() {
        val (screen, room) = inRoom("8140000061", true, "Mic Room")
        val guest = state.newUser().apply { registered = true; profile["nickname"] = "Listener" }
        room.members.add(guest.id)
        click(screen.requireBinding().tvHot) // the room's head count
        waitFor("the online list") {
            screen.supportFragmentManager.find(CylaRaMemberFragment::class.java)?.dataBindingOrNull?.memberList
                ?.run { measure(0, 0); layout(0, 0, 1000, 2000); texts(this).contains("Listener") } == true
        }
        screen.onlineMemberDialog!!.dismiss()
        waitFor("the list closed") { screen.onlineMemberDialog?.isShow != true }
        val seats = screen.requireBinding().rvMic.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        click(seats.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.micIV)!!)
        waitFor("the seat's menu") { screen.micOperationPopup?.isShow == true }
        SignInSupport.tapText(screen.micOperationPopup!!, screen.getString(R.string.mic_invitation))
        var invite: CylaRaMicInviteFragment? = null
        waitFor("the invite list") {
            invite = screen.supportFragmentManager.find(CylaRaMicInviteFragment::class.java)
            invite?.dataBindingOrNull?.userList?.run { measure(0, 0); layout(0, 0, 1000, 2000); texts(this).contains("Listener") } == true
        }
        val row = invite!!.adapter.data.indexOfFirst { it.member.userId == guest.id }
        click(invite!!.dataBinding.userList.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.statusTV)!!)
        waitFor("the invitation") { guest.id in room.invited }
        waitFor("the row's new state") {
            invite!!.dataBinding.userList.run { measure(0, 0); layout(0, 0, 1000, 2000); texts(findViewHolderForAdapterPosition(row)!!.itemView).contains("Invited") }
        }
    }

    @Test
    fun theOwnerSeesWhoAsksForASeatAndMakesOneAnAdmin() {
        val (screen, room) = inRoom("8140000062", true, "Busy Room")
        val (guest, _, applies) = openSeatRequests(screen, room)
        click(applies.dataBinding.rvMember.findViewHolderForAdapterPosition(0)!!.itemView)
        val root = screen.window.decorView as ViewGroup
        var card: CylaRaMemberDialog? = null
        waitFor("the member's card") { card = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CylaRaMemberDialog>().firstOrNull(); card?.isShow == true }
        click(card!!.findViewById<View>(R.id.ivMore)!!)
        SignInSupport.tapText(root, "Make admin")
        var confirm: CommonDialogView? = null
        waitFor("the question") { confirm = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CommonDialogView>().firstOrNull(); confirm?.isShow == true }
        assertTrue(texts(confirm!!).contains("Make Listener a room admin?"))
        click(confirm!!.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the new admin, told") { guest.id in room.managers && lastToast() == "Successfully set up property management" }
    }

    /** The owner answers two seat requests from their rows: Agree seats the first, Reject drops the second. */
    @Test
    fun theOwnerAgreesToOneSeatRequestAndRejectsAnother() {
        val (screen, room) = inRoom("8140000090", true, "Queue Room")
        val (guest, other, applies) = openSeatRequests(screen, room)
        val row = { name: String -> applies.dataBinding.rvMember.run { measure(0, 0); layout(0, 0, 1000, 2000); (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(name) } } }
        click(row("Listener").findViewById<View>(R.id.ivAgree)!!)
        waitFor("the request agreed") { guest.id !in room.applies && CylaRaCenter.roomInfo.mics.values.any { it.userId == guest.id } }
        waitFor("the row gone") { applies.adapter.data.size == 1 }
        click(row("Singer").findViewById<View>(R.id.ivReject)!!)
        waitFor("the request rejected") { room.applies.isEmpty() && applies.adapter.data.isEmpty() }
        assertTrue(CylaRaCenter.roomInfo.mics.values.none { it.userId == other.id })
    }

    /** The card of [name], from his row in the owner's online list (open), and the card's More menu. */
    private fun cardMenu(screen: CylaRaActivity, name: String): CylaRaMemberDialog {
        var row: View? = null
        waitFor("$name in the online list") {
            row = screen.supportFragmentManager.find(CylaRaMemberFragment::class.java)?.dataBindingOrNull?.memberList?.run { (0 until childCount).map { getChildAt(it) }.firstOrNull { name in texts(it) } }
            row != null
        }
        tap(row!!)
        val root = screen.window.decorView as ViewGroup
        var card: CylaRaMemberDialog? = null
        waitFor("the member's card") { card = shownPopup<CylaRaMemberDialog>(root); card != null }
        tap(card!!.findViewById<View>(R.id.ivMore)!!)
        return card!!
    }

    /** The owner kicks two listeners out, each from the card that his online list opens: they leave the room. */
    @Test
    @Config(qualifiers = PHONE)
    fun theOwnerKicksTwoListenersOutFromTheirCards() {
        guidesSeen()
        val (screen, room) = inRoom("8140000092", true, "Strict Room")
        val root = screen.window.decorView as ViewGroup
        val guests = listOf("Listener", "Singer").map { name -> state.newUser().apply { registered = true; profile["nickname"] = name }.also { room.members.add(it.id) } }
        tap(screen.requireBinding().tvHot) // the room's head count
        for (guest in guests) {
            cardMenu(screen, guest.profile["nickname"] as String)
            SignInSupport.tapText(root, "Kick out")
            var confirm: CommonDialogView? = null
            waitFor("the question") { confirm = shownPopup<CommonDialogView>(root); confirm != null }
            tap(confirm!!.findViewById<View>(R.id.tv_confirm)!!)
            waitFor("${guest.profile["nickname"]} out of the room") { guest.id !in room.members }
        }
        answered(screen)
        assertEquals(null, lastToast())
    }

    /** The entries of the member menu shown in [screen]. */
    private fun menuEntries(screen: CylaRaActivity): List<String> {
        var menu: CylaRaMemberMoreDialog? = null
        waitFor("the menu's entries") { menu = shownPopup(screen.window.decorView as ViewGroup); menu != null && texts(menu!!).size > 1 }
        return texts(menu!!)
    }

    /** The owner bans a seated listener from the chat for 10 minutes from his card's menu, once he confirms it: the card marks him banned; his mic muted too, the menu names both and its Lift chat ban lifts the ban. */
    @Test
    @Config(qualifiers = PHONE)
    fun theOwnerBansASeatedListenerFromTheChatFromHisCard() {
        guidesSeen()
        val (screen, room) = inRoom("8140000095", true, "Quiet Room")
        val guest = state.newUser().apply { registered = true; profile["nickname"] = "Listener" }
        room.members.add(guest.id)
        api(server, guest.id, "room/up_mic", """{"room_id":"${room.id}","pos":1}""")
        // His room's settings, seen first, load the punishments' times that the card offers.
        click(sheet(screen).tvRoomSetting)
        open(CylaRaSettingActivity::class.java).finish()
        waitFor("the punishments' times") { CylaRaCenter.roomConfig?.punishTimes?.isNotEmpty() == true }
        screen.detailDialog!!.dismiss()
        waitFor("the sheet closed") { screen.detailDialog?.isShow != true }
        tap(screen.requireBinding().tvHot)
        val card = cardMenu(screen, "Listener")
        assertEquals(listOf("Make admin", "Mute mic", "Mic close", "Kick out", "Ban from chat", "Report", "Cancel"), menuEntries(screen))
        SignInSupport.tapText(screen.window.decorView, "Ban from chat")
        SignInSupport.tapText(screen.window.decorView, "10 min")
        val root = screen.window.decorView as ViewGroup
        var confirm: CommonDialogView? = null
        waitFor("the question") { confirm = shownPopup<CommonDialogView>(root); confirm != null }
        assertTrue(texts(confirm!!).contains("Ban Listener from the chat?"))
        assertFalse(room.punished.containsKey(guest.id + "#2"))
        tap(confirm!!.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("Listener muted and marked") { room.punished.containsKey(guest.id + "#2") && card.info?.punishInfo?.Mute == true }
        answered(screen)
        assertEquals(null, lastToast())
        // and, his mic muted too from the same menu, lifts the ban there
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // not a double tap
        cardMenu(screen, "Listener")
        SignInSupport.tapText(root, "Mute mic")
        waitFor("the question") { confirm = shownPopup<CommonDialogView>(root); confirm != null }
        tap(confirm!!.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("Listener's mic muted") { room.punished.containsKey(guest.id + "#3") && card.info?.punishInfo?.CloseMic == true }
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        cardMenu(screen, "Listener")
        assertEquals(listOf("Make admin", "Unmute mic", "Mic close", "Kick out", "Lift chat ban", "Report", "Cancel"), menuEntries(screen))
        SignInSupport.tapText(screen.window.decorView, "Lift chat ban")
        waitFor("Listener's ban lifted") { !room.punished.containsKey(guest.id + "#2") }
    }

    /** The room's rounds (every 20 s) keep it open two minutes: no "does not exist", its seats refreshed from the server. */
    @Test
    fun theRoomStaysOpenTwoMinutesWithItsSeatsRefreshedFromTheServer() {
        val (screen, _) = inRoom("8140000093", false, "Long Night")
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            answered(screen)
        }
        assertEquals(null, lastToast())
        assertFalse(screen.isFinishing)
        assertEquals(9, screen.viewModel().micInfosLiveData.value?.size)
    }

    /** The owner's sheet opens the room's members (online and admins); his ⋯ on an admin opens its Remove permissions sheet, which takes the admin's rights away. */
    @Test
    @Config(qualifiers = PHONE)
    fun theOwnerRemovesAnAdminFromHisRowsSheet() {
        guidesSeen()
        val (screen, room) = inRoom("8140000097", true, "Admin Room")
        val admin = state.newUser().apply { registered = true; profile["nickname"] = "Helper" }.also { room.members.add(it.id); room.managers.add(it.id) }
        tap(screen.requireBinding().clRoomInfo)
        waitFor("the room's sheet") { screen.detailDialog?.isShow == true }
        tap(screen.detailDialog!!.binding.ivMemberMore)
        waitFor("the list") { screen.onlineMemberDialog?.isShow == true }
        tap(withText(screen.onlineMemberDialog!!, "Admins")!!)
        var more: View? = null
        waitFor("Helper's row among the admins") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            more = screen.supportFragmentManager.fragments.filterIsInstance<CylaRaMemberFragment>().firstOrNull { it.listType == 2 }
                ?.dataBindingOrNull?.memberList?.run { (0 until childCount).map { getChildAt(it) }.firstOrNull { "Helper" in texts(it) } }?.findViewById(R.id.ivMore)
            more?.isShown == true
        }
        tap(more!!)
        SignInSupport.tapText(screen.window.decorView, "Remove permissions")
        waitFor("Helper no longer an admin") { admin.id !in room.managers }
    }

    /** The owner puts a photo from the album as the room's cover from his sheet: it is uploaded and becomes the room's cover. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photo is decoded and compressed
    @Config(qualifiers = PHONE)
    fun theOwnerPutsAPhotoFromTheAlbumAsTheRoomsCover() {
        guidesSeen()
        val (screen, room) = inRoom("8140000098", true, "Cover Room")
        val root = screen.window.decorView
        tap(sheet(screen).ivRoomCover)
        SignInSupport.tapText(root, "Choose from album")
        var photos: View? = null
        waitFor("the picture picker") { photos = root.findViewById(R.id.photoTV); photos?.isShown == true }
        tap(photos!!)
        val photo = File(screen.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the new cover on the server and in the room") { room.cover.isNotEmpty() && CylaRaCenter.roomInfo.profile.cover == room.cover }
    }

    /** In a room that asks for approval, a listener's tap on an empty seat sends his request, shown in the requests' list as his to cancel, and its Cancel withdraws it; an admin's tap is agreed at once and puts his voice on. */
    @Test
    @Config(qualifiers = PHONE)
    fun aSeatRequestInAnApprovalRoomIsWithdrawnByItsCancelAndAnAdminsIsAgreedAtOnce() {
        val (screen, room) = inRoom("8140000099", false, "Approval Room")
        room.autoPass = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val seat = { i: Int -> screen.requireBinding().rvMic.run { measure(0, 0); layout(0, 0, 1000, 1000); findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.micIV)!! } }
        click(seat(1))
        var applies: CylaRaApplyMembersFragment? = null
        waitFor("my request in the requests' list") {
            applies = screen.supportFragmentManager.find(CylaRaApplyMembersFragment::class.java)
            applies?.dataBindingOrNull?.btnConfirm?.run { isShown && text.toString() == "Cancel" } == true
        }
        assertTrue(AccountCenter.userId in room.applies)
        tap(applies!!.dataBinding.btnConfirm)
        waitFor("his request withdrawn") { AccountCenter.userId !in room.applies && applies!!.adapter.data.isEmpty() && applies!!.dataBinding.btnConfirm.text.toString() == "Join" }
        screen.applyMembersDialog!!.dismiss()
        waitFor("the list closed") { screen.applyMembersDialog?.isShow != true }
        // Made an admin, his mic closed by the owner: the seat he takes puts no voice on by itself.
        room.applies.clear()
        room.managers.add(AccountCenter.userId)
        room.punished[AccountCenter.userId + "#3"] = RoomModule.Punish(3, 0)
        val before = RtcEngine.clientRoles().size
        Thread.sleep(600) // not a double tap
        click(seat(2))
        waitFor("the seat taken and his voice on") { CylaRaCenter.roomInfo.mics.values.any { it.userId == AccountCenter.userId } && 1 in RtcEngine.clientRoles().drop(before) }
        assertTrue(room.applies.isEmpty())
    }

    /** The room's two closes ask first: declined, the user stays; confirmed, he leaves. */
    @Test
    @Config(qualifiers = PHONE)
    fun theRoomsTwoClosesAskBeforeLeaving() {
        guidesSeen()
        val (screen, _) = inRoom("8140000100", false, "Exit Room")
        val root = screen.window.decorView as ViewGroup
        val question = {
            var ask: CommonDialogView? = null
            waitFor("the question") { ask = shownPopup<CommonDialogView>(root); ask != null }
            assertTrue(texts(ask!!).contains("Are you sure you want to exit the room?"))
            ask!!
        }
        tap(screen.requireBinding().menuIV)
        tap(screen.requireBinding().closeIV)
        tap(question().findViewById<View>(R.id.tv_cancel)!!)
        assertFalse(screen.isFinishing)
        Thread.sleep(600) // not a double tap
        if (!screen.requireBinding().menuCL.isShown) tap(screen.requireBinding().menuIV)
        tap(screen.requireBinding().closeTV)
        tap(question().findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the room left") { screen.isFinishing && CylaRaCenter.roomClosed }
    }

    /** The room kept in the float window: its close asks first, and confirmed, the user leaves the room. */
    @Test
    fun theFloatWindowsCloseAsksBeforeLeavingTheRoom() {
        val (screen, room) = inRoom("8140000101", false, "Float Room")
        click(screen.requireBinding().menuIV)
        click(screen.requireBinding().switchToFloatIV)
        // The screen under the room shows again, the room's screen stops: the float window stands over it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen)
        var close: View? = null
        waitFor("the float window") { close = CylaRaCenter.floatView?.findViewById(R.id.closeIV); close?.isShown == true }
        click(close!!)
        val root = home.window.decorView as ViewGroup
        var ask: CommonDialogView? = null
        waitFor("the question") { ask = shownPopup<CommonDialogView>(root); ask != null }
        assertTrue(texts(ask!!).contains("Are you sure you want to exit the room?"))
        assertTrue(AccountCenter.userId in room.members)
        click(ask!!.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the room left") { CylaRaCenter.floatView == null && AccountCenter.userId !in room.members }
    }

    /** A room link to a user's card (route R4) opens the card of a user who exists, and none for no or an unknown user. */
    @Test
    fun aCardLinkOpensTheCardOfAUserWhoExistsOnly() {
        val (screen, room) = inRoom("8140000088", false, "Card Room")
        val guest = state.newUser().apply { registered = true; profile["nickname"] = "Listener" }
        room.members.add(guest.id)
        val root = screen.window.decorView as ViewGroup
        val cards = { (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CylaRaMemberDialog>() }
        for (link in listOf("osdialog://social.app/room/profile", "osdialog://social.app/room/profile?userid=999999")) {
            DispatchCenter.jumpToUri(screen, link)
            answered(screen)
            assertEquals(link, 0, cards().size)
        }
        DispatchCenter.jumpToUri(screen, "osdialog://social.app/room/profile?userid=${guest.id}")
        waitFor("the member's card") { cards().singleOrNull()?.isShow == true }
        assertTrue(texts(cards().single()).contains("Listener"))
    }

    /** A listener invited to a seat answers the invitation: reject closes it, agree closes it and seats him. */
    @Test
    fun aListenerInvitedToASeatRejectsOnceThenAgrees() {
        val (screen, room) = inRoom("8140000075", false, "Invite Room")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val invite = """{"room_id":"${room.id}","userid":"${AccountCenter.userId}","pos":2}"""
        for (agree in listOf(false, true)) {
            api(server, CylaRaCenter.roomInfo.creatorUserId, "room/up_mic_invite", invite)
            waitFor("the invitation") { screen.micInvitationDialog?.isShow == true }
            val answer = screen.micInvitationDialog!!.binding.run { if (agree) confirmText else cancelText }
            click(answer)
            waitFor("the invitation answered and closed") { AccountCenter.userId !in room.invited && screen.micInvitationDialog?.isShow != true }
        }
        waitFor("the seat") { CylaRaCenter.roomInfo.isOnMic }
    }
}

/** The popup of type [T] shown in the window [root], if any. */
private inline fun <reified T : os.android.lib.pop.core.BasePopupView> shownPopup(root: ViewGroup): T? =
    (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<T>().firstOrNull { it.isShow }

/** Signed in as [phone], in a room named [name] (of mine if [mine]) entered by its link. */
internal fun inRoom(phone: String, mine: Boolean, name: String): Pair<CylaRaActivity, RoomModule.Room> {
    AccountTestSupport.signedOut()
    val state = StubServerTest.server.state()
    val me = signedInByPhone(state, phone)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    StubServerTest.imConnected()
    val room = RoomModule.create(state, if (mine) me.id else state.newUser().id, name, null)
    // A room is entered once the app has its config (the voice engine's id), as the hall's taps are.
    waitFor("the app's config") { ConfigCenter.getConfig().list["agora_id"] != null }
    DispatchCenter.jumpToUri(main, "oschat://social.app/room?room_id=${room.id}")
    val screen = open(CylaRaActivity::class.java)
    waitFor("the room") { screen.requireBinding().roomNameTV.text.toString() == name }
    return screen to room
}
