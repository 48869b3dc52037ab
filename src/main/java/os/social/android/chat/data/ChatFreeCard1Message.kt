package os.social.android.chat.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * JSON keys differ from property names: consumer_userid fills payer and prop_card_id fills
 * cardType.
 */
@Parcelize
data class ChatFreeCard1Message(
    val num: Long = 0,
    val text: String = "",
    @field:JsonFieldName("consumer_userid")
    val payer:Long = 0,
    @field:JsonFieldName("card_itemid")
    val cardId:Long = 0,

    @field:JsonFieldName("prop_card_id")
    val cardType:String = ""
) : Parcelable
