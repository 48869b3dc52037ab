/*
 * Holds the data for a room dialog with a title, content and action. Each has a plain string and a
 * paired key string, and the content also has a RichText form.
 */
package os.social.android.request.data.cylara

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import os.social.android.request.data.RichText

/**
 * Parcelize writes and reads only the primary-constructor properties, so a property declared in a
 * class body would be lost when parcelled.
 */
@Parcelize
data class RoomUniversalDialogInfo(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title_key")
    var titleKey: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("content_key")
    var contentKey: String = "",
    @SerializedName("content_rich")
    var contentRich: RichText = RichText(),
    @SerializedName("action")
    var action: String = "",
    @SerializedName("action_key")
    var actionKey: String = ""
) : Parcelable
