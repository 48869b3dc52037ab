package webutil

import android.net.Uri
import os.social.android.utils.JsonUtils

/**
 * URL and JSON helpers of the browser.
 */
object WebUtils {
    /** The host of [url], or "" when it has none. */
    fun getHost(url: String): String = runCatching { Uri.parse(url).host }.getOrNull().orEmpty()

    fun toJsonString(obj: Any): String = JsonUtils.toJson3(obj)
}
