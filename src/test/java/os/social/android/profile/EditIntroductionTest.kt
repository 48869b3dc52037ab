/*
 * Drives the introduction editor under Robolectric against the stub server. Each test signs a user
 * in, builds the editor directly and types through the shared input helper. It then reads the
 * length counter, the confirm button, the finishing flag, the returned result and the user's
 * profile on the server.
 */
package os.social.android.profile

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.profile.activity.ProfileEditIntroductionActivity
import os.social.android.settings.SignInSupport

/** Editing the introduction: the count follows the text, an empty text can't be saved, a saved one reaches the profile. */
@RunWith(RobolectricTestRunner::class)
class EditIntroductionTest : StubServerTest() {
    /**
     * Each test starts signed out, so the sign-in inside it begins from a clean account.
     */
    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun savedIntroductionReachesTheProfileAndClosesTheScreen() {
        val me = SignInSupport.signIn(server)
        val screen = Robolectric.buildActivity(ProfileEditIntroductionActivity::class.java).setup().get()

        type(screen.binding.etIntroduction, "I like jazz")
        assertEquals("11/100", screen.binding.tvLength.text.toString())
        click(screen.binding.btnConfirm)

        waitFor("the saved introduction") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
        // The server keeps the introduction under the profile key "lovewords".
        assertEquals("I like jazz", me.profile["lovewords"])
        assertEquals("Thanks, your profile is complete", AccountTestSupport.lastToast())
    }

    @Test
    fun anEmptyIntroductionCannotBeSaved() {
        SignInSupport.signIn(server)
        val screen = Robolectric.buildActivity(ProfileEditIntroductionActivity::class.java).setup().get()
        // A character is typed and then cleared, so the field reaches empty through a change of
        // text, as a user's edit would.
        type(screen.binding.etIntroduction, "x")
        type(screen.binding.etIntroduction, "")

        assertFalse(screen.binding.btnConfirm.isEnabled)
        assertEquals("0/100", screen.binding.tvLength.text.toString())
        assertTrue(!screen.isFinishing)
    }
}
