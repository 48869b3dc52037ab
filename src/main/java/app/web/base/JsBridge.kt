/*
 * Exposes three call overloads to page JavaScript; the shorter ones fill in an empty parameter and
 * a null callback, and all of them end in the subclass's dispatchCall.
 */
package app.web.base

import android.webkit.JavascriptInterface

abstract class JsBridge {

    @JavascriptInterface
    fun call(func: String) {
        call(func, "", null)
    }

    @JavascriptInterface
    fun call(func: String, param: String) {
        call(func, param, null)
    }

    @JavascriptInterface
    fun call(func: String, fobj: String, fcallback: String?) {
        dispatchCall(func, fobj, fcallback)
    }

    /**
     * 方法分配
     *
     * @param func js方法名
     * @param fobj 参数
     * @param fcallback 本地回调的js方法名
     */
    abstract fun dispatchCall(func: String, fobj: String, fcallback: String?)

}
