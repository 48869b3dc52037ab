/*
 * When run, passes the helper's file path and duration to its record listener if one is set; a
 * null file then throws.
 */
package os.android.audio.record

import java.io.File

class FileReadyRunnable : Runnable {
    val helper: AudioRecordHelper

    constructor(helper: AudioRecordHelper) {
        this.helper = helper
    }

    override fun run() {
        val l: ((String, Long) -> Unit)? = helper.onRecordListener
        if (l != null) {
            val file: File? = helper.file
            l.invoke(file!!.path, helper.duration)
        }
    }
}
