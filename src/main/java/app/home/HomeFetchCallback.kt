/*
 * Routes a list fetch outcome into HomeViewModel: mode 0 treats the argument as a HomeUserList
 * page, and any other mode posts it to userListLiveData as an ApiException.
 */
package app.home

import os.social.android.ext.postException
import os.social.android.ext.postSuccess
import os.social.android.home.viewmodel.HomeViewModel
import os.social.android.request.data.home.HomeUserList
import os.social.android.request.error.ApiException

// mode 选择处理分支：0 处理列表结果，其余处理错误
class HomeFetchCallback(
    @JvmField
    val viewModel: HomeViewModel,
    @JvmField
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Items are appended, not replaced, so the posted list holds every page loaded so
                // far; an argument of the wrong type throws ClassCastException.
                val list = p1 as HomeUserList
                viewModel.items.addAll(list.list)
                viewModel.page = list.index
                viewModel.userListLiveData.postSuccess(viewModel.items)
            }
            else -> {
                val exception = p1 as ApiException
                viewModel.userListLiveData.postException(exception)
            }
        }
        return Unit
    }
}
