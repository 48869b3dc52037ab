package os.social.android.moments

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.account.AccountTestSupport
import os.social.android.account.AccountTestSupport.click
import os.social.android.account.AccountTestSupport.lastToast
import os.social.android.account.AccountTestSupport.signedInByPhone
import os.social.android.account.AccountTestSupport.type
import os.social.android.account.AccountTestSupport.waitFor
import os.social.android.dispatch.TranslucentDispatchActivity
import os.social.android.moments.publish.MomentsPublishActivity
import stubserver.MomentsModule

/** Publishing a moment from its in-app link: nothing to publish is refused with a hint; text is posted and the page closes. */
@RunWith(RobolectricTestRunner::class)
class MomentsPublishTest : StubServerTest() {
    @Test
    fun aWrittenMomentIsPostedAndAnEmptyOneIsRefused() {
        AccountTestSupport.signedOut()
        val me = signedInByPhone(server.state(), "8140000031")
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(app, TranslucentDispatchActivity::class.java).putExtra("jump_uri", "oschat://social.app/moment/publish")
        val route = shadowOf(Robolectric.buildActivity(TranslucentDispatchActivity::class.java, link).setup().get()).nextStartedActivity
        assertEquals(MomentsPublishActivity::class.java.name, app.packageManager.resolveActivity(route, 0)!!.activityInfo.name)
        val page = Robolectric.buildActivity(MomentsPublishActivity::class.java, route).setup().get()
        val moments = server.state().ext(MomentsModule.Moments::class.java) { MomentsModule.Moments() }.moments

        click(page.binding.iconTextPublish)
        assertEquals(app.getString(R.string.dynamic_not_null), lastToast())
        assertFalse(page.isFinishing)

        type(page.binding.etInput, "  First walk by the sea  ")
        Thread.sleep(500) // the button takes one tap in half a second
        click(page.binding.iconTextPublish)
        waitFor("the page to close") { page.isFinishing }
        assertEquals(listOf(me.id to "First walk by the sea"), moments.map { it.uid to it.content })
    }
}
