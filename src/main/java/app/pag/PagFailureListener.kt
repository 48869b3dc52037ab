package app.pag

import app.log.AppLog
import com.airbnb.lottie.LottieListener

/** Logs an entrance animation ([kind] 1: the wealth-level background) that failed to load from [url]; the view stays as it is. */
class PagFailureListener(private val url: String, private val kind: Int) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        AppLog.errorWithThrowable("tag_audio_room_enter", "animation $kind load failed: $url", result)
    }
}
