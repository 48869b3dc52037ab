/*
 * Drives the real-person verification flow in Robolectric against the stub server, reading the
 * outcome from the result page's text. The verify helper opens the verification page from the Me
 * tab and pauses. It then runs an optional change, confirms, and hands back the result activity
 * that confirming opens. Server state is checked afterwards: the stored avatar file, the profile
 * labels and the recorded certifications. The last test bypasses the app's screens and drives the
 * SDK's ID-card result activity through the shared VerifyState instance, which is filled before
 * the activity is built.
 */
package os.social.android.settings

import com.aliyun.identity.ocr.ui.MainlandIDCardResultActivity
import com.aliyun.identity.platform.api.IdentityOcrInfo
import com.aliyun.identity.platform.api.IdentityPlatform
import com.aliyun.identity.platform.api.IdentityRetCallback
import com.aliyun.identity.platform.model.IDCardOcrResult
import app.identity.VerifyState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.open
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity
import stubserver.SettingsModule

/** Real-person verification (jobs 93-95) from the Me tab's "Verification" tile, for a user signed in from the app's start. */
@RunWith(RobolectricTestRunner::class)
class IdentityTest : StubServerTest() {
    @Before
    fun start() = AccountTestSupport.signedOut()

    /** The verification page from the Me tab, confirmed after [meanwhile] (once the tab's profile refresh is in); the result page it then opens. */
    private fun verify(meanwhile: () -> Unit = {}): SettingIdentityResultActivity {
        SignInSupport.tapOnMeTab("Verification")
        val page = open(SettingIdentityActivity::class.java)
        val t = System.currentTimeMillis()
        // A wall-clock pause of just over a second, run through waitFor. Whatever meanwhile
        // changes on the server then comes after the profile the Me tab already fetched, so the
        // app keeps the older photo.
        waitFor("the Me tab's profile refresh") { System.currentTimeMillis() > t + 1000 }
        meanwhile()
        click(page.binding.btnConfirm)
        return open(SettingIdentityResultActivity::class.java)
    }

    @Test
    fun aSelfieOfTheProfilePhotoPasses() {
        SignInSupport.signIn(server, photo = "https://img.example/ana.png")
        val result = verify()
        waitFor("the verification result") { result.binding.tvAuthResult.text.toString() == "Verification passed" }
    }

    @Test
    fun aProfilePhotoChangedMeanwhileFailsAndAPhotoChangedThenIsVerified() {
        val me = SignInSupport.signIn(server, photo = "https://img.example/ana.png")
        // The server-side avatar is swapped for a new URL with no file id while the app still
        // holds the old photo, so the selfie no longer matches it.
        val result = verify { me.profile["avatar"] = mapOf("url" to "https://img.example/new.png") }
        waitFor("the verification result") { result.binding.tvAuthResult.text.toString() == "The selfie does not match your profile photo" }
        assertEquals("Change photo", result.binding.btnConfirm.text.toString())

        click(result.binding.btnConfirm)
        AccountTestSupport.pickAndCrop(result)
        waitFor("the new photo verified") { result.binding.tvAuthResult.text.toString() == "Verification passed" }
        // After the crop the profile avatar carries an id. Its uploaded file is stored under
        // files/ plus that id, and its URL is the one recorded as certify_original_avatar.
        val avatar = me.profile["avatar"] as Map<*, *>
        assertTrue(server.state().files.containsKey("files/" + avatar["id"]))
        assertEquals(avatar["url"], (me.profile["labels"] as Map<*, *>)["certify_original_avatar"])
    }

    @Test
    fun withoutAProfilePhotoNoVerificationStarts() {
        val me = SignInSupport.signIn(server)
        SignInSupport.tapOnMeTab("Verification")
        val page = open(SettingIdentityActivity::class.java)
        click(page.binding.btnConfirm)
        val t = System.currentTimeMillis()
        // No result screen is expected here, so the test waits half a second for any request to
        // arrive before checking that no certification was recorded for the user.
        waitFor("the server's answer") { System.currentTimeMillis() > t + 500 }
        assertNull(server.state().ext(SettingsModule.Certifications::class.java) { SettingsModule.Certifications() }.last[me.id])
    }

    /** The SDK's mainland ID-card result screen (job 95), as its card scan hands over: only a valid card number is submitted. */
    @Test
    fun theMainlandCardScreenTakesOnlyAValidNumberAndEndsTheCardStep() {
        var finished: String? = null
        // The shared instance is reset first so nothing left from an earlier use carries over, and
        // the callback captures the code the screen finishes with.
        VerifyState.instance.reset()
        VerifyState.instance.callback = IdentityRetCallback { finished = it }
        VerifyState.instance.backOcrInfo = IdentityOcrInfo().apply {
            ocrResult = IDCardOcrResult().apply { bizCode = "OCR_SUCCESS"; ocrResult.name = "张三"; ocrResult.idNumber = "110105194912310021" }
        }
        IdentityPlatform.getInstance().install(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(MainlandIDCardResultActivity::class.java).setup().get()
        assertFalse(screen.mIdMainlandConfirm.isEnabled)
        // The confirm button stays disabled until a number is typed. Once confirmed, the typed
        // number replaces the one in the OCR result inside backOcrInfo.
        type(screen.mIdMainlandIdNumber, "11010519491231002X")
        assertTrue(screen.mIdMainlandConfirm.isEnabled)

        click(screen.mIdMainlandConfirm)
        assertEquals("1000", finished)
        assertEquals("11010519491231002X", VerifyState.instance.backOcrInfo.ocrResult.ocrResult.idNumber)
        assertTrue(screen.isFinishing)
    }
}
