/*
 * Receives calls from page script by action tag, looks up a registered BridgeAction and runs it
 * with parsed arguments and a reply handle, normally on the main thread. JsParams turns the raw
 * argument text into a JSONObject or JSONArray. JsCallback gathers a JSON payload and calls the
 * page's named function back through BridgeUtil.evaluateJs, which runs script with loadUrl on the
 * main thread. The engine is held weakly, so each path tolerates a cleared reference and gives up
 * with a log. Actions and handlers live in ArrayMaps guarded by their own locks, and the
 * deprecated set is filled once, on the first dispatch after onInit.
 */
package app.browser.bridge

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import androidx.annotation.CallSuper
import app.browser.PackageInstalledHandler
import app.log.AppLog
import app.threads.ThreadPools
import app.web.base.JsBridge
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import os.android.web.core.OSBrowserView
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field

/**
 * 定义 JS Bridge 的调用规范与工具类。
 * 封装了 JS 到 Android 与 Android 到 JS 的参数转换与分发机制。
 */
abstract class CommonBridge(view: OSBrowserView) : JsBridge() {
    /**
     * Weak so the bridge does not keep the view alive; a cleared reference makes dispatchCall
     * return early and context return null.
     */
    val viewRef: WeakReference<BrowserEngine> = WeakReference<BrowserEngine>(view)

    // 生命周期状态，标记是否已初始化
    var initialized: Boolean = false

    // 注册的 Native 动作集合
    val actions: ArrayMap<String, BridgeAction?> = ArrayMap<String, BridgeAction?>()

    // 注册的 JS 回调集合
    val handlers: ArrayMap<String, JsCallback?> = ArrayMap<String, JsCallback?>()

    // 标记废弃的 Action
    val deprecatedActions: HashSet<Any?> = HashSet<Any?>()

    // --- Abstract Methods ---

    /**
     * 初始化方法
     */
    abstract fun onInit()

    /**
     * 获取当前上下文
     *
     * @return Context
     */
    val context: Context?
        get() {
            // Null once the engine has been collected; otherwise the context of the engine's view.
            val host = viewRef.get()
            if (host != null) {
                val view = host.getView()
                if (view != null) {
                    return view.context
                }
            }
            return null
        }

    /**
     * JS 调用入口
     */
    @CallSuper
    final override fun dispatchCall(actionTag: String, params: String, callbackId: String?) {
        // Start of the duration logged at the end; when the action is posted to the main thread,
        // that figure covers only the dispatch, not the action's run.
        val time = SystemClock.uptimeMillis()
        AppLog.info(
            "OSWeb.OSWebBridge",
            StringBuilder("Call OSBrowserCommonBridge.").append(actionTag).append("(").append(params).append(", ")
                .append(callbackId).append(")").toString()
        )

        // One-time setup on the first call; the flag is set before onInit, so a dispatch made from
        // inside onInit does not repeat it.
        if (!this.initialized) {
            this.initialized = true
            this.onInit()

            // 扫描并缓存带有 Deprecated 注解的 Action
            val fieldIterator = this.javaClass.declaredFields.iterator()
            while (fieldIterator.hasNext()) {
                val field = fieldIterator.next() as Field
                if (BridgeAction::class.java.isAssignableFrom(field.getType())) {
                    val accessible = field.isAccessible()
                    // Opens private fields for reading, then puts the original flag back once the
                    // value has been read.
                    field.setAccessible(true)

                    try {
                        if (field.isAnnotationPresent(java.lang.Deprecated::class.java)) {
                            deprecatedActions.add(field.get(this))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    field.setAccessible(accessible)
                }
            }
        }

        val host: BrowserEngine? = this.viewRef.get()
        // Without an engine there is no way to reply, so the call is dropped with only a native
        // log line and the page gets no callback.
        if (host == null) {
            AppLog.warn(
                "OSWeb.OSWebBridge",
                StringBuilder("Call OSBrowserCommonBridge.").append(actionTag).append("(").append(params).append(", ")
                    .append(callbackId).append(") failed: web view is null").toString()
            )
            return
        }

        val action: BridgeAction?
        synchronized(this.actions) {
            action = this.actions.get(actionTag)
        }

        // Unknown tag: logged natively and printed as a console error (level 2) in the page, then
        // the call returns without any callback.
        if (action == null) {
            AppLog.warn("OSWeb.OSWebBridge", "Not implement OSBrowserCommonBridge.$actionTag()")
            val warnMsg =
                "The function OSBrowserCommonBridge." + actionTag + "() is not implement"
            BridgeUtil.logToConsole(this.viewRef.get(), 2, warnMsg)
            return
        }

        // A deprecated action still runs; the page console just receives a warning (level 1)
        // first.
        if (deprecatedActions.contains(action)) {
            AppLog.warn(
                "OSWeb.OSWebBridge",
                "Call OSBrowserCommonBridge.$actionTag is deprecated"
            )
            val deprecatedMsg =
                "The function OSBrowserCommonBridge." + actionTag + "() is deprecated and will be removed at latest version!!"
            BridgeUtil.logToConsole(this.viewRef.get(), 1, deprecatedMsg)
        }

        // The arguments are parsed once here. The callback id is trimmed by JsCallback, so a null
        // or blank id turns the reply into a no-op.
        val jsParams = JsParams(params)
        val jsCallback = JsCallback(host, callbackId)

        // PackageInstalledHandler 或已在主线程时直接执行，否则切换到主线程执行
        if (action is PackageInstalledHandler || Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            BridgeUtil.invokeAction("OSBrowserCommonBridge.$actionTag", action, jsParams, jsCallback)
        } else {
            ThreadPools.postToMain(
                BridgeCallTask(
                    this,
                    actionTag,
                    action,
                    jsParams,
                    jsCallback
                ),
                0
            )
        }
        AppLog.info(
            "OSWeb.OSWebBridge", "Call OSBrowserCommonBridge." + actionTag
                    + "(), use time: " + (SystemClock.uptimeMillis() - time) + "ms"
        )
    }

    /**
     * Returns null for an unknown tag; reads under the same handlers lock as the register and
     * unregister methods.
     */
    fun getHandler(actionTag: String?): JsCallback? {
        synchronized(this.handlers) {
            return this.handlers.get(actionTag)
        }
    }

    /**
     * Null or empty tags are ignored; registering a tag again replaces the earlier action.
     */
    fun registerAction(actionTag: String?, action: BridgeAction) {
        if (!TextUtils.isEmpty(actionTag)) {
            synchronized(this.actions) { this.actions.put(actionTag, action) }
        }
    }

    /**
     * Registering a tag again replaces the earlier handler; a null handler is stored as given.
     */
    fun registerHandler(actionTag: String, handler: JsCallback?) {
        synchronized(this.handlers) { this.handlers.put(actionTag, handler) }
    }

    fun unregisterHandler(actionTag: String) {
        synchronized(this.handlers) { this.handlers.remove(actionTag) }
    }

    // --- Nested Classes ---

    abstract class BridgeAction {
        /**
         * Implementations read the parsed arguments and reply through the callback; anything
         * thrown, IOException or otherwise, is caught and logged by BridgeUtil.invokeAction.
         */
        @Throws(IOException::class)
        abstract fun run(params: JsParams, callback: JsCallback)
    }

    /**
     * Holds one argument payload as raw text plus at most one parsed form: obj for text starting
     * with '{', array for text starting with '['. Other text, or text that fails to parse, leaves
     * both null while raw keeps it, so lookups fall back to their defaults.
     */
    class JsParams {
        val raw: String
        var obj: JSONObject? = null
        var array: JSONArray? = null

        constructor(rawJson: String?) {
            var json = rawJson
            // Null or empty input becomes "{}", so the first character can always be read and an
            // empty object results.
            if (TextUtils.isEmpty(rawJson)) {
                json = "{}"
            }
            this.raw = json!!
            try {
                // Only the first character picks the parser: "[1,2]" gives an array of length 2,
                // while " {}" with a leading space parses to neither form.
                val type = json.get(0)
                if (type == '[') {
                    this.array = JSONArray(json)
                    return
                } else if (type == '{') {
                    this.obj = JSONObject(json)
                    return
                } else {
                    return
                }
            } catch (e: JSONException) {
                // Malformed JSON is printed and swallowed; the object stays usable, with raw
                // holding the text.
                e.printStackTrace()
                return
            }
        }

        /**
         * Wraps an already parsed value; anything other than a JSONObject or JSONArray, null
         * included, yields an empty instance whose raw is "{}".
         */
        constructor(obj: Any?) {
            when (obj) {
                is JSONObject -> {
                    this.obj = obj
                    this.raw = obj.toString()
                }

                is JSONArray -> {
                    this.array = obj
                    this.raw = obj.toString()
                }

                else -> {
                    this.raw = "{}"
                }
            }
        }

        /**
         * Reads by index from array only, so an object payload always yields "". A missing index
         * also gives "", and nested containers come back as their JSON text through
         * JsParams.toString.
         */
        fun optString(i: Int): String {
            var `val` = if (this.array != null) this.array!!.opt(i) else null
            if (`val` is JSONArray || `val` is JSONObject) {
                `val` = JsParams(`val`)
            }
            return if (`val` == null) "" else `val`.toString()
        }

        /**
         * Reads by key from obj only, returning null for array payloads; nested containers are
         * wrapped in JsParams so callers can keep using opt and optInt on them.
         */
        fun opt(key: String?): Any? {
            if (this.obj == null) {
                return null
            } else {
                var `val`: Any? = this.obj!!.opt(key)
                if (`val` is JSONArray || `val` is JSONObject) {
                    `val` = JsParams(`val`)
                }
                return `val`
            }
        }

        /**
         * obj takes precedence over array; with neither parsed the length is 0.
         */
        fun length(): Int {
            if (this.obj != null) {
                return this.obj!!.length()
            } else {
                return if (this.array != null) this.array!!.length() else 0
            }
        }

        /**
         * The default comes first and the key second. Numbers are truncated, so 3.9 gives 3.
         * Anything else goes through its text: "42" gives 42, while a missing key (text "null") or
         * a nested JsParams keeps def. The Long result is narrowed with toInt, so values outside
         * the Int range wrap around.
         */
        fun optInt(def: Int, key: String?): Int {
            var result = def.toLong()
            val value = this.opt(key)
            if (value is Long) {
                result = value
            } else if (value is Int) {
                result = value.toLong()
            } else if (value is Float) {
                result = value.toLong()
            } else if (value is Double) {
                result = value.toLong()
            } else {
                try {
                    result = value.toString().toLong()
                } catch (ignored: Throwable) {
                    // ignore
                }
            }
            return result.toInt()
        }

        override fun toString(): String {
            return this.raw
        }
    }

    /**
     * Reply handle for one call. The name is the page's callback id with leading and trailing
     * spaces and control characters removed, and null becomes "". payload stays null until
     * ensurePayload creates it, and putValue has no effect before then.
     */
    class JsCallback(activity: BrowserEngine?, callback: String?) {
        val webViewRef: WeakReference<BrowserEngine?> = WeakReference<BrowserEngine?>(activity)
        val callbackName: String = callback?.trim { it <= ' ' } ?: ""

        var payload: JSONObject? = null
        /**
         * Set by BridgeUtil.invokeAction; invokeCallback measures its cost from this value, so a
         * callback that never went through invokeAction reports its cost against zero.
         */
        var startTime: Long = 0

        /**
         * Maps and Lists are converted by toJsonValue first; on a JSON error the stack is printed
         * and the key is skipped.
         */
        fun putValue(value: Any, key: String) {
            try {
                if (this.payload != null) {
                    this.payload!!.put(key, toJsonValue(value))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * With a collected engine this only logs. An empty name, or the literal "undefined",
         * suppresses the JS call but not the console messages below.
         */
        fun invokeCallback() {
            val cost = SystemClock.uptimeMillis() - this.startTime
            val host = this.webViewRef.get()
            val callbackFn = this.callbackName

            if (host == null) {
                AppLog.warn("OSWeb.OSWebBridge", "Invoke js invalid, webView is null")
            } else {
                if (!TextUtils.isEmpty(callbackFn) && "undefined" != callbackFn) {
                    val jsToken: String
                    if (this.payload == null) {
                        jsToken = "$callbackFn()"
                    } else {
                        // The JSON text goes inside a single-quoted JS string. Backslashes are
                        // doubled first so the quote escapes added next are not doubled again: a
                        // payload {"m":"it's"} becomes cb('{"m":"it\'s"}'), and the page receives
                        // the JSON text as its argument.
                        var resultStr = this.payload!!.toString()
                        resultStr = resultStr.replace("\\", "\\\\")
                        resultStr = resultStr.replace("'", "\\'")
                        jsToken = "$callbackFn('$resultStr')"
                    }
                    AppLog.info("OSWeb.OSWebBridge", "Invoke js $jsToken")
                    BridgeUtil.evaluateJs(host, jsToken)
                }

                // Separately from the call, a non-empty warn field is echoed to the page console
                // as a warning; error is echoed only when warn is empty.
                if (this.payload != null) {
                    val warnMsg = this.payload!!.optString("warn")
                    val errorMsg = this.payload!!.optString("error")
                    if (!TextUtils.isEmpty(warnMsg)) {
                        BridgeUtil.logToConsole(host, 1, warnMsg)
                    } else if (!TextUtils.isEmpty(errorMsg)) {
                        BridgeUtil.logToConsole(host, 2, errorMsg)
                    }
                }
            }
            AppLog.info(
                "OSWeb.OSWebBridge",
                "Invoke callback use time: " + cost + "ms, @" + callbackFn
            )
        }

        companion object {
            /** Replies `{retKey: ret, msgKey: msg}` to the page. */
            fun reply(callback: JsCallback, ret: Int, retKey: String, msgKey: String, msg: String) {
                // Makes sure a payload exists so the two putValue calls take effect, then sends
                // the reply immediately.
                ensurePayload(callback)
                callback.putValue(ret, retKey)
                callback.putValue(msg, msgKey)
                callback.invokeCallback()
            }

            /**
             * Afterwards payload is non-null; when none exists, an empty JSONObject is created.
             */
            fun ensurePayload(callback: JsCallback) {
                if (!TextUtils.isEmpty("")) {
                    try {
                        callback.payload = JSONObject("")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                if (callback.payload == null) {
                    callback.payload = JSONObject()
                }
            }

            /**
             * Map keys become strings and map values are inserted without further conversion. List
             * items are converted recursively, with null items kept as null: listOf(mapOf(1 to
             * "a")) becomes [{"1":"a"}]. Any other value is returned unchanged.
             */
            fun toJsonValue(o: Any?): Any? {
                var objVal = o
                if (objVal is Map<*, *>) {
                    val retObj = JSONObject()
                    val i: Iterator<*> = (objVal).entries.iterator()
                    while (i.hasNext()) {
                        val node = i.next() as Map.Entry<*, *>
                        try {
                            retObj.put(node.key.toString(), node.value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return retObj
                } else if (objVal is MutableList<*>) {
                    val retArr = JSONArray()
                    for (item in objVal) {
                        val post: Any? = if (item != null) toJsonValue(item) else null
                        retArr.put(post)
                    }
                    return retArr
                } else {
                    return objVal
                }
            }
        }
    }

    object BridgeUtil {
        /**
         * Does nothing for a null engine or an empty script. On the main thread it strips a
         * leading "javascript:" (11 characters) and wraps the rest in a try/catch that reports to
         * console.error, so "javascript:f()" loads javascript:try{ f() } catch(e)
         * {console.error(e);}. From any other thread it reposts itself to the main thread with no
         * delay.
         */
        fun evaluateJs(host: BrowserEngine?, js: String) {
            if (host != null && !TextUtils.isEmpty(js)) {
                val threadId = Thread.currentThread().getId()
                if (threadId == Looper.getMainLooper().getThread().getId()) {
                    if (js.startsWith("javascript:")) {
                        host.loadUrl("javascript:try{ " + js.substring(11) + " } catch(e) {console.error(e);}")
                    } else {
                        host.loadUrl("javascript:try{ " + js + " } catch(e) {console.error(e);}")
                    }
                } else {
                    ThreadPools.postToMain(Runnable { evaluateJs(host, js) }, 0)
                }
            }
        }

        /**
         * Levels 0, 1 and 2 map to console.log, warn and error; any other level is dropped.
         * Backslashes are escaped before quotes and line breaks, so the added escapes stay single:
         * a'b at level 1 becomes console.warn('a\'b').
         */
        fun logToConsole(browserView: BrowserEngine?, level: Int, message: String) {
            val levels = arrayOf<String?>("log", "warn", "error")
            val WEB_CONSOLE_API_PREFIX = "console."
            if (level in 0..2) {
                // 转义后再放入 JS 字符串字面量
                val escaped = message.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")
                evaluateJs(
                    browserView, WEB_CONSOLE_API_PREFIX + levels[level] + "('" + escaped + "')"
                )
            }
        }

        @JvmStatic
        fun invokeAction(
            actionTag: String,
            action: BridgeAction,
            params: JsParams?, jsCallback: JsCallback?
        ) {
            // jsCallback must be non-null, because the !! throws before the try; a null params
            // fails inside the try and is only logged. startTime is stored on the callback so that
            // invokeCallback can report its cost.
            jsCallback!!.startTime = SystemClock.uptimeMillis()
            val startTimestamp = jsCallback.startTime

            try {
                // Anything the action throws is logged and swallowed, so the page gets no reply
                // unless the action sent one before failing.
                action.run(params!!, jsCallback)
            } catch (e: Throwable) {
                AppLog.error(
                    "OSWeb.OSWebBridge",
                    "Invoke " + actionTag + " error: " + Log.getStackTraceString(e)
                )
            }
            val cost = SystemClock.uptimeMillis() - startTimestamp
            // Runs of 50 ms or more are logged as slow.
            if (cost >= 50L) {
                AppLog.warn(
                    "OSWeb.OSWebBridge", "Invoke " + actionTag
                            + " is long time: " + cost + "ms"
                )
            }
        }
    }
}
