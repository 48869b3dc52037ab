/*
 * Holds an engine hit test type and extra string, printed by toString.
 */
package app.browser

/**
 * WebView hit test result.
 */
class HitTestResult(val type: Int, val extra: String) {

    override fun toString(): String {
        return "OSWebHitTestResult{mType=$type, mExtra='$extra'}"
    }
}
