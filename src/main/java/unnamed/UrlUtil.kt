package unnamed

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Plain file downloads; the caller picks the thread (this blocks). */
object UrlUtil {
    private val client by lazy { OkHttpClient() }

    /** Saves [url] at [localPath]; a short body (fewer bytes than announced) counts as an error. */
    fun downloadFile(url: String, localPath: String, callback: DownloadCallback) {
        val target = File(localPath)
        val part = File("$localPath.part")
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw IOException("download failed: ${response.code} $url")
                target.parentFile?.mkdirs()
                val written = part.outputStream().use { body.byteStream().copyTo(it) }
                val expected = body.contentLength()
                if (expected >= 0 && written != expected) throw IOException("length mismatch: $written of $expected")
                if (!part.renameTo(target)) throw IOException("cannot move ${part.path}")
            }
            callback.onSuccess(target)
        } catch (e: Exception) {
            part.delete()
            callback.onError(e)
        }
    }
}
