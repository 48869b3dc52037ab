/*
 * Shows a tip bar with a title and an action label, taken from a Data value. The initial Data
 * comes from the XML attributes guide_title and guide_action, with id DEFAULT_ID. Views are filled
 * when the binding becomes ready, or when updateData is called while the view is attached. Binding
 * goes through postWithSafeBinding.
 */
package os.social.android.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.log.AppLog
import family.chat.item.CallbackDispatcher
import os.social.android.R
import os.social.android.databinding.ViewLocationPermissionGuideBinding
import os.social.android.task.treasure_box.BaseVBConstraintLayout

class GuideTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseVBConstraintLayout<ViewLocationPermissionGuideBinding>(context, attrs, defStyleAttr) {
    companion object {
        val DEFAULT_ID = 0
    }

    /**
     * id is not shown on screen. It is passed along with the item to CallbackDispatcher, so a
     * listener can tell which tip was tapped.
     */
    data class Data(val id: Int, val title: String, val actionTitle: String)

    var onItemClickListener: ((item: GuideTipsView.Data) -> Unit)? = null
    var data: Data

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.GuideTipsView, defStyleAttr, 0)
        // A missing attribute becomes an empty string, so data is never null after init.
        val title = attributes.getString(R.styleable.GuideTipsView_guide_title).orEmpty()
        val action = attributes.getString(R.styleable.GuideTipsView_guide_action).orEmpty()
        data = Data(DEFAULT_ID, title, action)
        // The TypedArray is recycled only after both strings have been read.
        attributes.recycle()
    }

    override fun createBinding(): ViewLocationPermissionGuideBinding {
        return ViewLocationPermissionGuideBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onBindingReady(binding: ViewLocationPermissionGuideBinding) {
        // Captures the current data before posting, so the posted update shows the value held when
        // the binding became ready.
        val item = data
        postWithSafeBinding { updateData(item) }
    }

    private fun ViewLocationPermissionGuideBinding.updateData(item: Data?) {
        if (item == null) {
            return
        }
        tvTitle.text = item.title
        tvAction.text = item.actionTitle
        // Styles the bar and hands a tap on its action to onItemClickListener.
        CallbackDispatcher(12, item, this@GuideTipsView).invoke(this)
    }

    /**
     * The field is always replaced. The views are only updated right away while attached,
     * otherwise the new value waits in data until onBindingReady reads it.
     */
    fun updateData(data: Data) {
        this.data = data
        if (this.isAttachedToWindow) {
            AppLog.debug("tag_push_channel", "guide tips view = $data $this")
            postWithSafeBinding { updateData(data) }
        } else {
            AppLog.debug("tag_push_channel", "guide tips view delay init = $data $this")
        }
    }
}
