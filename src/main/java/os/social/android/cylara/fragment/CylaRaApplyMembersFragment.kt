/*
 * Fragment listing users who have applied for a mic in the current room. initView binds the
 * adapter, reads room and session ids from CylaRaCenter and requests the first page. Applicant
 * data arrives through applyMicLiveData and is handled by ApplyListAction. Pull-to-refresh,
 * load-more, row clicks and child button clicks each go to separate listener objects.
 * updateConfirmButton and refreshEmptyState are the entry points those results call back into.
 */
package os.social.android.cylara.fragment

import actions.ApplyListAction
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.view.MicApplyLoadMoreListener
import androidx.core.view.MemberListRefreshListener
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.request.data.cylara.CylaRaMember
import androidx.lifecycle.Observer
import app.cylara.callback.CylaRaApplyHandler
import listeners.CallbackAction
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaApplyAdapter
import os.social.android.cylara.viewmodel.CylaRaMicOperationViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentCylaRaApplyListBinding
import os.social.android.rtc.CylaRaCenter
import ui.util2.setThrottledClickListener

class CylaRaApplyMembersFragment(
): BaseFragment<CylaRaMicOperationViewModel, FragmentCylaRaApplyListBinding>() {

  /**
   * Empty until initView copies the ids from CylaRaCenter.
   */
  var roomId: String = ""
  var sessionId: String = ""

  var pageIndex: Int = INITIAL_PAGE_INDEX
  val memberList: ArrayList<Any> = arrayListOf()
  var onCountChanged: (Int) -> Unit = {}
  /**
   * The getter returns whatever onCountChanged holds at the time, so a later reassignment is
   * reflected.
   */
  val countListener get() = onCountChanged

  /**
   * Returns the same lazily created adapter as the property.
   */
  @JvmName("adapterValue")
  fun getAdapter() = adapter
  /**
   * Created on first access, which happens in initView when it is bound to the list.
   */
  val adapter: CylaRaApplyAdapter by lazy { CylaRaApplyAdapter() }

  init {
    ArrayList<Any>()
  }

  override fun getLayoutId(): Int = R.layout.fragment_audio_room_apply_list

  override fun initView(savedInstanceState: Bundle?) {
    dataBinding.rvMember.adapter = adapter
    val roomInfo = CylaRaCenter.roomInfo
    sessionId = roomInfo.profile.sessionId
    roomId = roomInfo.profile.roomId
    // Only role 0 sees the confirm button, and updateConfirmButton applies the same rule again.
    dataBinding.btnConfirm.isVisible = roomInfo.role == 0
    // The first page is requested at INITIAL_PAGE_INDEX. The result updates the confirm button
    // through updateConfirmButton; a failure ends the refresh through refreshEmptyState.
    viewModel.getCylaRaMicApplyList(sessionId, roomId, pageIndex, CylaRaApplyHandler(this, true), CallbackAction(this, 4))
  }

  override fun initListeners() {
    val applyListAction = ApplyListAction(this, 0)
    viewModel.applyMicLiveData.observe(this, Observer { applyListAction(it) })
  }

  override fun initData() {
    val refreshLayout = dataBinding.srlMember
    refreshLayout.setOnLoadMoreListener(MicApplyLoadMoreListener(this, 21))
    refreshLayout.setOnRefreshListener(MemberListRefreshListener(this, 16))
    // Opens the member dialog only when the host activity is a CylaRaActivity; otherwise the click
    // does nothing.
    adapter.setOnItemClickListener { _, _, position -> (activity as? CylaRaActivity)?.showMemberDialog(adapter.getItem(position) as CylaRaMember) }
    dataBinding.btnConfirm.setThrottledClickListener(ApplyListAction(this, 1))
    // A row's reject / agree buttons answer that applicant.
    adapter.setOnItemChildClickListener(app.mine.MultiListener(this, 16))
  }

  fun updateConfirmButton(isApply: Boolean) {
    // Callbacks can arrive after the binding is gone, so the update is skipped when it is not
    // ready.
    if (isDataBindingReady) {
      val isHost = CylaRaCenter.roomInfo.role == 0
      dataBinding.btnConfirm.isVisible = isHost
      dataBinding.btnConfirm.isSelected = isApply
      // A selected button reads "cancel" for a user who has already applied and "join" otherwise.
      if (isApply) {
        dataBinding.btnConfirm.setText(R.string.cancel)
      } else {
        dataBinding.btnConfirm.setText(R.string.join)
      }
    }
  }

  fun refreshEmptyState() {
    // The empty view is installed once. Without an attached context it is not created, but the
    // refresh still ends.
    if (!adapter.hasEmptyView()) {
      context?.let {
        EmptyListView(it).apply {
          setEmptyImage(R.drawable.empty_ic_home_list)
          setEmptyText(getString(R.string.theres_nothing_here))
        }.also(adapter::setEmptyView)
      }
    }
    // Both are finished so the spinner stops whether a refresh or a load-more triggered the call.
    dataBinding.srlMember.finishRefresh()
    dataBinding.srlMember.finishLoadMore()
  }

  companion object {
    const val INITIAL_PAGE_INDEX: Int = 0
  }

}
