package familyapi

import app.family3.ApiHolder
import os.social.android.family.gift.data.FamilyGiftReceiverParam

/** The family members a gift can go to (avatar strip or the whole list, by the param's type). */
class FamilyGiftReceiverRepository {
    suspend fun fetchGiftReceivers(param: FamilyGiftReceiverParam) = ApiHolder.api.value.fetchGiftReceivers(param)
}
