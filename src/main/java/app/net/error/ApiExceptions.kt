/*
 * Converts any thrown error into an ApiException with a numeric code and fans it out to registered
 * listeners. Each handle method first calls toApiException. It then runs its own listener hook on
 * every handler, then onException on every handler, and returns the converted exception. The two
 * passes are separate loops, so every listener sees the variant hook before any listener sees
 * onException.
 */
package app.net.error

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import app.log.AppLog
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.ext.ApiState
import os.social.android.request.data.ApiResponse
import os.social.android.request.error.ApiException
import retrofit2.HttpException

object ApiExceptions {
    /**
     * mutableSetOf keeps insertion order, so listeners run in the order they were added, and
     * adding the same listener twice has no effect.
     */
    val handlers = mutableSetOf<ApiExceptionListener>()

    /**
     * Has one hook per handling style (callbacks or LiveData state), plus onException, which every
     * handle path calls.
     */
    interface ApiExceptionListener {
        fun <T> onCallbacksError(e: ApiException, scope: CoroutineScope, block: suspend () -> ApiResponse<T?>?, success: (T?) -> Unit, error: (ApiException) -> Unit, loadingMessage: String)

        fun <T> onStateError(
            e: ApiException,
            scope: CoroutineScope,
            block: suspend () -> ApiResponse<T?>?,
            apiResponseState: MutableLiveData<ApiState<T?>?>,
            loadingMessage: String
        )

        fun onException(e: ApiException)
    }

    /**
     * Runs on first access to ApiExceptions, so the global handler is in the set before the first
     * handle call iterates.
     */
    init {
        val handler = GlobalApiExceptionHandler
        handlers.add(handler)
    }

    fun <T> handleWithState(
        apiResponseState: MutableLiveData<ApiState<T?>?>,
        scope: CoroutineScope,
        loadingMessage: String,
        e: Throwable?,
        block: suspend () -> ApiResponse<T?>?
    ): ApiException {
        val exception: ApiException = toApiException(e)
        val iterator = handlers.iterator()
        while (iterator.hasNext()) {
            iterator.next().onStateError(exception, scope, block, apiResponseState, loadingMessage)
        }
        val iterator2 = handlers.iterator()
        while (iterator2.hasNext()) {
            iterator2.next().onException(exception)
        }
        return exception
    }

    /**
     * Plain variant with no request context, so only onException is called.
     */
    fun handle(e: Throwable?): ApiException {
        val ex = toApiException(e)
        val iterator = handlers.iterator()
        while (iterator.hasNext()) {
            iterator.next().onException(ex)
        }
        return ex
    }

    fun <T> handleWithCallbacks(
        e: Throwable?,
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T?>?,
        success: (T?) -> Unit,
        error: (ApiException) -> Unit,
        loadingMessage: String
    ): ApiException {
        val exception = toApiException(e)
        val iterator = handlers.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCallbacksError(exception, scope, block, success, error, loadingMessage)
        }
        val iterator2 = handlers.iterator()
        while (iterator2.hasNext()) {
            iterator2.next().onException(exception)
        }
        return exception
    }

    /**
     * SocketTimeoutException, UnknownHostException, SSLException and MalformedJsonException are
     * all IOExceptions. They must be tested before the IOException branch, or they would all
     * become -1001. For example, a SocketTimeoutException becomes -1002 with the no-network text.
     */
    fun toApiException(e: Throwable?): ApiException {
        // Resolved on each call from the application instance, which must already be set.
        val noNetwork = MainApplication.instance.getString(R.string.no_network)
        return if (e != null) {
            // Every non-null error is logged, including an ApiException that is then passed
            // through unchanged.
            AppLog.error("ApiExceptionInterceptor", e.stackTraceToString())
            // `or` evaluates both type checks, which has no effect on the result.
            if ((e is HttpException) or (e is ConnectException)) {
                return ApiException(-1001, noNetwork, e)
            }
            if ((e is ConnectTimeoutException || e is SocketTimeoutException) || e is UnknownHostException) {
                return ApiException(-1002, noNetwork, e)
            }
            if ((e is SSLException)) {
                // An SSL failure keeps the default message rather than the no-network text.
                return ApiException(-1003, cause = e)
            }
            if ((e is JsonParseException || e is JSONException || e is ParseException) || e is MalformedJsonException) {
                return ApiException(-1004, noNetwork, e)
            }
            // Catches any IOException not matched above, such as an EOFException, and also maps it
            // to -1001.
            if ((e is IOException)) {
                return ApiException(-1001, noNetwork, e)
            }
            if ((e is ApiException)) {
                return e
            }
            // Any other throwable, including runtime errors, gets -1000. A null input also gets
            // -1000, but without a cause.
            ApiException(-1000, noNetwork, e)
        } else ApiException(-1000, noNetwork)
    }
}
