package app.api

import com.google.gson.JsonObject
import retrofit2.http.Body as a_2
import retrofit2.http.Multipart as l
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import os.social.android.oss.UploadModel
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.oss.OSSConfig

/**
 * Every call suspends and returns an ApiResponse wrapper, so it runs inside a coroutine and
 * callers must check the wrapper.
 */
interface ApiService {

    @l
    @o_2("biznotify/s3/upload_file")
    suspend fun uploadFile(
        @q_2 uploadfile: MultipartBody.Part,
        @q_2("bucket") bucket: RequestBody,
        @q_2("key") source: RequestBody,
        @q_2("content_type") ext: RequestBody
    ): ApiResponse<UploadModel>

    @o_2("media/v3/ali_oss_objectid")
    suspend fun getOssConfig(@a_2 params: JsonObject): ApiResponse<OSSConfig>
}
