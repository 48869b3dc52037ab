/*
 * A bubble popup that shows message operations in a horizontal list. The menu and click listener
 * can be set before or after the content is built: setters update the adapter when it exists, and
 * initPopupContent takes in whatever was set before.
 */
package os.social.android.chat.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.android.lib.pop.core.BubbleAttachPopupView
import os.social.android.R
import os.social.android.utils.DisplayUtils

class MessageOperationPopupView(context: Context) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_message_operation

    /**
     * Before initPopupContent the adapter is null, so the value is only stored here and handed to
     * the adapter later.
     */
    var onOperationClickListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            operationAdapter?.onItemClick = value
        }

    /**
     * Once the adapter exists, each assignment replaces its items and redraws the whole list.
     */
    var menu = emptyList<Int>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            operationAdapter?.items = value
            operationAdapter?.notifyDataSetChanged()
        }

    private var recyclerView: RecyclerView? = null
    private var operationAdapter: ChatMessageOperationAdapter? = null

    override fun initPopupContent() {
        super.initPopupContent()
        // The bubble arrow is 15dp wide and 5dp long, and the bubble is invalidated after each
        // change so it redraws.
        val arrowHeight = DisplayUtils.dpToPx(15f)
        bubbleContainer.apply {
            setLookWidth(arrowHeight)
            invalidate()
            setLookLength(DisplayUtils.dpToPx(5f))
            invalidate()
        }
        recyclerView = findViewById(R.id.operationRV)
        // The adapter reads menu and onOperationClickListener here, so values assigned before this
        // point are not lost.
        operationAdapter = ChatMessageOperationAdapter().also {
            it.items = menu
            it.onItemClick = onOperationClickListener
        }
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = operationAdapter
    }

}
