/*
 * Drives AudioRecordService through AudioRecordLauncher on the JVM, with reads paced by
 * realTimeMicrophone. The launcher starts the service by intent. send() takes that intent from the
 * application's shadow and passes it to onStartCommand on a service that is built lazily. As these
 * tests use it, action_type 1 starts recording, 2 stops, 3 resumes and 4 pauses. until() polls the
 * helper's state, and finish() waits for onRecordListener to report the result.
 */
package os.social.android.base

import android.content.Intent
import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.android.audio.record.AudioRecordHelper
import os.android.audio.record.AudioRecordHelper.RecordState
import os.android.audio.record.AudioRecordService
import os.social.android.utils.AudioRecordLauncher

/** Job 15: voice messages and signatures are recorded by AudioRecordService, driven through AudioRecordLauncher. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecordingTest {
    private val helper = AudioRecordHelper.getInstance()
    private val service by lazy { Robolectric.buildService(AudioRecordService::class.java).create().get() }
    private var recorded: String? = null

    @Before
    fun microphone() = realTimeMicrophone()

    private fun send(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.also {
        // Passes the startId 1; the pause and resume calls below use 2, 3 and 4.
        service.onStartCommand(it, 0, 1)
    }

    private fun until(state: RecordState) {
        val end = System.currentTimeMillis() + 5000
        // Only sleeps between checks and never advances the main looper, unlike finish().
        while (helper.state != state && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(state, helper.state)
    }

    private fun finish() {
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms, advancing the main looper each round so a posted listener call can
        // run. It does not assert; a null result fails at the later recorded!!.
        while (recorded == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun recordsAVoiceClipIntoAnMp3File() {
        helper.onRecordListener = { path, _ -> recorded = path }
        AudioRecordLauncher.startRecording()
        assertEquals(1, send().getIntExtra("action_type", 0))
        until(RecordState.RECORDING)
        // The 100 ms pause gives the recorder some samples to encode before it is stopped.
        Thread.sleep(100)
        AudioRecordLauncher.stopRecording()
        assertEquals(2, send().getIntExtra("action_type", 0))
        finish()
        val file = File(recorded!!)
        assertTrue(file.name, file.name.startsWith("record_") && file.name.endsWith(".mp3"))
        val mp3 = file.readBytes()
        // An MP3 frame header starts with 11 set bits: the first byte is 0xFF and the top three
        // bits of the second byte are set.
        assertTrue("MP3 frame sync", mp3.size > 4 && mp3[0] == 0xFF.toByte() && mp3[1].toInt() and 0xE0 == 0xE0)
    }

    @Test
    fun pausedRecordingIsJoinedAndStoppedFromPause() {
        // Joins the path and the listener's second value with a space, so the later check finds
        // ".mp3 " only if the path ends in .mp3 and a value follows it.
        helper.onRecordListener = { path, ms -> recorded = "$path $ms" }
        AudioRecordLauncher.startRecording()
        send()
        until(RecordState.RECORDING)
        service.onStartCommand(Intent().putExtra("action_type", 4), 0, 2)
        until(RecordState.PAUSE)
        service.onStartCommand(Intent().putExtra("action_type", 3), 0, 3)
        until(RecordState.RECORDING)
        service.onStartCommand(Intent().putExtra("action_type", 4), 0, 4)
        until(RecordState.PAUSE)
        // Stopping happens while paused, so the recording must be finished from the PAUSE state.
        Thread.sleep(50)
        AudioRecordLauncher.stopRecording()
        send()
        finish()
        assertTrue(recorded!!, recorded!!.contains(".mp3 "))
    }

    @Test
    fun stopWithoutRecordingLeavesNoFile() {
        helper.onRecordListener = { path, _ -> recorded = path }
        // Stop is sent with nothing recording; the state must stay IDLE and the listener must not
        // be called.
        AudioRecordLauncher.stopRecording()
        send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecordState.IDLE, helper.state)
        assertNull(recorded)
    }
}
