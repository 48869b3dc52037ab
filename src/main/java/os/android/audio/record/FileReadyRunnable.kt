package os.android.audio.record

import androidx.credentials.playservices.e
import java.io.File

/**
 * Runs the listener's callback with the recorded file, if a listener is set.
 */
class FileReadyRunnable : Runnable {
    val helper: AudioRecordHelper

    constructor(helper: AudioRecordHelper) {
        this.helper = helper
    }

    override fun run() {
        val l: e? = helper.listener
        if (l != null) {
            val file: File? = helper.file
            val func: ((File) -> Unit)? = l.b
            // file!! is evaluated only when the callback is non-null; a null file then throws.
            func?.invoke(file!!)
        }
    }
}
