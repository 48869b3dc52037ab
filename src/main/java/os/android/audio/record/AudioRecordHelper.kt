/*
 * Records microphone audio as 16-bit PCM in pieces and, after a stop, joins them into one MP3, WAV
 * or raw PCM file. Each RecordThread run records one piece into tempFile and writes samples until
 * state leaves RECORDING. Setting PAUSE ends the piece; setting STOP also releases the recorder
 * and calls finishRecording. finishRecording concatenates the pieces in order, encodes them,
 * stores file and duration, and posts the result to the main thread. pieces and recordedMillis
 * carry over between threads until a finish clears them.
 */
package os.android.audio.record

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import app.log.AppLog
import os.android.audio.record.mp3.OSMP3Encoder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * The recorder behind [AudioRecordService]: each [RecordThread] records PCM into [tempFile] while the state is
 * RECORDING (a pause keeps the pieces, a resume starts a new one); on stop the pieces are joined into [outputFile]
 * in the configured format and [onRecordListener] gets the path and the length in ms (through [FileReadyRunnable]).
 */
class AudioRecordHelper private constructor() {
    enum class RecordState { IDLE, RECORDING, PAUSE, STOP }

    /**
     * Volatile because the recording loop polls it while other threads change it to PAUSE or STOP.
     */
    @JvmField @Volatile var state = RecordState.IDLE
    @JvmField var config = AudioRecordConfig()
    @JvmField var outputFile: File? = null
    @JvmField var tempFile: File? = null
    /** The finished recording. */
    var file: File? = null
        private set
    /** The length of the finished recording, in ms. */
    var duration = 0L
        private set
    var onRecordListener: ((String, Long) -> Unit)? = null
    private val pieces = ArrayList<File>()
    /**
     * Sums the wall-clock time of each piece, so time spent paused is not counted.
     */
    private var recordedMillis = 0L
    private var audioRecord: AudioRecord? = null

    inner class RecordThread : Thread("audio-record") {
        @SuppressLint("MissingPermission")
        override fun run() {
            val helper = this@AudioRecordHelper
            // Without a tempFile the thread exits before touching the microphone. Each piece needs
            // a new file, for example from getTempFilePath.
            val piece = tempFile ?: return
            val encoding = AudioFormat.ENCODING_PCM_16BIT
            // getMinBufferSize returns a negative error code for unsupported settings, and forcing
            // at least 2048 bytes still gives a usable size in that case.
            val size = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, encoding).coerceAtLeast(2048)
            val record = AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channelConfig, encoding, size)
            audioRecord = record
            // The piece is listed before recording starts, so finishRecording joins and deletes
            // even a piece that failed.
            pieces += piece
            helper.state = RecordState.RECORDING
            val start = System.currentTimeMillis()
            try {
                record.startRecording()
                FileOutputStream(piece).use { out ->
                    val buffer = ByteArray(size)
                    while (helper.state == RecordState.RECORDING) {
                        val read = record.read(buffer, 0, size)
                        // A read of 0 or a negative error code writes nothing; the loop waits 20
                        // ms and polls again.
                        if (read > 0) out.write(buffer, 0, read) else sleep(20)
                    }
                }
            } catch (e: Exception) {
                AppLog.errorWithThrowable(TAG, "record error", e)
                // An error ends the recording as if stopped, so the pieces recorded so far still
                // become a file.
                helper.state = RecordState.STOP
            }
            recordedMillis += System.currentTimeMillis() - start
            // Only STOP releases the recorder and finishes the file. After PAUSE the pieces wait
            // for the next RecordThread. IDLE is set before the file is built.
            if (helper.state == RecordState.STOP) {
                stopRecording()
                helper.state = RecordState.IDLE
                finishRecording()
            }
        }
    }

    fun stopRecording() {
        audioRecord?.let {
            // stop() throws if the recorder never started. The throw is ignored so release still
            // runs.
            runCatching { it.stop() }
            it.release()
        }
        audioRecord = null
    }

    /** Joins the recorded pieces into the output file and hands it to the listener on the main thread. */
    fun finishRecording() {
        val output = outputFile ?: return
        try {
            output.parentFile?.mkdirs()
            // The whole recording is held in memory, with pieces in the order they were recorded.
            val pcm = ByteArrayOutputStream().also { out -> pieces.forEach { out.write(it.readBytes()) } }.toByteArray()
            when (config.format) {
                AudioRecordConfig.RecordFormat.MP3 -> output.writeBytes(encodeMp3(pcm))
                AudioRecordConfig.RecordFormat.WAV -> writeWav(output, pcm)
                AudioRecordConfig.RecordFormat.PCM -> output.writeBytes(pcm)
            }
            file = output
            duration = recordedMillis
            Handler(Looper.getMainLooper()).post(FileReadyRunnable(this))
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(TAG, "finish record error", e)
        } finally {
            // Pieces are deleted and the timer reset whether encoding succeeded or not.
            pieces.forEach { it.delete() }
            pieces.clear()
            recordedMillis = 0L
        }
    }

    private fun encodeMp3(pcm: ByteArray): ByteArray {
        // Each sample is two little-endian bytes, so bytes 0x34, 0x12 give 0x1234; the high byte
        // keeps its sign. An odd trailing byte is dropped.
        val samples = ShortArray(pcm.size / 2) { (pcm[it * 2].toInt() and 0xff or (pcm[it * 2 + 1].toInt() shl 8)).toShort() }
        OSMP3Encoder.init(config.sampleRate, 1, config.sampleRate, 32, 7)
        // Output room is 1.25 bytes per sample plus 7200; one second at 16000 Hz gives 27200
        // bytes.
        val buffer = ByteArray((7200 + samples.size * 1.25).toInt())
        // The mono samples are passed as both channels. Negative byte counts from encode or flush
        // are treated as 0 below.
        val encoded = OSMP3Encoder.encode(samples, samples, samples.size, buffer)
        val tail = ByteArray(7200)
        val flushed = OSMP3Encoder.flush(tail)
        return buffer.copyOf(encoded.coerceAtLeast(0)) + tail.copyOf(flushed.coerceAtLeast(0))
    }

    private fun writeWav(output: File, pcm: ByteArray) {
        val rate = config.sampleRate
        // DataOutputStream writes big-endian, so int and short reverse the bytes to produce the
        // little-endian WAV header.
        DataOutputStream(FileOutputStream(output)).use { out ->
            fun int(v: Int) = out.writeInt(Integer.reverseBytes(v))
            fun short(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            out.writeBytes("RIFF"); int(36 + pcm.size); out.writeBytes("WAVEfmt ")
            // Writes the fmt chunk for mono 16-bit PCM, with byte rate rate*2 and block align 2.
            // For 1 s at 16000 Hz the data is 32000 bytes and the RIFF size is 32036.
            int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
            out.writeBytes("data"); int(pcm.size); out.write(pcm)
        }
    }

    companion object {
        private const val TAG = "AudioRecordHelper"

        @Volatile
        private var instance: AudioRecordHelper? = null

        @JvmStatic
        fun getInstance(): AudioRecordHelper = instance ?: synchronized(this) { instance ?: AudioRecordHelper().also { instance = it } }

        /** A fresh file for the next piece, in the app's cache. */
        @JvmStatic
        fun getTempFilePath(): String {
            val dir = File(AudioRecordManager.getInstance().application.cacheDir, "audio_temp").apply { mkdirs() }
            // nanoTime gives each piece a distinct name within the audio_temp cache directory.
            return File(dir, "piece_${System.nanoTime()}.pcm").path
        }
    }
}
