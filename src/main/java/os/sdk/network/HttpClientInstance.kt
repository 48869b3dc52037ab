/*
 * A process-wide HttpService that forwards each call to httpClient, which must be assigned before
 * first use.
 */
package os.sdk.network

import app.net.HttpService
import app.net.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HttpClientInstance : HttpService {

    lateinit var httpClient: HttpClient

    override fun<T> execute(url: String, options: RequestOptions<T>): T {
        return httpClient.execute(url, options)
    }

    override suspend fun<T> request(uri: String, options: RequestOptions<T>): T {
        // The suspending call is moved onto Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            httpClient.request(uri, options)
        }
    }
}
