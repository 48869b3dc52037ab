/*
 * Holds a group-message sync response: a map keyed by string, where each entry has a message list
 * and an end flag. Gson fills both the map and each inner list from JSON keys named "msgs". For a
 * Parcel, the response writes a presence flag, the entry count, and then each key followed by its
 * entry, written inline. The creators read these fields back in the same order. Messages use their
 * own writeToParcel and are rebuilt with the creator that kotlinx.parcelize resolves for
 * OSIMMessage.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OSIMSyncGroupMessageResponse(
    @field:SerializedName("msgs") val messages: Map<String, OSIMSyncGroupMessage>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the map: 0 for null, 1 for a value
        val messages = messages
        if (messages == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(messages.size)
        for ((key, value) in messages) {
            // Each key is written just before its value, so the reader can pair them without a
            // separate key list.
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    data class OSIMSyncGroupMessage(
        @field:SerializedName("msgs") val messageList: List<OSIMMessage>? = null,
        val isEnd: Boolean? = false
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val messageList = messageList
            if (messageList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(messageList.size)
                for (message in messageList) {
                    message.writeToParcel(dest, flags)
                }
            }
            val isEnd = isEnd
            if (isEnd == null) {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeInt(if (isEnd) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OSIMSyncGroupMessage> {
            override fun createFromParcel(parcel: Parcel): OSIMSyncGroupMessage {
                val messageList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<OSIMMessage>(size)
                    for (i in 0 until size) {
                        list.add(kotlinx.parcelize.parcelableCreator<OSIMMessage>().createFromParcel(parcel))
                    }
                    list
                }
                // The first int says whether isEnd was present, and the second holds it as 1 for
                // true or 0 for false, so a written true reads back from 1, 1. When the flag is 0
                // the result is null, not the constructor's default of false.
                val isEnd = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                return OSIMSyncGroupMessage(messageList, isEnd)
            }

            override fun newArray(size: Int): Array<OSIMSyncGroupMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OSIMSyncGroupMessageResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OSIMSyncGroupMessageResponse {
            val messages = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in parcel order, which is the iteration order of
                // the map that was written. Keys are read as String? because readString can return
                // null, and the cast on return presents the map as Map<String,
                // OSIMSyncGroupMessage>.
                val map = LinkedHashMap<String?, OSIMSyncGroupMessage>(size)
                for (i in 0 until size) {
                    map[parcel.readString()] = OSIMSyncGroupMessage.CREATOR.createFromParcel(parcel)
                }
                map
            }
            return OSIMSyncGroupMessageResponse(messages as Map<String, OSIMSyncGroupMessage>?)
        }

        override fun newArray(size: Int): Array<OSIMSyncGroupMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
