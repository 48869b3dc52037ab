/*
 * Search screen where one adapter shows either the search history or the search results. Typing
 * updates the trimmed keyword and sets page back to 0. An empty keyword loads history page 0, and
 * that result comes back through the historyList observer. Searches start from the keyboard action
 * or a refresh, both at page 0; load-more increments page first. Search results come back through
 * a callback that stops both indicators and gives the adapter that page's list.
 */
package os.social.android.cylara.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import ui.util2.setThrottledClickListener
import app.cylara.callback.CylaRaSearchCallback
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaHistoryAdapter
import os.social.android.cylara.viewmodel.CylaRaSearchViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityCylaRaSearchBinding
import os.social.android.utils.StatusBarUtils
import os.social.android.request.data.cylara.CylaRaHistoryList

class CylaRaSearchActivity : BaseActivity<CylaRaSearchViewModel, ActivityCylaRaSearchBinding>() {

    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    /**
     * The same adapter is used for history and search results, so each result replaces whatever is
     * on screen.
     */
    val historyAdapter = CylaRaHistoryAdapter()

    /**
     * Starts at INITIAL_COUNT, which is 0.
     */
    var page: Int = INITIAL_COUNT

    @JvmField
    var keyword: String = ""

    override fun getLayoutId(): Int = R.layout.activity_audio_room_search

    override fun isFullScreen(): Boolean = true

    override fun onViewReady() {
        viewModel.historyList.observe(this) { onHistoryResult(it) }
    }

    override fun initView() {
        binding.searchRefresh.run {
            setOnRefreshListener {
                // A refresh always goes back to the first page before searching.
                page = 0
                search()
            }
            setOnLoadMoreListener {
                // Load-more moves to the next page, for example 0 to 1, then searches with it.
                page++
                search()
            }
        }
        binding.cancelText.setThrottledClickListener { finish() }
        // The clear icon's click goes to CylaRaSearchCallback.
        binding.clearIcon.setThrottledClickListener { CylaRaSearchCallback(this, 0)(it) }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable keeps the previous keyword, but page is still reset below.
                if (s != null) {
                    keyword = s.toString().trim()
                }
                page = 0
                // A non-empty keyword does not search while typing; the user has to press the
                // keyboard action or refresh.
                if (keyword.isEmpty()) {
                    viewModel.getCylaRaHistoryList(page)
                }
            }
        })
        // Any editor action searches from page 0 and returns true to show it was handled.
        binding.searchEdit.setOnEditorActionListener { _, _, _ ->
            page = 0
            search()
            true
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.searchRefresh.autoRefresh()
        binding.searchList.adapter = historyAdapter
    }

    private fun onHistoryResult(result: CylaRaHistoryList?) {
        // Only the refresh indicator is stopped here, because history loads are not started by
        // load-more.
        binding.searchRefresh.finishRefresh()
        historyAdapter.setList(result?.list)
    }

    fun search() {
        // Uses the current keyword and page values, so a refresh or load-more must set page before
        // calling this.
        viewModel.getCylaRaSearchList(keyword, page) { result ->
            binding.searchRefresh.finishRefresh()
            binding.searchRefresh.finishLoadMore()
            historyAdapter.setList(result.list)
        }
    }
}
