/*
 * Mode 0 sets actionResultLiveData to false via setValue, which needs the main thread; other modes
 * cast the argument to CertificationInfo and post it, which is allowed from any thread.
 */
package app.callbacks

import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.request.data.user.CertificationInfo

class AccountCertificationCallback(val viewModel: AccountViewModel,val mode:Int):(Any?) -> Any{
    override fun invoke(p1: Any?): Any {
        when(mode){
            0->{
                viewModel.actionResultLiveData.value = false
            }
            else->{
                val info = p1 as CertificationInfo
                viewModel.certifyInfoLiveData.postValue(info)
            }
        }
        return Unit
    }

}
