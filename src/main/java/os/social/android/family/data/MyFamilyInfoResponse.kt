package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson response carrying entrance, family info, create status, hint text and coins. status has no
 * SerializedName, so it maps by field name and defaults to UNKNOWN's code 0. isExitFamily is true
 * exactly when familyInfo is null. FamilyCreateStatus pairs each state with its numeric code.
 */
@Keep
data class MyFamilyInfoResponse(
    @SerializedName("family_entrance")
    var familyEntrance: FamilyDefaultEntrance? = null,

    @SerializedName("family_info")
    val familyInfo: FamilyInfoResponse? = null,

    var status: Int = FamilyCreateStatus.UNKNOWN.status,

    /**
     *  不可创建时的提示文案
     */
    @SerializedName("unable_create_msg")
    val createHint: String = "",

    @SerializedName("consume_coins")
    var consumeCoins: String = ""
) {

    val isExitFamily: Boolean
        get() = familyInfo == null

    enum class FamilyCreateStatus(val status: Int) {
        UNKNOWN(0),
        CREATED(1),
        JOINED(2),
        CAN_CREATE(3),
        UNABLE_CREATE(4)
    }
}
