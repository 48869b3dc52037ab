/*
 * Combines an instance whose type selects how a database cursor is read with listener callbacks
 * and a set of static helpers for parcels, config lookup, text, reflection and logging. With type
 * 11, apply only reports whether the cursor has rows. Any other type turns each remaining row into
 * a TransportContext. Failures are logged with their stack trace under the LanguageIdentification
 * tag, and confirming disconnects the IM client.
 */
package app.callback

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.widget.EditText
import com.google.android.gms.tasks.OnFailureListener
import app.logging.Logger
import android.util.Log
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnCancelListener
import app.log.AppLog
import os.android.im.IMClient
import os.social.android.request.data.config.ConfigCenter
import com.google.android.datatransport.runtime.util.PriorityMapping
import app.cylara.api.RoomRequests
import com.google.android.datatransport.runtime.TransportContext

class LanguageDetector(val type: Int) : OnConfirmListener,
    OnFailureListener,
    OnCancelListener
{
    fun apply(p1: Cursor): Any {
        val cursor = p1
        when (type) {
            // Type 11 answers an existence question: true when the cursor holds at least one row,
            // and the cursor is not moved.
            11 -> return cursor.count > 0
            else -> {
                val list = ArrayList<Any?>()
                // Reads from the cursor's current position to its end. Column 1 is the backend
                // name, column 2 an integer mapped to a priority, and column 3 optional extras;
                // column 0 is never read.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // A null column leaves the extras null; otherwise the text is Base64-decoded
                    // with flag 0, the default alphabet.
                    builder.setExtras(if (string == null) null else Base64.decode(string, 0))
                    list.add(builder.build())
                }
                return list
            }
        }
    }

    override fun onCancel() {
    }

    override fun onFailure(e: Exception) {
        AppLog.warn("LanguageIdentification", Log.getStackTraceString(e))
    }

    override fun onConfirm() {
        IMClient.disconnect()
    }

    companion object {
        @JvmStatic
        fun addFromParcel(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, start: Int, length: Int): Int {
            list.add(creator.createFromParcel(parcel))
            return start + length
        }

        @JvmStatic
        fun newHttpClient(context: RoomRequests): JsonObject {
            return JsonObject()
        }

        fun find(center: ConfigCenter, id: String): Any? = getConfigList(center, id)

        @JvmStatic
        fun getConfigList(center: ConfigCenter, id: String): Any? {
            return center.getConfig().list.get(id)
        }

        /** 与 Java 的 String.trim() 相同的去空白规则 */
        @JvmStatic
        fun getTrimmedText(text: EditText): String {
            // For example, a tab or newline at either end is removed, while spaces inside the text
            // stay.
            return text.text.toString().trim { it <= ' ' }
        }

        @JvmStatic
        fun appendKotlinClass(factory: ReflectionFactory, c: Class<*>, builder: StringBuilder): String {
            builder.append(factory.getOrCreateKotlinClass(c))
            return builder.toString()
        }

        @JvmStatic
        fun newBuilder(i: Int, s: String, s1: String, s3: String, s4: String): StringBuilder {
            // The order is s, the number, then s1, s3 and s4; for example, "a", 2, "b", "c", "d"
            // gives a2bcd.
            return StringBuilder(s).append(i).append(s1).append(s3).append(s4)
        }

        @JvmStatic
        fun property1(c: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> {
            return factory.property1(PropertyReference1Impl(c, name, signature, flags))
        }

        @JvmStatic
        fun logError(s: String, tag: String, e: Throwable) {
            // The message is s followed by the throwable's toString, not its stack trace as in
            // logFailure.
            AppLog.error(tag, StringBuilder(s).append(e).toString())
        }

        @JvmStatic
        fun logFailure(s: String, e: Throwable) {
            Logger.log(s + Log.getStackTraceString(e))
        }

        @JvmStatic
        fun putPair(map: LinkedHashMap<String, Any?>, key: String, value: String, count: Int, countKey: String) {
            // Two entries are written; if countKey equals key, the count overwrites the value.
            map.put(key, value)
            map.put(countKey, count)
        }

        @JvmStatic
        fun isNotNull(a: Any?): Boolean {
            return a != null
        }
    }
}
