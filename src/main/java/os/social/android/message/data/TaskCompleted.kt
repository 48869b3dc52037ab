/*
 * Carries a task-completion payload that Gson fills from snake_case JSON keys and that can travel
 * between Android components as a Parcelable. writeToParcel writes the seven strings in
 * declaration order, and TaskCreator reads them back in that same order, so the two must change
 * together.
 */
package os.social.android.message.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskCompleted(
    val status: String? = "0",
    @SerializedName("task_name")
    val taskName:String? = "",
    @SerializedName("task_reward")
    val taskReward: String? = "$0.0",
    @SerializedName("task_dollar")
    val taskDollar:String? = "0",
    @SerializedName("user_dollar")
    val userDollar:String? = "0",
    @SerializedName("threshold")
    val threshold:String? = "0",
    @SerializedName("jump_url")
    var jumpUrl:String? = ""
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Null fields are written as nulls, and readString returns null for them, so unparceled copies
     * keep nulls instead of the constructor defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(taskName)
        dest.writeString(taskReward)
        dest.writeString(taskDollar)
        dest.writeString(userDollar)
        dest.writeString(threshold)
        dest.writeString(jumpUrl)
    }

    companion object {
        const val CONTENT_TYPE_TASK_COMPLETED = 11706

        @JvmField
        val CREATOR: Parcelable.Creator<TaskCompleted> = TaskCreator()
    }

    class TaskCreator:Parcelable.Creator<TaskCompleted>{
        override fun createFromParcel(parcel: Parcel): TaskCompleted {
            // Positional reads map to status, taskName, taskReward, taskDollar, userDollar,
            // threshold and jumpUrl.
            return TaskCompleted(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )

        }

        override fun newArray(size: Int): Array<TaskCompleted?> = arrayOfNulls(size)

    }
}
