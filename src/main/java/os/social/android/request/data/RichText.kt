/*
 * Holds server rich text: a template string with its color, a map of styled, clickable labels
 * keyed by string, and a translation key, with JSON names mapped for Gson. Both it and its nested
 * Label are sent between components as Parcelables that are written and read by hand. Each
 * writeToParcel and createFromParcel pair must therefore list the same fields, in the same order
 * and with the same types.
 */
package os.social.android.request.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RichText(
    @SerializedName("tpl")
    var text: String = "",
    @SerializedName("tpl_color")
    var textColor: String = "",
    @SerializedName("data")
    var labels: Map<String, Label> = mapOf(),
    @SerializedName("translate_key")
    var translateKey: String = ""
) : Parcelable {

    /**
     * Only the template counts: empty text with labels present still reports empty.
     */
    fun isNotEmpty(): Boolean =
        text.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        // Labels go out as a count, followed by a key and then that Label's fields for each entry;
        // createFromParcel reads back the same layout.
        parcel.writeInt(labels.size)
        labels.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeString(translateKey)
    }

    override fun toString(): String {
        return "RichText(text=$text, textColor=$textColor, labels=$labels, translateKey=$translateKey)"
    }

    data class Label(
        var text: String = "",
        var color: String = "",
        var size: Int = 0,
        var underline: Boolean = false,
        var url: String = "",
        /**
         * 取值见 CLICK_TYPE_* 常量
         **/
        @SerializedName("type")
        var clickType: Int = 0,
        /**
         * 点击后附加的字段
         */
        @SerializedName("ext")
        var extra: String = "",
        @SerializedName("cantranslate")
        var canTranslate: Boolean = false,
        var userid: String = "",
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(color)
            parcel.writeInt(size)
            // Booleans travel as the ints 1 or 0 and are read back as != 0.
            parcel.writeInt(if (underline) 1 else 0)
            parcel.writeString(url)
            parcel.writeInt(clickType)
            parcel.writeString(extra)
            parcel.writeInt(if (canTranslate) 1 else 0)
            parcel.writeString(userid)
        }

        companion object {
            const val CLICK_TYPE_IMAGE_SEND = 1071
            const val CLICK_TYPE_AUDIO_LINE = 1072
            const val CLICK_TYPE_VIDEO_LINE = 1073
            const val CLICK_TYPE_FOLLOW = 1074
            const val CLICK_TYPE_RECHARGE = 1075
            const val CLICK_TYPE_VOICE_CALLBACK = 1076
            const val CLICK_TYPE_VIDEO_CALLBACK = 1077

            @JvmField
            val CREATOR = object : Parcelable.Creator<Label> {
                override fun createFromParcel(parcel: Parcel): Label {
                    // Arguments follow the constructor order, which matches the write order in
                    // writeToParcel.
                    return Label(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Label?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Naming the companion CREATOR gives RichText the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<RichText> {
        override fun createFromParcel(parcel: Parcel): RichText {
            val text = parcel.readString()!!
            val textColor = parcel.readString()!!
            val count = parcel.readInt()
            // The LinkedHashMap is presized to the count and keeps labels in the order they were
            // written.
            val labels = LinkedHashMap<String?, Label>(count)
            for (i in 0 until count) {
                val key = parcel.readString()
                val value = Label.CREATOR.createFromParcel(parcel)
                labels[key] = value
            }
            val translateKey = parcel.readString()!!
            // The key type is widened to String? only for reading; the cast is unchecked because
            // generic types are erased at runtime.
            @Suppress("UNCHECKED_CAST")
            return RichText(text, textColor, labels as Map<String, Label>, translateKey)
        }

        override fun newArray(size: Int): Array<RichText?> {
            return arrayOfNulls(size)
        }
    }
}
