package os.social.android.base

import org.robolectric.shadows.ShadowAudioRecord
import os.android.audio.record.AudioRecordHelper

/** A microphone gives its samples (silence) in real time; the shadow's default hands them over as fast as they are read. */
fun realTimeMicrophone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
    override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean) =
        size.also { Thread.sleep(it * 500L / AudioRecordHelper.getInstance().config.sampleRate) }
})
