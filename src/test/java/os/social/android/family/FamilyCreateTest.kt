package os.social.android.family

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport.type
import os.social.android.family.activity.FamilyCreateActivity

/** Creating a family (job 65), the rule it rests on: the create button stays off while the name is blank. */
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
}
