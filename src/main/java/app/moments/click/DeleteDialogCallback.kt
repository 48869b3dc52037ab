package app.moments.click

import os.social.android.R
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.MomentsListAdapterCallback
import os.social.android.utils.DialogUtils
import os.social.android.utils.ResourceUtils

/**
 * 删除动态
 */
class DeleteDialogCallback(val adapter: MomentsListAdapterCallback, val bean: MomentsBean) :
    v9.e, v9.d_2 {
    /**
     * Confirm action: deletes the moment, or does nothing when viewModel is null.
     */
    override fun a() {
        adapter.viewModel?.deleteMoment(bean)
    }

    override fun d(position: Int, text: String) {
        // Index 0 is the only entry, delete, and it asks for confirmation first.
        if (position == 0) {
            DialogUtils.showCommonDialog(
                adapter.activity,
                ResourceUtils.getString2(R.string.prompt),
                ResourceUtils.getString2(R.string.delete_dynamic_confirm),
                DeleteDialogCallback(adapter, bean)
            )
        }
    }
}
