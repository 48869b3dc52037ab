package app.net

interface HttpService {
    fun <T> execute(url: String, options: app.net.RequestOptions<T>): T

    /**
     * The suspending form of execute.
     */
    suspend fun <T> request(uri: String, options: app.net.RequestOptions<T>): T
}
