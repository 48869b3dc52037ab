/*
 * Represents a request as loading, successful with data, or failed.
 */
package os.social.android.ext

import os.social.android.request.error.ApiException

/**
 * Out T lets the Nothing-typed Loading and Error fit any ApiState<T>.
 */
sealed class ApiState<out T> {
    /**
     * 加载数据
     */
    data class Loading(val loadingMessage: String = "") : ApiState<Nothing>()

    /**
     * 数据请求成功
     */
    data class Success<out T>(val data: T) : ApiState<T>()

    /**
     * 请求失败
     */
    data class Error(val error: ApiException) : ApiState<Nothing>()
}
