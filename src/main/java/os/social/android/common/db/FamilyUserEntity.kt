/*
 * Stores one family member per userId in the family_user table and converts a row into the
 * FamilyUserInfo model.
 */
package os.social.android.common.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.FamilyUserInfo

/**
 * With a default on every field, Kotlin also makes a no-argument constructor. A new row's role
 * defaults to the MEMBER number.
 */
@Keep
@Entity(tableName = "family_user")
data class FamilyUserEntity(
    @PrimaryKey
    val userId: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val age: Int = 0,
    val gender: Int = 0,
    val real: Boolean = false,
    val role: Int = FamilyRole.MEMBER.role
) {
    /**
     * The stored role integer is passed to the model unchanged, as roleValue.
     */
    fun toModel() = FamilyUserInfo(
        userId = userId,
        avatar = avatar,
        nickname = nickname,
        roleValue = role,
        age = age,
        gender = gender,
        real = real
    )
}
