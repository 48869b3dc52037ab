/*
 * Unit tests of `CylaRaRedPacketEntryView` fed lists of packets directly, with no server. The
 * `packets` helper builds any number of packets that all open a given number of seconds from now.
 * The tests check the view's visibility, its count badge and its countdown.
 */
package os.social.android.roomplay

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketEntryView
import java.time.Duration

/**
 * The room's red packet entry: hidden without packets, a count badge from two packets on (capped
 * at 99+), a countdown while the first packet is not open yet and "Open" once it is.
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketEntryTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own entry view.
     */
    private val entry = CylaRaRedPacketEntryView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

    private fun packets(count: Int, opensInSeconds: Long) = CylaRaRedPacketListResponse(List(count) {
        // The timestamp is in seconds and is computed again for each packet; ids run `rp0`, `rp1`,
        // and so on.
        val opensAt = System.currentTimeMillis() / 1000 + opensInSeconds
        CylaRaRedPacketResponse(CylaRaRedPacket(id = "rp$it", receiveTimestamp = opensAt.toString()))
    })

    @Test
    fun theEntryShowsHowManyPacketsWaitAndHidesWithoutAny() {
        entry.setData(CylaRaRedPacketListResponse(emptyList()))
        assertEquals(View.GONE, entry.visibility)

        entry.setData(packets(1, 0))
        assertEquals(View.VISIBLE, entry.visibility)
        // A single packet shows no count badge.
        assertEquals(View.GONE, entry.binding.countTv!!.visibility)

        entry.setData(packets(150, 0))
        assertEquals(View.VISIBLE, entry.binding.countTv!!.visibility)
        // 150 packets give the capped badge text.
        assertEquals("99+", entry.binding.countTv!!.text.toString())
    }

    @Test
    fun aPacketNotOpenYetCountsDownThenOffersToOpen() {
        entry.setData(packets(1, 2))
        assertEquals(View.VISIBLE, entry.binding.countDownText.visibility)
        assertEquals(View.GONE, entry.binding.contentGroup.visibility)

        // Moving the looper's clock 3 s forward goes past the 2 s opening time, so the countdown
        // ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, entry.binding.countDownText.visibility)
        assertEquals(View.VISIBLE, entry.binding.contentGroup.visibility)
    }
}
