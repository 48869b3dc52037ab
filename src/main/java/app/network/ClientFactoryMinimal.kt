package app.network

import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Smallest ClientFactory the IM and account parts need (ChatApi through ImFactory.createApi) while base's
// ClientFactory.kt, with its AuthHeaderInterceptor (AccountCenter), does not compile yet: the
// same base URL and Gson services, with the bearer token from the store AccountCenter keeps it in.
// Delete this file when ClientFactory.kt leaves the exclusion file.
object ClientFactory {
    private val client by lazy { newClientBuilder().build() }

    /** The builder every client starts from (AccountCenter adds its own interceptors to it). */
    fun newClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor { chain ->
        val token = MMKV.mmkvWithID("oauth.mmkv").decodeString("access_token", "") ?: ""
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }

    @JvmStatic
    fun <T> createService(serviceClass: Class<T>): T = Retrofit.Builder()
        .baseUrl(os.social.android.ServerSetting.url("https://api.service.example/"))
        .client(client).addConverterFactory(GsonConverterFactory.create()).build().create(serviceClass)
}
