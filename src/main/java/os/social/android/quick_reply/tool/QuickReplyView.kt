/*
 * Shows a chat panel that inflates its content from a ViewStub on first show, then switches
 * between a list of saved quick replies, an empty placeholder and a text editor for creating or
 * editing one. show and hide change the content's visibility and report it through CallBack, while
 * setData stores the list and refreshes the state only once the content exists. setCurrentState
 * sets the panel height, which child views are visible and the two corner icons. In the editor,
 * the send button builds a ContentData, either a new one or a copy of editingItem, and passes it
 * to onSaveRequested.
 */
package os.social.android.quick_reply.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.databinding.LayoutQuickResponseViewBinding
import os.social.android.quick_reply.QuickReplyConfigManager
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.bean.QuickReplyConfig
import os.social.android.utils.DisplayUtils
import os.social.android.utils.hideImeForEditText
import os.social.android.utils.showKeyboard
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.SpacingItemDecoration
import app.stats.StatsReporter
import tracking.MessageTracker

class QuickReplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    sealed class ViewState {
        data object Empty : ViewState()
        /**
         * Input carries optional text that is put into the editor, with the cursor placed at its
         * end.
         */
        data class Input(val text: String? = null) : ViewState()
        data object Default : ViewState()
    }
    private val stub: ViewStub?
    private var contentView: View? = null
    private var binding: LayoutQuickResponseViewBinding? = null
    /**
     * Decides whether the left and right buttons act on the editor or on the list.
     */
    private var currentState: ViewState = ViewState.Default
    private val adapter by lazy { QuickReplyListAdapter() }
    private var dataList: List<ContentData>? = null
    /**
     * When non-null, send edits this item instead of creating one. It is cleared on close, hide,
     * setData and detach.
     */
    var editingItem: ContentData? = null
    var callBack: CallBack? = null
    var config: QuickReplyConfig? = null
    init {
        inflate(context, R.layout.layout_quick_response, this)
        stub = findViewById(R.id.quickResponseStub)
        // The content layout is bound once the stub has been inflated
        stub?.setOnInflateListener { _, inflated ->
            contentView = inflated
            // stub.inflate() calls this listener before it returns, so binding is set before
            // show() goes on to setCurrentState.
            inflated.bindView()
        }
    }
    fun View.bindView() {
        binding = LayoutQuickResponseViewBinding.bind(this)
        binding?.apply {
            ivLeft.setThrottledClickListener { onCloseClick() }
            ivRight.setThrottledClickListener { onSendClick() }
            llAdd.setThrottledClickListener { onAddClick() }
            etInput.addTextChangedListener { updateCounter(it) }
            recyclerView.apply {
                adapter = this@QuickReplyView.adapter
                layoutManager = LinearLayoutManager(context)
                // Stops a second spacing decoration from being stacked if the same RecyclerView is
                // bound again.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingItemDecoration(DisplayUtils.dpToPx(4f), 1))
                }
            }
        }
        adapter.itemListener = QuickReplyViewWrapper(this@QuickReplyView)
        setCurrentState(ViewState.Default)
    }
    fun onAddClick(view: View) = onAddClick()

    fun onAddClick() {
        setCurrentState(ViewState.Input())
        MessageTracker.trackQuickReplyPopupSaveClicked()
    }
    /**
     * In the editor, the left button folds back to the list and drops the pending edit. In any
     * other state it calls onAddRequested on the callback.
     */
    fun onCloseClick() {
        if (currentState is ViewState.Input) {
            setCurrentState(ViewState.Default)
            editingItem = null
            val context = context
            // The keyboard is hidden only when the context is an Activity, because its window is
            // needed.
            val window = if (context is Activity) context.window else null
            if (window != null) {
                binding?.etInput?.hideImeForEditText(window)
            }
        } else {
            callBack?.onAddRequested()
        }
    }

    private fun onSendClick() {
        if (currentState is ViewState.Input) {
            // A missing binding gives an empty string, which is still checked against the
            // configured limit.
            val currentContent = binding?.etInput?.text?.toString()?.trim() ?: ""
            // If the limit check fails, a toast is shown, the editor stays open and nothing is
            // saved.
            if (!QuickReplyConfigManager.inputLimitWithConfig(currentContent)) {
                ToastUtils.show(ResourceUtils.getString2(R.string.im_female_limit_1))
                return
            }
            val originalItem = editingItem
            val handler = callBack
            if (originalItem == null) {
                // The id "0" together with TYPE_CREATE marks an entry that does not exist yet.
                val newItem = ContentData(
                    id = "0",
                    content = currentContent,
                    qra = ContentData.TYPE_CREATE,
                    qrt = ContentData.CT_TEXT
                )
                handler?.onSaveRequested(newItem)
            } else {
                // The copy keeps the edited item's id and other fields, and replaces only the
                // content and the action type.
                val updateItem = originalItem.copy(
                    content = currentContent,
                    qra = ContentData.TYPE_EDIT
                )
                handler?.onSaveRequested(updateItem)
            }
            // The panel stays in the editor after a save. It returns to the list only through
            // setData or the close button.
            val params = mutableMapOf(
                "button_name" to "quick_reply_popup_save",
                "popup_name" to "quick_reply_popup_show"
            )
            // page_name is added only when StatsReporter returns a name for the page.
            StatsReporter.pageNameFor("ChatActivity")?.let { params["page_name"] = it }
            StatsReporter.reportEvent("app_popups_buttonclick", params)
        } else {
            // Outside the editor, the right button shows the add icon and opens an empty editor,
            // just as onAddClick does.
            setCurrentState(ViewState.Input())
            MessageTracker.trackQuickReplyPopupSaveClicked()
        }
    }
    fun setCurrentState(newState: ViewState) {
        // The state is recorded even when nothing is bound yet, in which case every UI update
        // below is skipped.
        currentState = newState
        when (newState) {
            is ViewState.Default -> {
                // With no data, the empty layout is shown even though currentState stays Default.
                if (dataList.isNullOrEmpty()) {
                    showEmptyState()
                    return
                } else {
                    binding?.apply {
                        // The list and empty layouts are 320dp tall and the editor is 138dp.
                        root.layoutParams.height = DisplayUtils.dpToPx(320f)
                        emptyLl.isVisible = false
                        recyclerView.isVisible = true
                        inputLayout.isVisible = false
                        adapter.submitList(dataList ?: emptyList())
                        
                        ivLeft.setImageResource(R.drawable.chat_ic_quick_reply_close)
                        ivRight.setImageResource(R.drawable.chat_ic_quick_reply_add)
                    }
                }
            }
            is ViewState.Empty -> {
                showEmptyState()
            }
            is ViewState.Input -> {
                binding?.apply {
                    root.layoutParams.height = DisplayUtils.dpToPx(138f)
                    ivLeft.setImageResource(R.drawable.chat_ic_quick_reply_fold)
                    // The send icon starts disabled, and updateCounter at the end enables it if
                    // the text differs from the edited item.
                    ivRight.setImageResource(R.drawable.chat_ic_quick_reply_sent_disable)
                    val initialText = newState.text
                    etInput.setText(initialText)
                    // Null text leaves the field empty with the cursor at the start.
                    initialText?.let { etInput.setSelection(it.length) }
                    etInput.requestFocus()
                    
                    val context = context
                    val window = if (context is Activity) context.window else null
                    if (window != null) etInput.showKeyboard(window)
                    
                    emptyLl.isVisible = false
                    recyclerView.isVisible = false
                    inputLayout.isVisible = true
                    updateCounter(etInput.text)
                }
            }
        }
    }
    /** The chat's own input took the focus: the panel gives way, as for the other inputs. */
    fun onInputFocused() = hide()

    fun hide() {
        // Returns early if the content was never inflated or is already gone, so
        // onVisibilityChanged(false) fires once per hide.
        val view = contentView ?: return
        if (view.visibility == View.GONE) return
        view.isGone = true
        editingItem = null
        callBack?.onVisibilityChanged(false)
    }
    fun showEmptyState() {
        binding?.apply {
            root.layoutParams.height = DisplayUtils.dpToPx(320f)
            emptyLl.isVisible = true
            recyclerView.isVisible = false
            inputLayout.isVisible = false
            ivLeft.setImageResource(R.drawable.chat_ic_quick_reply_close)
            ivRight.setImageResource(R.drawable.chat_ic_quick_reply_add)
        }
    }
    fun show() {
        val view = contentView
        // The first call inflates the stub, and later calls only make the content visible. Each
        // call resets to Default and reports visible, even when the panel is already showing.
        if (view == null && stub != null) {
            contentView = stub.inflate()
        } else if (view != null) {
            view.isVisible = true
        }
        setCurrentState(ViewState.Default)
        callBack?.onVisibilityChanged(true)

        val params = mutableMapOf("button_name" to "quick_reply_popup_show")
        StatsReporter.pageNameFor("ChatActivity")?.let { params["page_name"] = it }
        StatsReporter.reportEvent("app_popup_show", params)
    }
    @SuppressLint("SetTextI18n")
    fun updateCounter(text: CharSequence?) {
        binding?.apply {
            val curText = text?.trim().toString()
            val initText = editingItem?.content ?: ""
            // Example: while editing "Hi", typing "Hi " trims to "Hi", which is unchanged, so the
            // icon stays disabled. For a new item, any non-empty trimmed text enables it.
            val isChanged = curText != initText
            
            ivRight.setImageResource(
                if (isChanged) {
                    R.drawable.chat_ic_quick_reply_sent
                } else {
                    R.drawable.chat_ic_quick_reply_sent_disable
                }
            )
            // Shows the trimmed length over 500, so "  ab " shows "2/500". The length is enforced
            // only by QuickReplyConfigManager at send time.
            tvCount.text = "${text?.trim()?.length ?: 0}/500"
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dataList = null
        editingItem = null
        // Once binding is cleared, later state changes only update currentState, because bindView
        // runs only from the stub's inflate listener.
        binding = null
    }
    fun setData(data: List<ContentData>?) {
        // Dropping editingItem discards any edit in progress. Before the content is inflated, only
        // the list is stored, and show() applies it.
        editingItem = null
        dataList = data
        contentView?.let { 
            setCurrentState(
                if (!data.isNullOrEmpty()) {
                    ViewState.Default
                } else {
                    ViewState.Empty
                }
            )
        }
    }
    /**
     * The host implements this to persist saved items, react to visibility changes and handle the
     * add request from the left button.
     */
    interface CallBack {
        fun onSaveRequested(data: ContentData)
        fun onContentSelected(content: String)
        fun onVisibilityChanged(show: Boolean)
        fun onAddRequested()
    }
}
