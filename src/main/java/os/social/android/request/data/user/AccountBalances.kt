/*
 * Holds a user's gold and point balances, each kept as a string, filled by Gson from the JSON keys
 * "coin" and "score" and sent between Android components as a Parcelable. The outer writeToParcel
 * hands the parcel to Gold and then Point, and CREATOR reads them back in that same order.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance built with no arguments holds two empty-string
 * balances.
 */
data class AccountBalances(
    @field:SerializedName("coin") val gold: AccountBalances.Gold = Gold(),
    @field:SerializedName("score") val point: AccountBalances.Point = Point()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Gold must be written before Point because createFromParcel reads positionally; swapping
        // either side alone would swap the balances.
        gold.writeToParcel(dest, flags)
        point.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AccountBalances> {

        override fun createFromParcel(parcel: Parcel) = AccountBalances(
            Gold.CREATOR.createFromParcel(parcel),
            Point.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<AccountBalances>(size)
    }

    data class Gold(
        val balance: String = ""
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(balance)
        }

        companion object CREATOR : Parcelable.Creator<Gold> {

            /**
             * The non-null assertion relies on writeToParcel always writing a non-null balance,
             * which holds because balance is a non-null String.
             */
            override fun createFromParcel(parcel: Parcel) = Gold(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Gold>(size)
        }
    }

    data class Point(
        val balance: String = ""
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(balance)
        }

        companion object CREATOR : Parcelable.Creator<Point> {

            override fun createFromParcel(parcel: Parcel) = Point(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Point>(size)
        }
    }
}
