package app.callbacks

import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.request.data.user.CertificationInfo

/** [kind] 0 clears the certification info after an error; anything else posts the received info. */
class CertificationCallback(val viewModel: AccountViewModel, val kind: Int) : (Any?) -> Any? {
	override fun invoke(result: Any?): Any? {
		when (kind) {
			// Kind 0 ignores result; other kinds need a non-null CertificationInfo, or the cast
			// throws.
			0 -> viewModel.certifyInfoLiveData.postValue(null)
			else -> viewModel.certifyInfoLiveData.postValue(result as CertificationInfo)
		}
		return Unit
	}
}
