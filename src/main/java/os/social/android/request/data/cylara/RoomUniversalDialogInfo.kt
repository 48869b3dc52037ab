package os.social.android.request.data.cylara

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

import os.social.android.request.data.RichText

/**
 * Every field has a non-null default, so building it with no arguments gives empty strings and an
 * empty RichText, never null.
 */
@Parcelize
data class RoomUniversalDialogInfo(
    @JsonFieldName("title")
    var title: String = "",
    @JsonFieldName("title_key")
    var titleKey: String = "",
    @JsonFieldName("content")
    var content: String = "",
    @JsonFieldName("content_key")
    var contentKey: String = "",
    @JsonFieldName("content_rich")
    var contentRich: RichText = RichText(),
    @JsonFieldName("action")
    var action: String = "",
    @JsonFieldName("action_key")
    var actionKey: String = ""
) : Parcelable
