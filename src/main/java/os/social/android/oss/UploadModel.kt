/*
 * Holds an upload result: fileName and url are read from JSON, and ossConfig is set afterwards by
 * OSSHelper.
 */
package os.social.android.oss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.oss.OSSConfig

@Keep
data class UploadModel(@SerializedName(value = "file_name") var fileName: String = "", @SerializedName(value = "url") var url: String = ""){
    var ossConfig : OSSConfig? = null
}
