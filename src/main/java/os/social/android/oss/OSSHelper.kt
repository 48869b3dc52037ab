/*
 * Uploads files in two server round trips: upload asks getOssConfig for an object key built from
 * biz and type, then uploadFile fetches a fresh config and sends the file as multipart form data.
 * Each public wrapper launches upload on the IO dispatcher with a fixed biz or type. Results reach
 * callers only through the callback, as an UploadModel.
 */
package os.social.android.oss

import app.api.LazyHolder
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.ext.requestGlobal

object OSSHelper {

    /**
     * Runs once, on first use of the object; the AWS client's result and error are both ignored.
     */
    init {
        AWSMobileClient.getInstance().initialize(MainApplication.getContext(), object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails?) {
            }

            override fun onError(e: Exception?) {
            }
        })
    }

    fun upload(
        biz: String,
        type: Int,
        file: File,
        callback: (UploadModel) -> Unit,
        fileNames: ArrayList<String>? = null
    ) {
        requestGlobal({
            val params = JsonObject()
            params.addProperty("biz", biz)
            params.addProperty("type", type)
            // Type 5 uploads also send the total size, the user id and the file names
            if (file.isFile && 5 == type) {
                val ext = JsonObject()
                // File.length in bytes, sent as text, so a 2048-byte file gives "2048".
                ext.addProperty("total_size", file.length().toString())
                ext.addProperty("userid", AccountCenter.userId)
                if (!fileNames.isNullOrEmpty()) {
                    // ArrayList.toString gives the bracketed form, so a.mp3 and b.mp3 are sent as
                    // "[a.mp3, b.mp3]".
                    ext.addProperty("file_names", fileNames.toString())
                }
                params.add("ext", ext)
            }
            // The object key in this response becomes the fileName form field of the upload; its
            // data must be present, or the !! below throws.
            LazyHolder.instance.getOssConfig(params)
        }, { response ->
            uploadFile(
                biz,
                type,
                file,
                response!!.data.objectKey,
                callback
            )
        }, {
            // This block hands the caller an empty UploadModel with blank fileName and url and
            // null ossConfig.
            callback(UploadModel())
        })
    }

    fun uploadAudio(objectKey: String, file: String, callback: (UploadModel) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            upload(objectKey, 3, File(file), callback)
        }
    }

    fun uploadImage(objectKey: String, file: String, callback: (UploadModel) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            upload(objectKey, 1, File(file), callback)
        }
    }

    fun uploadImage(byteArray: ByteArray?, callback: (UploadModel) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val tempFile = File.createTempFile("temp", null)
            FileOutputStream(tempFile).use { it.write(byteArray) }
            // The wrapped callback deletes the temp file before passing on whichever model
            // arrives.
            upload("avatar", 1, tempFile, { tempFile.delete(); callback(it) })
        }
    }

    fun uploadMedia(type: Int, filePath: String, callback: (UploadModel) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            upload("moment", type, File(filePath), callback)
        }
    }

    fun uploadVideo(
        objectKey: String,
        file: String,
        callback: (UploadModel) -> Unit = {}
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // An empty path skips the upload and posts an empty UploadModel on the main thread.
            if (file.isNotEmpty()) {
                upload(objectKey, 2, File(file), callback)
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    callback.invoke(UploadModel())
                }
            }
        }
    }

    private fun uploadFile(
        biz: String,
        type: Int,
        file: File,
        fileName: String,
        callback: (UploadModel) -> Unit
    ) {
        requestGlobal({
            val params = JsonObject()
            params.addProperty("biz", biz)
            params.addProperty("type", type)
            // This second config call, sent without the ext block, supplies the multipart filename
            // and objectKey field.
            val tt = LazyHolder.instance.getOssConfig(params)
            LazyHolder.instance.uploadFile(MultipartBody.Part.createFormData("uploadfile",tt.data.objectKey,file.asRequestBody("application/octet-stream".toMediaType())),
                fileName.toRequestBody("text/plain".toMediaType()),
                tt.data.objectKey.toRequestBody("text/plain".toMediaType()),
                (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toRequestBody("text/plain".toMediaType())).apply {
                // Attaches the second call's config so callers can read the key the file was
                // stored under.
                data.ossConfig = tt.data
            }
        }, { response ->
            callback(response!!.data)
        }, {
            callback(UploadModel())
        })
    }
}
