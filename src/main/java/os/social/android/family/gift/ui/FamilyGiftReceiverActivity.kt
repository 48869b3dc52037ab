package os.social.android.family.gift.ui

import app.nordara.CylaRaActionListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import family.gift.effect.FamilyGiftReceiverCallback
import family.gift.effect.GiftReceiverResultCallback
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityGiftReceiverBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.gift.viewmodel.FamilyGiftReceiverViewModel
import os.social.android.utils.JsonUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

/**
 * The whole member list of a family to pick gift receivers from (up to 20). Extras: "familyid",
 * and "select_user_ids" (JSON array of user ids checked at start). Confirming returns the checked
 * members as the parcelable list extra [EXTRA_RECEIVERS] with RESULT_OK.
 */
class FamilyGiftReceiverActivity : BaseActivity<FamilyGiftReceiverViewModel, FamilyActivityGiftReceiverBinding>() {

    val memberAdapter = FamilyGiftReceiverAdapter()
    val adapter: FamilyGiftReceiverAdapter get() = memberAdapter
    private val searchAdapter = FamilyGiftReceiverAdapter()

    override fun getLayoutId(): Int = R.layout.family_activity_gift_receiver

    override fun isFullScreen(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.familyId = intent.getStringExtra("familyid").orEmpty()
        viewModel.receivers = runCatching {
            JsonUtils.fromJson<List<String>>(intent.getStringExtra("select_user_ids"), object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    override fun initView() {
        StatusBarUtils.applyStatusBarHeight(binding.statusBarView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = memberAdapter
        binding.searchResultRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchResultRecyclerView.adapter = searchAdapter
        binding.searchResultRecyclerView.isVisible = false
        binding.clearInputImage.isVisible = false

        val selectionChanged = FamilyGiftReceiverCallback(this, 0)
        memberAdapter.onSelectedChange = selectionChanged
        // A search row shares its item with the member list, so the count covers both.
        searchAdapter.onSelectedChange = { checked ->
            memberAdapter.notifyDataSetChanged()
            selectionChanged(checked)
        }
        binding.closeImage.setThrottledClickListener { GiftReceiverResultCallback(this, 0)(it) }
        binding.clearInputImage.setThrottledClickListener { FamilyGiftReceiverCallback(this, 1)(it) }
        binding.titleText.setThrottledClickListener(ReceiverSendClickHandler(binding.titleText, this))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(CylaRaActionListener(this, 4))
        binding.searchEdit.doAfterTextChanged { search(it?.toString().orEmpty()) }

        viewModel.membersLiveData.observe(this) { GiftReceiverResultCallback(this, 1)(it) }
        updateConfirmButton()
        refresh()
    }

    fun refresh() = viewModel.refresh()

    /** The confirm button shows how many members are checked and is enabled from one on. */
    fun updateConfirmButton() {
        val count = memberAdapter.data.count { it.checked }
        binding.titleText.isEnabled = count > 0
        binding.titleText.alpha = if (count > 0) 1f else 0.5f
        binding.titleText.text = ResourceUtils.getString2(R.string.confirm) + if (count > 0) "($count)" else ""
    }

    /** Filters the loaded members by nickname or user id; an empty keyword shows the whole list. */
    private fun search(text: String) {
        val keyword = text.trim()
        viewModel.lastKeyword = viewModel.keyword
        viewModel.keyword = keyword
        binding.clearInputImage.isVisible = keyword.isNotEmpty()
        binding.searchResultRecyclerView.isVisible = keyword.isNotEmpty()
        binding.refreshLayout.isVisible = keyword.isEmpty()
        binding.recyclerView.isVisible = keyword.isEmpty()
        if (keyword.isEmpty()) return
        val found = memberAdapter.data.filter { item ->
            val member = item.member ?: return@filter false
            member.nickname.contains(keyword, ignoreCase = true) || member.userId == keyword
        }
        searchAdapter.setList(found.ifEmpty { listOf(FamilyGiftReceiverItem(3)) })
    }

    /** Returns the checked members to the gift panel and closes. */
    fun sendSelected(selected: List<FamilyGiftReceiverItem>) {
        val users = ArrayList<FamilyUserInfo>(selected.mapNotNull { it.member })
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_RECEIVERS, users))
        finish()
    }

    companion object {
        const val EXTRA_RECEIVERS = "receivers"
    }
}
