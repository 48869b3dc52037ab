/*
 * Turns an untyped callback argument into a FamilyGiftReceiversResponse and runs
 * updateGiftReceivers for it in the view model's coroutine scope.
 */
package os.social.android.family.gift.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.social.android.family.gift.data.FamilyGiftReceiversResponse

class GiftReceiversResponseHandler(val viewModel: FamilyGiftViewModel, val refresh: Boolean) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // Any other argument, null included, throws ClassCastException here.
        val response = p1 as FamilyGiftReceiversResponse
        viewModel.viewModelScope.launch {
            updateGiftReceivers(refresh,viewModel, response)
        }
    }


}
