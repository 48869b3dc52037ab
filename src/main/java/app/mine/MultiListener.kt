package app.mine

import com.google.android.gms.tasks.OnSuccessListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.family.viewmodel.FamilyApplicantsListViewModel
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener
import os.social.widget.refresh.listener.OnRefreshListener

/**
 * One class serves several screens; kind picks the branch and target must be the type that branch
 * casts to, or the call throws ClassCastException. Kinds in use: 4 room members' load-more,
 * 8 family applicants' refresh, 20 a language-identification success handed to a function target,
 * 26 leaving the room from its float view, 27 a punish time picked in the member menu.
 */
class MultiListener(
    val target: Any,
    val kind: Int,
) : OnLoadMoreListener, OnRefreshListener, OnConfirmListener, OnSuccessListener<Any?>, OnSelectListener {

    override fun onLoadMore(layout: RefreshLayout) {
        (target as CylaRaMemberFragment).loadMembers()
    }

    override fun onRefresh(layout: RefreshLayout) {
        with(target as FamilyApplicantsListViewModel) { requestList(1) }
    }

    override fun onSuccess(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(o)
    }

    // The float view is marked closed, recording is re-enabled, then it is released.
    override fun onConfirm() {
        (target as CylaRaFloatView).onFinished()
    }

    override fun onSelect(i: Int, s: String) {
        (target as CylaRaMemberMoreDialog).apply {
            // The punish option is matched by name; with no match no callback runs. The dialog is
            // dismissed either way.
            punishTimes.firstOrNull { it.name == s }?.let {
                this.punishCallback.invoke(it)
            }
            dismiss()
        }
    }
}
