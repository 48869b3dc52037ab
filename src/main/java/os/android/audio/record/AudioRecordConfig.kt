package os.android.audio.record

import android.media.AudioFormat

/** How the recording service records: the file format, where files go, and the PCM source (16-bit). */
class AudioRecordConfig {
    enum class RecordFormat(val extension: String) { MP3(".mp3"), WAV(".wav"), PCM(".pcm") }

    @JvmField var format = RecordFormat.MP3
    @JvmField var outputDir = ""
    @JvmField var sampleRate = 16000
    @JvmField var channelConfig = AudioFormat.CHANNEL_IN_MONO
}
