package os.android.web.android

import android.webkit.JsPromptResult

/**
 * Js prompt holder
 */
class JsPromptHolder(public val result: JsPromptResult)
