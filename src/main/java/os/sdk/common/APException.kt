/*
 * Wraps an app failure in an ErrorItem whose fields mirror a JSON error body, and always fills its
 * locale message before the constructor returns. The details-based constructor prefers a
 * LocalizedMessage entry from the details list and otherwise falls back to a string resource keyed
 * by the error name. The url-and-exception constructor reuses the item of a wrapped APException,
 * or maps common network, SSL and JSON exceptions to negative codes named through
 * IntConstantNames. Read-only accessors expose the error, code and description, and message
 * returns the description.
 */
package os.sdk.common

import androidx.annotation.Keep
import app.globals.AppContext
import app.globals.IntConstantNames
import app.util4.JsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException

/**
 * 应用内部异常
 */
class APException : Exception {
    /**异常对象*/
    lateinit var errorItem: ErrorItem
        private set

    /** The pay order a failed purchase belongs to, when it had one. */
    var orderId: String? = null

    constructor(error: String, errorCode: Int = -1, errorDescription: String = "", errorUri: String = "") :
            this(ErrorItem(error, errorCode, errorDescription, errorUri, null, ""))

    /** [status] is the SDK's failure status beside [errorCode]; the error body does not carry it. */
    constructor(errorCode: Int, status: Int, error: String, errorDescription: String?, details: List<JsonObject>?) :
            this(ErrorItem(error, errorCode, errorDescription ?: "", "", details, ""))

    constructor(errorCode: Int, error: String, errorDescription: String, errorUri: String = "") :
            this(ErrorItem(error, errorCode, errorDescription, errorUri, null, ""))

    constructor(data: ErrorItem) : super(data.error) {
        var localeErrorMsg = ""
        val details = data.details
        if (details != null && details.isNotEmpty()) {
            for (item in details) {
                val type: JsonElement? = item.get("@type")
                val value: JsonElement? = item.get("message")
                // Entries with no @type or another @type are skipped, and a matching entry with no
                // message does not stop the search.
                if (type != null && localizedMessageType == type.asString) {
                    if (value != null) {
                        localeErrorMsg = value.asString
                        break
                    }
                }
            }
        } // end if
        // With no localized detail, error "timeout" looks up the resource sc_timeout and gets
        // "unknown" if it is missing.
        data.localeErrorMsg = localeErrorMsg.ifEmpty { localizeError(data.error) }
        errorItem = data
    }

    constructor(url: String, ex: Exception) : super() {
        // A wrapped APException hands over its own ErrorItem object, so later changes to the
        // locale message show in both exceptions.
        errorItem = when (ex) {
            is APException -> ex.errorItem
            else -> {
                val excMesg = ex.message ?: ""
                // NoRouteToHost, Connect and PortUnreachable are subclasses of SocketException, so
                // they must come before it. A ConnectException gives -100004, and any unlisted
                // type gives -100000.
                val errCode = when (ex) {
                    is NoRouteToHostException -> -100002
                    is ConnectException -> -100004
                    is PortUnreachableException -> -100003

                    is SocketException -> -100001
                    is SSLException -> -100007
                    is SocketTimeoutException -> -100005
                    is UnknownHostException -> -100006

                    is JSONException -> -100009
                    is HttpRetryException -> -100008
                    else -> -100000
                }
                val errName = IntConstantNames.nameOf(errCode)
                // The url goes into errorUri, and the exception's message, or an empty string,
                // goes into errorDescription.
                ErrorItem(errName, errCode, excMesg, url)
            }
        } // end when
        val v = errorItem.localeErrorMsg
        // An existing locale message is kept, and only a null or empty one is looked up from
        // resources.
        errorItem.localeErrorMsg = if (v.isNullOrEmpty()) localizeError(errorItem.error) else v
    }

    constructor() : super() {
        throw NullPointerException()
    }

    /**
     * The SerializedName keys let Gson fill this class straight from a JSON error body.
     */
    @Keep
    data class ErrorItem(
        @field:SerializedName("error") var error: String,
        @field:SerializedName("error_code") var errorCode: Int = -1,
        @field:SerializedName("error_description") var errorDescription: String = "",
        @field:SerializedName("error_uri") var errorUri: String = "",
        @field:SerializedName("details") var details: List<JsonObject>? = null,
        @field:SerializedName("locale_error_msg") var localeErrorMsg: String? = "",
    )


    val localizedMessageType = "type.googleapis.com/google.rpc.LocalizedMessage"
    var localeMessage = ""


    companion object {
        /** 按 "sc_<code>" 从字符串资源中取本地化错误信息，找不到时返回 "unknown" */
        @JvmStatic
        fun localizeError(code: String?): String {
            val ctx = AppContext.getApplication().applicationContext
            // A null code builds the name "sc_null".
            val resId = ctx.getResources().getIdentifier("sc_$code", "string", ctx.getPackageName())
            return if (resId != 0) ctx.getString(resId) else "unknown"
        }
    }

    val error: String
        get() = errorItem?.error ?: ""
    val errorCode2: Int
        get() = errorItem?.errorCode ?: -1
    val errorDescription2: String
        get() {
            return errorItem?.errorDescription ?: ""
        }


    /**
     * Returns the description, not the error text that was passed to the superclass.
     */
    override val message: String
        get() = errorDescription2

    override fun toString(): String {
        // Renders the whole ErrorItem as JSON through JsonUtils.toJson4.
        return JsonUtils.toJson4(errorItem!!)
    }
}
