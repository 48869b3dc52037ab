package os.social.android.family.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.family3.ApiHolder
import familyapi.FamilyGiftReceiverRepository
import os.social.android.common.request
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.gift.data.FamilyGiftReceiverParam

class FamilyGiftReceiverViewModel : ViewModel() {
    val repository = FamilyGiftReceiverRepository()
    val membersLiveData = MutableLiveData<Result<List<FamilyGiftReceiverItem>>>()
    var keyword = ""
    var lastKeyword = ""
    lateinit var receivers: List<String>
    /**
     * Only success reaches membersLiveData. The error handler is empty, so a failed load leaves
     * observers with no update.
     */
    fun loadMembers() {
        request(
            {
                // keyword is read when this block runs, so set it before calling loadMembers.
                val param = FamilyGiftReceiverParam(keyword, 2)
                ApiHolder.api.value.fetchGiftReceivers(param)
            },
            { membersLiveData.value = Result.success(it) },
            { }
        )
    }
}
