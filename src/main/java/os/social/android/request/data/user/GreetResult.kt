/*
 * Wraps the session that exists after a greeting; Gson reads its id from the JSON key sid. The
 * outer object adds nothing of its own to the parcel. Its writeToParcel passes the work to
 * Session, and its CREATOR rebuilds the Session through Session.CREATOR before wrapping it, so
 * each side handles exactly one string.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 打招呼的结果
 * @property session 打招呼后的会话
 */
data class GreetResult(
    val session: Session = Session(),
) : Parcelable {
    /**
     * 会话
     * @property sessionId session id
     */
    data class Session(
        @SerializedName("sid")
        val sessionId: String = ""
    ) : Parcelable {


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
        }

        /**
         * Because the companion object is named CREATOR, it becomes the static CREATOR field that
         * Android looks for. The !! throws if the stored id was null.
         */
        companion object CREATOR : Parcelable.Creator<Session> {
            override fun createFromParcel(parcel: Parcel): Session {
                return Session(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Session?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the session's own fields are written, with no marker in front. That is why
        // createFromParcel reads them directly through Session.CREATOR.
        session.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<GreetResult> {
        override fun createFromParcel(parcel: Parcel): GreetResult {
            return GreetResult(Session.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GreetResult?> {
            return arrayOfNulls(size)
        }
    }
}
