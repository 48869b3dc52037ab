/*
 * Mode 0 sets actionResultLiveData to true on the main thread; other modes require an ApiException
 * argument, ignore it and post null to certifyResultLiveData.
 */
package app.callbacks

import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.request.error.ApiException

class AccountLoadingCallback(val viewModel: AccountViewModel, val mode:Int):(Any?) -> Any{
    override fun invoke(p1: Any?): Any {when(mode){
        0->{viewModel.actionResultLiveData.value = true
        }
        else->{
            val exception = p1 as ApiException
            viewModel.certifyResultLiveData.postValue(null)
        }
    }
        return Unit
    }
}
