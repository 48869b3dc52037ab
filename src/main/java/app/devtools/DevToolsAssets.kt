package app.devtools

import android.content.Context
import android.content.res.AssetManager
import android.util.ArrayMap
import app.browser.bridge.ResourceInterceptor

abstract class DevToolsAssets(context: Context) : ResourceInterceptor {

    val zipName = "web-dev-tools.zip"
    val assets: AssetManager = context.assets
    /**
     * Starts null; readers must handle the unset case.
     */
    var cache: ArrayMap<*, *>? = null

}
