/*
 * Feeds adid values to the Adjust read listener and checks both the stored adid and the common
 * request parameters.
 */
package os.social.android.start

import app.adjust.AdidReadListener
import app.network.CommonParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.social.android.StubServerTest
import os.social.android.adjust.AdjustCenter

/** The adid that Adjust reads after its start is kept and sent with every request as adjust_id. */
@RunWith(RobolectricTestRunner::class)
class AdjustAdidTest : StubServerTest() {
    @Test
    fun adidGoesIntoTheRequestParams() {
        AdidReadListener(System.currentTimeMillis()).onAdidRead("ad-42")
        // The same value appears in the common params and in the Adjust store.
        assertEquals("ad-42", CommonParams.buildCommonParams()["adjust_id"])
        assertEquals("ad-42", AdjustCenter.adjustStore.getString("adjust_ad_id", null))
    }

    @Test
    fun missingAdidIsKeptEmpty() {
        // A null adid is stored and sent as an empty string rather than left out.
        AdidReadListener(System.currentTimeMillis()).onAdidRead(null)
        assertEquals("", AdjustCenter.adjustStore.getString("adjust_ad_id", null))
        assertEquals("", CommonParams.buildCommonParams()["adjust_id"])
    }
}
