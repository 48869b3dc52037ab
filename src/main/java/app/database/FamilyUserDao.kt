/*
 * Room DAO for family_user: insert overwrites any row with a conflicting key, and findByUserId
 * returns null when no row has that userId.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import os.social.android.common.db.FamilyUserEntity

@Dao
interface FamilyUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: FamilyUserEntity)

    @Query("SELECT * FROM family_user where userId= :userId")
    fun findByUserId(userId: String): FamilyUserEntity?
}
