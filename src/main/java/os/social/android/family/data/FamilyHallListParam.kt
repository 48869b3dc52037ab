package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The cursor is sent under "cursor", while the response returns it under "next_cursor".
 */
@Keep
data class FamilyHallListParam(
    @JsonFieldName("cursor")
    val nextPageCursor: FamilyNextPageCursor?,
    val limit: Int,
)
