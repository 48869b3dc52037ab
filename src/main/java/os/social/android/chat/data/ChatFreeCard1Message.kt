/*
 * Parcelable message whose Kotlin property names differ from its JSON keys; every field has a
 * default, so the class gets a no-argument constructor.
 */
package os.social.android.chat.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatFreeCard1Message(
    val num: Long = 0,
    val text: String = "",
    @field:SerializedName("consumer_userid")
    val payer:Long = 0,
    @field:SerializedName("card_itemid")
    val cardId:Long = 0,

    @field:SerializedName("prop_card_id")
    val cardType:String = ""
) : Parcelable
