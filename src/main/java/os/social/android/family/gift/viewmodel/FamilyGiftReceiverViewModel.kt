package os.social.android.family.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nordara.ActionDispatcher
import familyapi.FamilyGiftReceiverRepository
import os.social.android.common.request
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.gift.data.FamilyGiftReceiverParam

class FamilyGiftReceiverViewModel : ViewModel() {
    val repository = FamilyGiftReceiverRepository()
    val membersLiveData = MutableLiveData<Result<List<FamilyGiftReceiverItem>>>()
    var familyId = ""
    var keyword = ""
    var lastKeyword = ""
    lateinit var receivers: List<String>
    /**
     * Success reaches membersLiveData as a sectioned list (role headers, then members); a failure
     * as a failed Result, so the screen can stop refreshing and show its empty row.
     */
    fun loadMembers() {
        request(
            {
                // familyId is read when this block runs, so set it before calling loadMembers.
                repository.fetchGiftReceivers(FamilyGiftReceiverParam(familyId, FamilyGiftReceiverParam.TYPE_RECEIVER_ALL))
            },
            ActionDispatcher(this, 17),
            { membersLiveData.value = Result.failure(it) }
        )
    }

    fun refresh() = loadMembers()
}
