/*
 * Holds one account's profile, parsed from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel
 * form a pair: nested objects, flags and strings go out and come back in one fixed order, so
 * adding, removing or moving a field means changing both together. The nullable avatarPop,
 * showData and skills fields each sit behind an int marker, 0 for null or 1 followed by the value.
 */
package os.social.android.request.data.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.LinkedHashSet

data class AccountProfile(

    @SerializedName("member")
    var profile: AccountInfo = AccountInfo(),

    @SerializedName("account")
    var balances: AccountBalances = AccountBalances(),

    @SerializedName("relations")
    var relations: AccountRelations = AccountRelations(),

    @SerializedName("star")
    var isFollow: Boolean = false,

    @SerializedName("in_black_list")
    var isBan: Boolean = false,

    @SerializedName("chat_charge_setting")
    var chatSetting: Settings.Chat = Settings.Chat(),

    @SerializedName("charm_info")
    var level: AccountLevel = AccountLevel(),

    @SerializedName("avatar_pop")
    var avatarPop: AvatarPop? = AvatarPop(),

    @SerializedName("is_merchant")
    var isMerchant: Boolean = false,

    @SerializedName("show_data")
    var showData: ShowData? = ShowData(),

    @SerializedName("room_id")
    var roomID: String = "",

    @SerializedName("skills")
    var skills: Set<String>? = emptySet(),

    var distance: String = ""
) : Parcelable {

    /**
     * Returns true when skills is null, empty or lacks the exact string "driver"; for example
     * {"chat"} gives true and {"driver", "chat"} gives false.
     */
    fun isLikeDriver(): Boolean {
        return skills.isNullOrEmpty() || skills?.contains("driver") == false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nested objects get no null marker because these properties are non-null; the reader
            // calls each type's creator directly at this same position.
            profile.writeToParcel(this, flags)
            balances.writeToParcel(this, flags)
            relations.writeToParcel(this, flags)
            // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
            // value as true.
            writeInt(if (isFollow) 1 else 0)
            writeInt(if (isBan) 1 else 0)
            chatSetting.writeToParcel(this, flags)
            level.writeToParcel(this, flags)
            if (avatarPop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                avatarPop?.writeToParcel(this, flags)
            }
            writeInt(if (isMerchant) 1 else 0)
            if (showData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                showData?.writeToParcel(this, flags)
            }
            writeString(roomID)
            // Skills are written as marker, count, then each string, so {"driver", "chat"} writes
            // 1, 2, "driver", "chat"; the 0 marker lets the reader tell null apart from an empty
            // set, which writes 1, 0.
            if (skills == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val size = skills?.size ?: 0
                writeInt(size)
                skills?.forEach {
                    dest.writeString(it)
                }
            }
            writeString(distance)
        }
    }

    /**
     * Parcelize generates the Parcelable code for this class, which createFromParcel fetches
     * through parcelableCreator.
     */
    @Parcelize
    data class AvatarPop(

            var coin: String = "",

            @SerializedName("pop_type")
            var popType: Int = 0

    ) : Parcelable

    companion object {
        const val SCENE_VISITOR = "visit"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountProfile> =
                object : Parcelable.Creator<AccountProfile> {
                    override fun createFromParcel(parcel: Parcel): AccountProfile {
                        val profile = AccountInfo.CREATOR.createFromParcel(parcel)
                        val balances = AccountBalances.CREATOR.createFromParcel(parcel)
                        val relations = AccountRelations.CREATOR.createFromParcel(parcel)
                        val isFollow = parcel.readInt() != 0
                        val isBan = parcel.readInt() != 0
                        val chatSetting = parcelableCreator<Settings.Chat>().createFromParcel(parcel)
                        val level = parcelableCreator<AccountLevel>().createFromParcel(parcel)
                        // This int is the marker written before avatarPop; 0 yields null and reads
                        // no payload, so the next read lands on the isMerchant flag.
                        val avatarPop = if (parcel.readInt() == 0) null else
                            kotlinx.parcelize.parcelableCreator<AvatarPop>().createFromParcel(parcel)
                        val merchant = parcel.readInt() != 0
                        val showData = if (parcel.readInt() == 0) null else
                            kotlinx.parcelize.parcelableCreator<ShowData>().createFromParcel(parcel)
                        // The non-null assertion throws if a null string sits at this position;
                        // writeToParcel writes roomID from a non-null property.
                        val roomID = parcel.readString()!!

                        // Elements are taken as read from the parcel, nulls included
                        var skills: LinkedHashSet<String?>? = null
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            // LinkedHashSet keeps the read order, so the set comes back in the
                            // order it was iterated when written; size only sets the initial
                            // capacity.
                            skills = LinkedHashSet<String?>(size).apply {
                                for (i in 0 until size) {
                                    add(parcel.readString())
                                }
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val readSkills = skills as Set<String>?
                        val distance = parcel.readString()!!
                        return AccountProfile(profile, balances, relations, isFollow,
                            isBan, chatSetting, level, avatarPop,
                            merchant, showData, roomID, readSkills, distance)
                    }

                    override fun newArray(size: Int): Array<AccountProfile?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
