package os.social.android.family

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.family.FamilyTestSupport.api
import os.social.android.family.FamilyTestSupport.settings
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyCreateActivity

/** Creating a family (job 65): cover, name, the fee confirmed, the new family's chat opened; and the rule it rests on: the create button stays off while the name is blank. */
@RunWith(RobolectricTestRunner::class)
class FamilyCreateTest : StubServerTest() {
    @Test
    fun aBlankNameCannotBeCreated() {
        val state = server.state()
        val me = state.newUser().apply { registered = true; profile["nickname"] = "Di" }.id
        MMKV.mmkvWithID("oauth.mmkv").encode("access_token", state.issueCredentials(me)["accessToken"] as String)
        val screen = Robolectric.buildActivity(FamilyCreateActivity::class.java).setup().get()
        type(screen.binding.nameEdt, "   ")
        assertFalse(screen.binding.createTv.isEnabled)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked cover is decoded by ImageDecoder
    fun aUserCreatesAFamilyWithACoverAndAName() {
        val me = FamilyTestSupport.signIn(server, "Di")
        val screen = Robolectric.buildActivity(FamilyCreateActivity::class.java).setup().get()
        click(screen.binding.coverIv)
        val photo = File(screen.cacheDir, "cover.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        type(screen.binding.nameEdt, " Elms ")
        waitFor("the create button on") { screen.binding.createTv.isEnabled }
        click(screen.binding.createTv)
        waitFor("the fee confirmation") { screen.window.decorView.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        click(screen.window.decorView.findViewById<View>(R.id.tv_confirm)!!)
        waitFor("the screen to close") { screen.isFinishing }
        // The new family's chat opens.
        waitFor("the family chat to open") { shadowOf(screen).nextStartedActivity?.component?.className == FamilyChatActivity::class.java.name }
        assertEquals("Elms", settings(server, me)["nick"].asString)
        assertEquals(1, api(server, me, "family/v1/is_family_member")["status"].asInt)
    }
}
