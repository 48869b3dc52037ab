/*
 * Shows a bottom popup that lists calling codes, with a search box and a letter side bar for
 * jumping through the list. onCreate copies callingCodes into a CountryAdapter and maps each first
 * letter to the first row that starts with it. The side bar then scrolls to that row. Typing in
 * the search box refills the adapter's shown list from its unfiltered copy, and the side bar is
 * hidden whenever the box holds any text. callingCodes must therefore be set before the popup is
 * created.
 */
package os.social.android.account.activity.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.nordara.DispatchListener
import os.android.lib.pop.core.BottomPopupView
import os.android.lib.pop.interfaces.OnSelectListener
import os.android.lib.pop.util.KeyboardUtils
import os.social.android.R
import os.social.android.account.activity.data.CallingCode
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.SlideBar
import ui.util2.setThrottledClickListener

@SuppressLint("ViewConstructor")
internal class CountrySelectionDialog(
    context: Context
) : BottomPopupView(context) {

    /**
     * Must be assigned before onCreate() runs, since reading an unset lateinit throws; every regionName
     * must be non-empty.
     */
    lateinit var callingCodes: List<CallingCode>
    var letterChangeListener: OnSelectListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.weight_dialog_country_selection
    }

    override fun onCreate() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        val slideBar = findViewById<SlideBar>(R.id.slideBar)!!

        tvTitle.setText(R.string.landing_choose)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)

        // 使用 DividerItemDecoration 创建分割线
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.line_divider)?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }

        // 为 RecyclerView 添加分割线
        recyclerView.addItemDecoration(dividerItemDecoration)

        // The list is copied, so the adapter's filtering clears and refills only its own list and
        // never touches callingCodes.
        val adapter = CountryAdapter(ArrayList(callingCodes))

        // 记录每个首字母第一次出现的位置
        for (index in adapter.data.indices.reversed()) {
            // The key is the first character exactly as written, so it is case-sensitive and must
            // match the letter the side bar reports.
            val code = adapter.data[index].regionName.first().toString()
            adapter.regionIndexMap[code] = index
        }

        // pos indexes the list currently shown, which may be a filtered subset, so the item is
        // read from data rather than allItems; the pick goes to letterChangeListener, then the
        // dialog closes.
        adapter.setOnItemClickListener(DispatchListener(this, 1))

        val mRoot = findViewById<View>(R.id.root)!!
        // Bottom padding equal to the navigation bar height keeps the last rows from sitting under
        // that bar.
        mRoot.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))

        recyclerView.adapter = adapter
        // With no item animator, the list redraws at once after each filter pass instead of
        // animating changes.
        recyclerView.itemAnimator = null
        // The map holds positions in the full list. They stay valid here because the side bar is
        // visible only when the search text is empty, and the full list is shown then.
        slideBar.setOnTouchLetterChangeListenner { letter ->
            adapter.regionIndexMap[letter]?.let {
                // A letter with no entry in the map is ignored and nothing scrolls.
                adapter.recyclerView.scrollToPosition(it)
            }
        }

        val etSearch = findViewById<TextView>(R.id.etSearch)!!
        // 为搜索框添加 TextChangedListener 进行过滤
        etSearch.addTextChangedListener(CountrySearchWatcher(slideBar, adapter))

        // 设置输入框的点击监听
        findViewById<View>(R.id.etSearch)!!.setThrottledClickListener { }
    }

    override fun onDismiss() {
        // Hides the keyboard on dismiss, since the search box may still have focus.
        KeyboardUtils.hideSoftInput(this)
    }

    companion object {
        /**
         * Initial selectedPosition, pointing at the first row.
         */
        const val defaultIndex = 0
    }

    class CountryAdapter(data: ArrayList<CallingCode>) :
        CommonAdapterHelper<CallingCode, BaseViewHolder>(R.layout.weight_dialog_country_selection_item, data) {
        var selectedPosition: Int = defaultIndex
        /**
         * Maps each first letter of regionName to the position of its first row in the unfiltered
         * list.
         */
        val regionIndexMap: HashMap<String, Int> = HashMap()
        /**
         * Separate unfiltered copy that every search pass rebuilds the shown list from. Because it
         * is a copy, clearing data leaves it intact.
         */
        val allItems: ArrayList<CallingCode> = ArrayList(data)

        override fun convert(holder: BaseViewHolder, item: CallingCode) {
            // The row reads as the flag, one space, then the region name.
            val text = "${item.regionFlag} ${item.regionName}"

            holder.setText(R.id.tv_text, text)
        }
    }

    private class CountrySearchWatcher(val bar: SlideBar, val adapter: CountryAdapter) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The side bar is shown only for empty text. Whitespace-only text hides it even though
            // the full list comes back below.
            bar.visibility = if (s?.isEmpty() == true) View.VISIBLE else View.GONE
            val items = ArrayList<CallingCode>()
            val query = s.toString()
            adapter.data.clear()

            // Blank text, including whitespace only, restores every item in its original order.
            if (query.isBlank()) {
                adapter.data.addAll(adapter.allItems)
            } else {
                // 否则，筛选出 regionName、regionCode 或 callingCode 包含 query 的项
                adapter.allItems.filterTo(items) {
                    // Matching is a case-insensitive substring test on any of the three fields, so
                    // "us" matches a region code "US" as well as a name such as "Russia".
                    it.regionName.contains(
                        query, ignoreCase = true
                    ) || it.regionCode.contains(
                        query, ignoreCase = true
                    ) || it.callingCode.contains(query, ignoreCase = true)
                }

                adapter.data.addAll(items)
            }
            // A full refresh is used because filtering can change any number of rows at once.
            adapter.notifyDataSetChanged()
        }
    }
}
