/*
 * Wraps one row of a multi-type family hall list; itemType tells the adapter which row kind this
 * is.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.os.third_lib.adapter.entity.MultiItemEntity

/**
 * Family Hall Item
 * */
@Keep
data class FamilyHallItem(
    override val itemType: Int,
    val data: Any? = null,
) : MultiItemEntity {

    // 标识是否为自己的家族
    var isMyFamily = false

    /**
     * The as? cast yields null rather than throwing when data is absent or of another type.
     */
    val itemResponse: FamilyInfoResponse?
        get() = data as? FamilyInfoResponse
}
