package app.net

interface HttpService {
    fun <T> execute(url: String, options: app.net.RequestOptions<T>): T

    /**
     * Unlike execute, this form is untyped, so its result needs a cast.
     */
    suspend fun executeSuspend(url: String, options: app.net.RequestOptions<*>): Any?
}
