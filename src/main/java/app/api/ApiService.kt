/*
 * Declares two suspending Retrofit endpoints that return ApiResponse wrappers: a multipart file
 * upload and an OSS configuration request.
 */
package app.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody
import os.social.android.oss.UploadModel
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.oss.OSSConfig

interface ApiService {

    /**
     * Each non-file field goes out as its own named part: source is sent as the key part and ext
     * as content_type.
     */
    @Multipart
    @POST("biznotify/s3/upload_file")
    suspend fun uploadFile(
        @Part uploadfile: MultipartBody.Part,
        @Part("bucket") bucket: RequestBody,
        @Part("key") source: RequestBody,
        @Part("content_type") ext: RequestBody
    ): ApiResponse<UploadModel>

    @POST("media/v3/ali_oss_objectid")
    suspend fun getOssConfig(@Body params: JsonObject): ApiResponse<OSSConfig>
}
