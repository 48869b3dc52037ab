/*
 * Carries an integer error code, defaulting to -1000, plus an optional message and cause.
 */
package os.social.android.request.error

class ApiException constructor(
    val code: Int = -1000,
    val errorMsg: String? = null,
    override val cause: Throwable? = null
) : Exception(errorMsg)
