/*
 * Abstract ResourceInterceptor base holding the context's AssetManager, a fixed archive name, and
 * an initially null map of byte buffers keyed by string.
 */
package app.devtools

import android.content.Context
import android.content.res.AssetManager
import android.util.ArrayMap
import java.io.ByteArrayOutputStream
import app.browser.bridge.ResourceInterceptor

abstract class DevToolsAssets(context: Context) : ResourceInterceptor {

    val archiveName: String? = "web-dev-tools.zip"
    val assets: AssetManager = context.assets
    var entryCache: ArrayMap<String, ByteArrayOutputStream>? = null

}
