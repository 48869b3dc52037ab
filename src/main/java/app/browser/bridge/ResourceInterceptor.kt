/*
 * Declares local resource lookups: opening a path as a stream, and listing ScriptBundle entries
 * for a directory at a level.
 */
package app.browser.bridge

import app.browser.ScriptBundle
import os.android.web.core.OSWebView
import java.io.InputStream

interface ResourceInterceptor {
    fun openResourceStream(path: String): InputStream?

    fun loadDirectory(view: OSWebView, path: String, level: Int): List<ScriptBundle>?
}
