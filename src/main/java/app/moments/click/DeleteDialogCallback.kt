/*
 * Two-step delete of a moment: selecting entry 0 shows a confirmation dialog with a new instance
 * of this class as its confirm listener, and confirming asks the adapter's view model to delete
 * the moment.
 */
package app.moments.click

import os.social.android.R
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ResourceUtils

/**
 * 删除动态
 */
class DeleteDialogCallback(val adapter: MomentsListAdapterCallbackImpl, val bean: MomentsBean) :
    OnConfirmListener, OnSelectListener {
    override fun onConfirm() {
        // Nothing is deleted when the view model is null.
        adapter.viewModel?.deleteMoment(bean)
    }

    override fun onSelect(position: Int, text: String) {
        // Any other position is ignored.
        if (position == 0) {
            showCommonDialog(
                adapter.activity!!,
                ResourceUtils.getString2(R.string.prompt),
                ResourceUtils.getString2(R.string.delete_dynamic_confirm),
                DeleteDialogCallback(adapter, bean)
            )
        }
    }
}
