/*
 * Does the same work as HomeFetchCallback with the modes swapped: mode 0 posts an ApiException to
 * userListLiveData, and every other mode appends a HomeUserList page.
 */
package app.home

import os.social.android.ext.postException
import os.social.android.ext.postSuccess
import os.social.android.home.viewmodel.HomeViewModel
import os.social.android.request.data.home.HomeUserList
import os.social.android.request.error.ApiException

// mode 选择处理分支：0 处理错误，其余处理列表结果
class HomeFetchHandler(
    @JvmField
    val viewModel: HomeViewModel,
    @JvmField
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val exception = p1 as ApiException
                viewModel.userListLiveData.postException(exception)
            }
            else -> {
                // page takes the response index, and the whole accumulated items list is posted,
                // e.g. 20 earlier items plus 20 new ones posts 40.
                val list = p1 as HomeUserList
                viewModel.items.addAll(list.list)
                viewModel.page = list.index
                viewModel.userListLiveData.postSuccess(viewModel.items)
            }
        }
        return Unit
    }
}
