/*
 * Walks the Mine tab and one's own profile end to end under Robolectric against the stub server.
 * Most tests sign in and reach the profile through mineTab and ownProfile, or the edit screen
 * through editProfile. They then tap views and check either the next activity started or the
 * user's profile as the server holds it. Picked files reach the screens through receiveResult on
 * the intent the picker was started for, because Robolectric runs no real picker. Some repeated
 * taps are spaced by half-second sleeps to get past the views' tap throttle.
 */
package os.social.android.profile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import com.canhub.cropper.CropImageView
import os.social.android.common.activity.CropImageFragment
import os.android.audio.record.AudioRecordHelper
import os.android.audio.record.AudioRecordService
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountCenter
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.nextStarted
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.base.realTimeMicrophone
import os.social.android.browser.BrowserActivity
import os.social.android.finance.activity.RechargeActivity
import os.social.android.main.activity.MainActivity
import os.social.android.main.fragment.MineFragment
import os.social.android.moments.MomentsTestSupport.clickText
import os.social.android.moments.MomentsTestSupport.confirm
import os.social.android.moments.MomentsTestSupport.moments
import os.social.android.moments.MomentsTestSupport.waitForText
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.list.MomentsListHolder
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.profile.activity.RelationsActivity
import os.social.android.profile.activity.VoiceRecordActivity
import os.social.android.settings.SignInSupport
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.utils.MediaManager
import stubserver.State

/** Jobs 76, 78, 79, 82 and 32: the Mine tab's menus, one's own profile, its editing, the voice signature and the moments strip with one's own moments list. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : StubServerTest() {
    /**
     * This is read anew on each use: it is the Robolectric application, on which permissions are
     * granted and started services are read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = AccountTestSupport.signedOut()

    /**
     * Builds the main screen with the "tab" extra 3 and takes its Mine fragment's binding.
     * single() fails unless exactly one MineFragment is attached, and the !! fails if that binding
     * is not yet made.
     */
    private fun mineTab() = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("tab", 3)).setup().get()
        .supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().dataBindingOrNull!!

    /** [me]'s own profile, from the Mine tab's header once the tab has my profile. */
    private fun ownProfile(me: State.User): ProfileMineActivity {
        val mine = mineTab()
        // The header is clicked only once the account centre holds this user's profile, so the
        // screen that opens is for [me].
        waitFor("my profile") { AccountCenter.profile?.profile?.userId == me.id }
        click(mine.viewInfo)
        return open(ProfileMineActivity::class.java)
    }

    /** The edit screen, from one's own profile's "edit" button. */
    private fun editProfile(me: State.User): ProfileEditActivity {
        click(ownProfile(me).binding.appBar.findViewById<View>(R.id.endTV)!!)
        return open(ProfileEditActivity::class.java)
    }

    @Test
    fun mineTabMenuDockerEntranceAndFollowingCountOpenTheirScreens() {
        SignInSupport.signIn(server)
        val mine = mineTab()
        // clickText taps the nearest clickable ancestor of the matching text, so a menu row is
        // tapped as a whole.
        clickText(mine.root, "Feedback")
        assertTrue(nextStarted(BrowserActivity::class.java).getStringExtra("url").orEmpty().contains("feedback"))
        clickText(mine.root, "Tasks") // a docker: MineDockerAdapter's LambdaDispatcher kind 21
        assertTrue(nextStarted(BrowserActivity::class.java).getStringExtra("url").orEmpty().contains("task"))
        clickText(mine.root, "Recharge") // an entrance: MineEntranceAdapter's CallbackDispatcher kind 19
        nextStarted(RechargeActivity::class.java)
        click(mine.clFollowing)
        // The following count opens the relations screen on its tab 1.
        assertEquals(1, nextStarted(RelationsActivity::class.java).getIntExtra("tab", -1))
    }

    @Test
    fun aHeightAndABirthdayPickedOnTheEditScreenAreSavedAndShown() {
        val me = SignInSupport.signIn(server)
        val edit = editProfile(me)
        // The height picker is confirmed without scrolling, so its initial value, 175, is what
        // gets saved and then shown as "175cm".
        click(edit.binding.partHeight)
        click(edit.window.decorView.findViewById<View>(R.id.tvConfirm)!!)
        waitFor("the saved height") { me.profile["height"] == 175 }
        waitForText(edit.binding.partHeight, "175cm")
        click(edit.binding.partAge)
        // The birthday picker is a dialog, so its OK button is found through Robolectric's latest
        // dialog rather than the activity window.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_modal_ok)!!)
        waitForText(edit.binding.partAge, "24") // the picker's first choice, saved as my birthday
    }

    @Test
    fun theUnverifiedBadgeOnMyProfileOpensVerification() {
        val me = SignInSupport.signIn(server)
        // ActionCallback 23: not yet verified and no selfie sent, so the verification page opens.
        click(ownProfile(me).binding.profileBase.binding.peopleStatusIcon)
        nextStarted(SettingIdentityActivity::class.java)
    }

    @Test
    fun withoutAVoiceSignatureTheEditScreensVoiceButtonOpensTheRecorder() {
        val me = SignInSupport.signIn(server)
        click(editProfile(me).binding.voiceStatusIv) // ClickDispatcher 20
        nextStarted(VoiceRecordActivity::class.java)
    }

    @Test
    fun anEducationPickedOnTheEditScreensListIsSavedOnConfirm() {
        val me = SignInSupport.signIn(server)
        val edit = editProfile(me)
        click(edit.binding.partEducation)
        // Picks "Master" in the list by its text; nothing reaches the server until the confirm
        // below.
        clickText(edit.window.decorView, "Master")
        // The list's confirm hands the pick on before it closes (UiActionHandler 19).
        click(edit.window.decorView.findViewById<View>(R.id.tvConfirm)!!)
        waitFor("the saved education") { me.profile["education"] == "Master" }
        waitForText(edit.binding.partEducation, "Master")
    }

    @Test
    fun aPickedAndCroppedAvatarIsUploadedAndSavedToMyProfileUsingOneOfTheDaysChanges() {
        val me = SignInSupport.signIn(server)
        val edit = editProfile(me)
        click(edit.binding.ivAvatar)
        // The avatar tap first shows a guide with the changes left for the day, 3 for a fresh
        // user.
        waitFor("the avatar guide") { edit.window.decorView.findViewById<View>(R.id.btnConfirm)?.isShown == true }
        waitForText(edit.window.decorView, "Changes left today: 3")
        click(edit.window.decorView.findViewById(R.id.btnConfirm)!!)
        waitFor("the picture picker") { edit.window.decorView.findViewById<View>(R.id.photoTV)?.isShown == true }
        click(edit.window.decorView.findViewById(R.id.photoTV)!!)
        // Writes a 64x48 PNG to the cache; its file URI is then returned as the result for the
        // intent the photo button started.
        val photo = File(edit.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        lateinit var crop: View
        // Waits for the crop fragment's view and keeps it in crop, through also inside the
        // condition.
        waitFor("the crop screen") { (edit.supportFragmentManager.findFragmentByTag("CropImageFragment") as? CropImageFragment)?.view?.also { crop = it } != null }
        // The cropper sizes pictures by the GPU's texture limit, which the JVM can't ask (as in ImageCropTest): the picture is put in as loaded.
        crop.findViewById<CropImageView>(R.id.ivCrop)!!.setImageBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        // The crop screen's end button confirms the crop, which uploads the picture and saves it
        // as the avatar.
        click(crop.findViewById(R.id.endTV)!!)
        // A saved avatar is a map whose is_default becomes false once a picture replaces the
        // default.
        waitFor("the new avatar on my profile") { (me.profile["avatar"] as? Map<*, *>)?.get("is_default") == false }
        // The server keeps the uploaded bytes under "files/" plus the avatar's id.
        assertTrue(server.state().files.containsKey("files/" + (me.profile["avatar"] as Map<*, *>)["id"]))
        waitFor("the new avatar on the edit screen") { edit.binding.ivAvatar.drawable is BitmapDrawable }
        Thread.sleep(500) // the avatar takes one tap in half a second (of the wall clock), and a warm run gets here sooner
        click(edit.binding.ivAvatar)
        // One change has been used, so the guide now counts 3 - 1 = 2.
        waitForText(edit.window.decorView, "Changes left today: 2")
    }

    @Test
    fun twoPhotosAddedOnMyProfileOneAfterTheOtherAreBothShownInMyAlbum() {
        val me = SignInSupport.signIn(server)
        val profile = ownProfile(me)
        // Adds two photos in turn: i is 0 for "sea" and 1 for "hill", so their thumbnails land at
        // positions 1 and 2.
        for ((i, name) in listOf("sea", "hill").withIndex()) {
            if (i > 0) Thread.sleep(500) // the button takes one tap in half a second
            click(profile.binding.ivAdd)
            val photo = File(profile.cacheDir, "$name.png").apply {
                outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // Each tap on the add button starts a picker for a result, answered here with the
            // photo's file URI.
            shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // Thumbnail 0 is the avatar; the album's photos follow it.
            waitFor("photo ${i + 1}'s thumbnail") { (profile.binding.rvThumb.findViewHolderForAdapterPosition(i + 1)?.itemView?.findViewById<ImageView>(R.id.ivImage)?.drawable as? BitmapDrawable) != null }
        }
        // No toast was shown during either upload.
        assertEquals(null, AccountTestSupport.lastToast())
    }

    @Test
    fun myThumbnailTurnsMyAlbumAndMyPhotoOpensThePreview() {
        val me = SignInSupport.signIn(server)
        // The photos are put on the server before the profile opens, so the screen loads them with
        // the profile.
        me.profile["photos"] = ProfileTestSupport.photos(server, "sea", "hill")
        val profile = ownProfile(me)
        ProfileTestSupport.thumbnailTurnsTheAlbumAndItsPhotoOpensThePreview(profile, profile.binding.rvThumb, profile.binding.rvAlbum)
    }

    @Test
    fun mySavedVoiceSignatureIsShownOnMyProfileAndATapStopsOrPlaysIt() {
        val me = SignInSupport.signIn(server)
        // 4 s × 8000 samples/s × 2 bytes = 64000 bytes of sample data.
        val pcm = 4 * 8000 * 2 // a 4 s WAV file of 8 kHz 16-bit silence
        // A standard 44-byte RIFF/WAVE header: chunk size 36 + data, then a 16-byte PCM fmt chunk
        // (format 1, mono, 8000 Hz, 16000 bytes/s, 2-byte frames, 16 bits). The data chunk that
        // follows holds only zeros.
        server.state().files["files/voice.wav"] = State.StoredFile("audio/wav", ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm).array())
        // The signature points at that file with a length of 4, which the profile is expected to
        // show as "4s".
        me.profile["sign_voice"] = mapOf("url" to "${server.url()}files/voice.wav", "sec" to 4)
        val voice = ownProfile(me).binding.voiceSignatureBtGroup
        waitForText(voice, "4s")
        // The signature starts playing by itself once the profile shows it, so the first tap stops
        // it and the second plays it again.
        waitFor("my signature playing") { MediaManager.isPlaying() }
        click(voice)
        assertFalse(MediaManager.isPlaying())
        click(voice)
        waitFor("my signature playing again") { MediaManager.isPlaying() }
    }

    @Test
    fun withoutAVoiceSignatureMyProfilesVoiceButtonOpensTheRecorder() {
        val me = SignInSupport.signIn(server)
        val profile = ownProfile(me)
        clickText(profile.binding.voiceSignatureBtGroup, "Voice signature")
        // The recorder is started for a result, so it is sought among the activities started for a
        // result rather than through nextStarted.
        assertEquals(VoiceRecordActivity::class.java.name, shadowOf(profile).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aRecordedVoiceSignatureIsUploadedAndSavedToMyProfile() {
        val me = SignInSupport.signIn(server)
        // The microphone permission is granted on the application before the recorder opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        realTimeMicrophone()
        click(editProfile(me).binding.voiceStatusIv)
        val page = open(VoiceRecordActivity::class.java)
        val recorder = page.binding.voiceSignatureRecordView
        // Robolectric runs no started service, so the recording service is built here and each
        // start request is handed to it by hand.
        val service = Robolectric.buildService(AudioRecordService::class.java).create().get()
        // Drains the service starts queued so far, so the next one read is the one made by the
        // tap.
        while (shadowOf(app).nextStartedService != null) { }
        click(recorder)
        // Start id 1 is for the start request; 2 goes with the stop request below.
        service.onStartCommand(shadowOf(app).nextStartedService!!, 0, 1)
        waitFor("the recording to start") { AudioRecordHelper.getInstance().state == AudioRecordHelper.RecordState.RECORDING }
        // Advances the main looper's clock by 2 s while recording; the saved signature's length is
        // later expected to be 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(500) // the recorder takes one tap in half a second
        click(recorder)
        service.onStartCommand(shadowOf(app).nextStartedService!!, 0, 2)
        // The publish button is shown only once a clip exists.
        waitFor("the recorded clip") { page.binding.publishImageView.isShown }

        click(page.binding.publishImageView)
        // Publishing uploads the clip, saves it to the profile and then closes the page.
        waitFor("the saved signature") { page.isFinishing }
        assertEquals(2, ((me.profile["sign_voice"] as Map<*, *>)["sec"] as Number).toInt())
    }

    @Test
    fun myMomentsStripOpensMyMomentsListWhereAMomentIsDeleted() {
        val me = SignInSupport.signIn(server)
        // One moment of mine with one image, put on the server before the profile loads its
        // moments strip.
        moments(server.state()).add(me.id, "Beach day").imgs = JsonArray().apply { add(JsonObject().apply { addProperty("url", "${server.url()}files/beach.png") }) }
        val profile = ownProfile(me)
        clickText(profile.window.decorView, "More")

        val list = open(MomentsListActivity::class.java)
        val root = list.window.decorView
        waitForText(root, "Beach day")
        // The first row's more button opens its menu, which holds Delete; deleting then asks for
        // confirmation.
        click((list.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as MomentsListHolder).binding.moreImage)
        clickText(root, "Delete")
        confirm(root)
        waitFor("my moment to be deleted") { moments(server.state()).moments.isEmpty() }
        // The list falls back to its empty text once the server has no moments.
        waitForText(root, "No moments yet")
        // The top button of my own list opens the publisher (ClickDispatcher 14).
        click(list.binding!!.topImage)
        assertEquals("MomentsListActivity", nextStarted(MomentsPublishActivity::class.java).getStringExtra("from"))
    }

    @Test
    fun afterMyOnlyMomentIsDeletedMyProfilesMomentsStripShowsTheEmptyNoteWithoutMore() {
        val me = SignInSupport.signIn(server)
        moments(server.state()).add(me.id, "Beach day").imgs = JsonArray().apply { add(JsonObject().apply { addProperty("url", "${server.url()}files/beach.png") }) }
        val mine = mineTab()
        waitFor("my profile") { AccountCenter.profile?.profile?.userId == me.id }
        click(mine.viewInfo)
        // Kept as a controller rather than just an activity, so the profile's lifecycle can be
        // driven while the list covers it.
        val shown = Robolectric.buildActivity(ProfileMineActivity::class.java, nextStarted(ProfileMineActivity::class.java)).setup()
        val strip = shown.get().window.decorView
        clickText(strip, "More")
        // Paused and stopped, as when the moments list opens over the profile.
        shown.pause().stop()

        val list = open(MomentsListActivity::class.java)
        waitForText(list.window.decorView, "Beach day")
        click((list.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as MomentsListHolder).binding.moreImage)
        clickText(list.window.decorView, "Delete")
        confirm(list.window.decorView)
        waitFor("my moment to be deleted") { moments(server.state()).moments.isEmpty() }
        // Back to my profile, which asks for my moments again.
        list.finish()
        // Restarting, starting and resuming the kept controller replays the return to the profile.
        shown.restart().start().resume()
        waitForText(strip, "Share your first moment")
        // With no moments left, the More link is hidden, not just emptied.
        assertFalse("More is still shown", strip.findViewById<View>(R.id.tvMore)!!.isShown)
    }
}
