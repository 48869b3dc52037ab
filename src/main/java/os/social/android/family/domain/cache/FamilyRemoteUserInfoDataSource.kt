/*
 * Fetches family member info from the remote family API in three shapes: the whole family as a map
 * keyed by user id, one user, or a list of users. Each method builds a JSON body whose family_id
 * falls back to FamilyManager.familyId and then to "0", and calls getFamilyMembers. Any exception
 * from the call is caught and turned into null. A missing response, data or list also gives null.
 * No state is kept between calls.
 */
package os.social.android.family.domain.cache

import app.family.FamilyApiProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import os.social.android.family.domain.FamilyManager
import os.social.android.family.data.FamilyUserInfo

/**
 * 远程-用户数据源.
 *
 */
class FamilyRemoteUserInfoDataSource {
    /**
     * 获取群友map数据.
     *
     * @param familyId 群id，为空时取当前族群id，仍为空则为0
     */
    suspend fun getMyFamilyUserInfos(familyId: String): Map<String, FamilyUserInfo>? {
        // Example of the fallback: with familyId "" and FamilyManager.familyId "f1" the body gets
        // "f1"; with both empty it gets "0".
        val paramJson = JsonObject().apply {
            addProperty(
                "family_id",
                familyId.ifEmpty { FamilyManager.familyId.ifEmpty { "0" } },
            )
        }
        // runCatching catches any throwable from the request, so a failed call and missing data
        // both reach the caller as null.
        val response =
            runCatching { FamilyApiProvider.familyApi.getFamilyMembers(paramJson) }.getOrNull()
                ?: return null
        val familyMembersResponse =
            response.data ?: return null
        val list = familyMembersResponse.list ?: return null
        // associateBy keeps the last entry when two members share a userId.
        return list.associateBy { it.userId }
    }

    /**
     * 获取群友信息数据.
     *
     * @param userId 用户id
     * @param familyId 群id，为空时取当前族群id，仍为空则为0
     */
    suspend fun getUserInfo(userId: String, familyId: String): FamilyUserInfo? {
        val paramJson = JsonObject().apply {
            addProperty(
                "family_id",
                familyId.ifEmpty { FamilyManager.familyId.ifEmpty { "0" } },
            )
            // Only this one id is sent, and the first list element is returned; an empty list
            // yields null through firstOrNull.
            add(
                "user_ids",
                JsonArray().apply {
                    add(userId)
                },
            )
        }
        val response =
            runCatching { FamilyApiProvider.familyApi.getFamilyMembers(paramJson) }.getOrNull()
                ?: return null
        val familyMembersResponse =
            response.data ?: return null
        return familyMembersResponse.list?.firstOrNull()
    }

    /**
     * Same request as getUserInfo but with all given ids in user_ids; the list is returned as
     * received, so it may be empty or in server order.
     */
    suspend fun getUserInfos(userIds: List<String>, familyId: String): List<FamilyUserInfo>? {
        val paramJson = JsonObject().apply {
            addProperty(
                "family_id",
                familyId.ifEmpty { FamilyManager.familyId.ifEmpty { "0" } },
            )
            add(
                "user_ids",
                JsonArray().apply {
                    userIds.forEach {
                        add(it)
                    }
                },
            )
        }
        val response =
            runCatching { FamilyApiProvider.familyApi.getFamilyMembers(paramJson) }.getOrNull()
                ?: return null
        val familyMembersResponse =
            response.data ?: return null
        return familyMembersResponse.list
    }
}
