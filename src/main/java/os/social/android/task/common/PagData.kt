/*
 * Holds a PAG background url, image urls and text entries mapped through Gson's SerializedName
 * keys, and carries them between components as a Parcelable. getDownloadUrlList gathers the urls
 * to fetch, and isValid checks only the background url. Parcelling is written by hand:
 * PagData.writeToParcel writes each TextData inline, and both CREATORs must read fields in exactly
 * the order they were written. pagFont lives in the companion, so all instances share it and it is
 * never parcelled.
 */
package os.social.android.task.common

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.log.AppLog
import org.libpag.PAGFont
import os.social.android.utils.ResourceUtils

data class PagData(
    @SerializedName("pag_bg_url")
    var url: String? = null,
    @SerializedName("images")
    var imageList: List<String>? = null,
    @SerializedName("texts")
    var textList: MutableList<TextData>? = null
) : Parcelable {
    /**
     * Puts the background url first when it is non-null, then each non-empty image url in list
     * order; empty image entries are skipped with a warning, and a null image list yields only the
     * background url.
     */
    fun getDownloadUrlList(): List<String> {
        val urlList = arrayListOf<String>()
        url?.let { urlList.add(it) }
        this?.imageList?.let {
            for (url in it) {
                if (!TextUtils.isEmpty(url)) {
                    urlList.add(url)
                } else {
                    AppLog.warn("tag_opt", "server support empty url resource notify do check")
                }
            }
        }
        return urlList
    }

    fun isValid(): Boolean {
        // Requires a non-empty background url starting with "http" in any letter case, so "https"
        // also passes; image urls are not checked.
        return url?.isNotEmpty() == true && url?.startsWith("http", ignoreCase = true) ==true
    }

    @Keep
    data class TextData(
        @SerializedName("text")
        var content: String? = null,
        @SerializedName("color")
        var textColor: String? = null,
        @SerializedName("size")
        var textSize: Int = 0,
        @SerializedName("bold")
        var bold: Boolean? = true,
    ) : Parcelable {
        /**
         * A per-instance fallback color that is not written to the parcel and is recomputed
         * whenever an instance is created.
         */
        var defaultColor = ResourceUtils.parseColorSafe("#73" + "000000")

        fun getValidColor(): Int {
            return try {
                // A null textColor, or a string that parseColor rejects by throwing, both yield
                // defaultColor.
                textColor?.let { Color.parseColor(it) } ?: defaultColor
            } catch (e: Throwable) {
                e.printStackTrace()
                defaultColor
            }
        }

        fun getValidTextSize(): Float {
            // Zero or negative sizes become 100; for example, 24 gives 24f.
            return if (textSize <= 0) 100f else textSize * 1.0f
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(content)
            dest.writeString(textColor)
            dest.writeInt(textSize)
            // The nullable bold field is written as a presence flag and then, only when present,
            // its value; null takes one int, while true or false take two.
            val boldValue = bold
            if (boldValue == null) {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeInt(if (boldValue) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextData> = object : Parcelable.Creator<TextData> {
                override fun createFromParcel(parcel: Parcel): TextData {
                    return TextData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }
                override fun newArray(size: Int): Array<TextData?> = arrayOfNulls<TextData>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // writeStringList accepts a null list, and createStringArrayList reads it back as null.
        dest.writeStringList(imageList)
        val list = textList
        if (list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // Each TextData is written inline without a class name, so createFromParcel must read it
        // with TextData.CREATOR directly, after the same presence flag and count.
        dest.writeInt(list.size)
        for (data in list) {
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Shared by all PagData instances and excluded from parcelling.
         */
        @JvmField var pagFont: PAGFont? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PagData> = object : Parcelable.Creator<PagData> {
            override fun createFromParcel(parcel: Parcel): PagData {
                val url = parcel.readString()
                val imageList = parcel.createStringArrayList()
                val textList: ArrayList<TextData>?
                if (parcel.readInt() == 0) {
                    textList = null
                } else {
                    val size = parcel.readInt()
                    // Presized to the written count; the loop must consume exactly that many
                    // entries to keep any later reads aligned.
                    textList = ArrayList(size)
                    for (i in 0 until size) {
                        textList.add(TextData.CREATOR.createFromParcel(parcel))
                    }
                }
                return PagData(url, imageList, textList)
            }

            override fun newArray(size: Int): Array<PagData?> = arrayOfNulls<PagData>(size)
        }
    }
}
