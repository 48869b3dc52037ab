/*
 * Gson type token keeping the List<FamilyMentionCacheData> element type for generic
 * deserialization.
 */
package os.social.android.family.domain

import com.google.gson.reflect.TypeToken
import os.social.android.family.data.FamilyMentionCacheData

internal class FamilyMentionCacheListType : TypeToken<List<FamilyMentionCacheData>>()
