/*
 * Drives the nickname editor against the stub server. A user is signed in, the editor is built
 * directly, and text is typed and confirmed. The outcome is read from the finishing flag, the last
 * toast and the profile the server keeps.
 */
package os.social.android.profile

import org.junit.Assert.assertEquals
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
import os.social.android.profile.activity.ProfileEditNicknameActivity
import os.social.android.settings.SignInSupport

/** Editing the nickname: a trimmed nickname reaches the profile; a blank one is refused with a toast. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameTest : StubServerTest() {
    @Before
    fun start() = AccountTestSupport.signedOut()

    @Test
    fun savedNicknameIsTrimmedAndReachesTheProfile() {
        val me = SignInSupport.signIn(server)
        val screen = Robolectric.buildActivity(ProfileEditNicknameActivity::class.java).setup().get()

        // Spaces are typed around the name so that saving must strip them: "  Zed  " is expected
        // to arrive as "Zed".
        type(screen.binding.etNickname, "  Zed  ")
        click(screen.binding.btnConfirm)

        waitFor("the saved nickname") { screen.isFinishing }
        assertEquals("Zed", me.profile["nickname"])
    }

    @Test
    fun aBlankNicknameIsRefused() {
        // Signed in with a known nickname, so the refusal can be checked as leaving it unchanged.
        val me = SignInSupport.signIn(server, "Ana")
        val screen = Robolectric.buildActivity(ProfileEditNicknameActivity::class.java).setup().get()
        // Spaces only: this is blank once trimmed, so it must be refused like an empty name.
        type(screen.binding.etNickname, "   ")
        click(screen.binding.btnConfirm)

        assertEquals("Nickname cannot be empty", AccountTestSupport.lastToast())
        assertTrue(!screen.isFinishing)
        assertEquals("Ana", me.profile["nickname"])
    }
}
