/*
 * Holds the language pack's download URL (JSON key lg_url), md5 and version, plus any parsed
 * string resources.
 */
package os.social.android.language.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * 语言配置数据
 */
@Keep
class LanguageConfig(@SerializedName("lg_url") var downloadUrl: String = "",
                     var md5: String = "", var version: String = ""
) {
    /**
     * Reads and writes lock this instance, so a value set on one thread is visible to readers on
     * another.
     */
    var stringResources: JSONObject? = null
        get() = synchronized(this) { field }
        set(value) {
            synchronized(this) {
                field = value
            }
        }
}
