/*
 * Builds and shows the app's popup dialogs. Each function creates a dialog view, fills its text,
 * icons and callbacks, and takes a fresh PopupInfo from createPopupConfig with the resolved
 * Black_60 color as shadow. It then overrides a few dismissal fields, assigns the result to
 * popupInfo and calls show() last. Nullable caller listeners are wrapped in non-null listeners, so
 * the views get a listener even when the caller passes none. showNoneButtonDialog turns off every
 * automatic dismissal and returns its view, so the caller has to dismiss it.
 */
package os.social.android.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import os.social.android.R
import os.social.android.request.data.RichText
import os.social.android.widget.xpop.BottomListPopupView
import os.social.android.widget.xpop.CommonDialogView
import os.social.android.widget.xpop.DoubleCheckDialogView
import os.social.android.widget.xpop.NoneButtonDialogView
import os.social.android.widget.xpop.PromptDialogView
import os.social.android.widget.xpop.SingleButtonDialogView
import os.android.lib.pop.core.PopupInfo
import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener

// Popup settings shared by every dialog below
private fun createPopupConfig(shadowColor: Int): PopupInfo {
    // A new PopupInfo is built on every call, so each dialog can override fields below without
    // affecting any other dialog.
    val config = PopupInfo()
    config.dismissOnTouchOutside = true
    config.dismissOnBackPressed = true
    config.autoDismiss = true
    config.hasShadowBg = true
    config.atView = null
    config.autoFocusEditText = true
    config.moveUpToKeyboard = true
    config.hasStatusBar = true
    config.hasNavigationBar = true
    config.isLightStatusBar = false
    config.isViewMode = false
    config.animationDuration = -1
    config.enableDrag = true
    // Callers pass an already resolved color int here, not a color resource id.
    config.shadowBgColor = shadowColor
    config.hasShadowBg = true
    config.autoDismiss = true
    return config
}

/**
 * Each key of map is an array of item indexes and its value is the color for them. Items that no
 * key covers use number as their default color.
 */
fun showBottomList( context: Context, items: Array<String>, onSelect: OnSelectListener,
                    map: kotlin.collections.Map<IntArray, Any?>? = null,
                    number: Int = ContextCompat.getColor(context, R.color.Gray990)
){
    val color1 = ContextCompat.getColor(context, R.color.Black_60)
    val view = BottomListPopupView(context, R.layout.widget_dialog_bottom_list, R.layout.widget_item_dialog_bottom_list)

    view.title = ""
    view.data = arrayListOf(*items)
    view.iconIds = null
    view.checkedPosition = -1
    view.adapterListener = onSelect
    // every index of a key array maps to that entry's value
    view.itemColors = if (map != null) {
        val indexMap = LinkedHashMap<Int, Int>()
        for ((keys, value) in map) {
            for (key in keys) {
                // Example: {intArrayOf(0, 2) to red} gives itemColors {0: red, 2: red}, and item 1
                // gets defaultItemColor. An index listed under two entries keeps the later entry's
                // color. A value that is not an Int throws at the cast.
                indexMap[key] = value as Int
            }
        }
        indexMap
    } else {
        null
    }
    view.defaultItemColor = number
    view.popupInfo = createPopupConfig(color1)
    view.show()

    // The lookups run after show(), and each !! throws if the layout lacks the id.
    view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
        view.dismiss()
    }
    // keep the list above the navigation bar
    view.findViewById<View>(R.id.root)!!.setPadding(0,0,0, StatusBarUtils.getActivityNavigationBarHeight(context))
}


fun showCommonDialog(
    context: Context,
    title: String = "", content: String = "", action: OnConfirmListener? = null, confirmText: String = "",
    cancel: OnCancelListener? = null, cancelText: String = "", icon: Drawable? = null,
    bg : Drawable? = null,
    onClose: OnConfirmListener? = null, dismissOnBackPressed: Boolean = true, dismissOnTouchOutside: Boolean = true,
    showClose: Boolean = true, showCancelBt: Boolean = true,
) {

    val color1 = ContextCompat.getColor(context,R.color.Black_60)
    val view = CommonDialogView(context)
    view.title = title
    view.content = content
    view.confirmText = confirmText
    // With a null action, the confirm click still reaches this listener and simply does nothing.
    view.onConfirm = OnConfirmListener { action?.onConfirm() }
    view.cancelText = cancelText
    view.onCancel = OnCancelListener { cancel?.onCancel() }
    view.showClose = showClose
    view.icon = icon
    view.bg = bg
    view.showCancelBt = showCancelBt
    // Unlike confirm and cancel, onClose is passed as given and may be null.
    view.onClose = onClose
    val config = createPopupConfig(color1)
    // Per call, only these two dismissal settings differ from the shared defaults.
    config.dismissOnBackPressed = dismissOnBackPressed
    config.dismissOnTouchOutside = dismissOnTouchOutside
    view.popupInfo = config
    view.show()
}


fun showDoubleCheckDialog(
    context: Context,
    title: String, content: String, action: OnConfirmListener?,
    confirmText: String, cancelText: String = "", showCancel: Boolean = true
) {
    val color1 = ContextCompat.getColor(context,R.color.Black_60)
    val view = DoubleCheckDialogView(context)

    view.title = title
    view.content = content
    view.confirmText = confirmText
    view.onConfirm = OnConfirmListener { action?.onConfirm() }
    view.cancelText = cancelText
    // No caller hook exists for cancel here, so whatever cancel does comes from the view itself.
    view.onCancel = OnCancelListener { }
    view.showClose = true
    view.showCancel = showCancel
    val config = createPopupConfig(color1)
    // These match the shared defaults, so back press and outside taps always close this dialog.
    config.dismissOnBackPressed = true
    config.dismissOnTouchOutside = true
    view.popupInfo = config
    view.show()
}

/**
 * Shadow, auto-dismiss, back press and outside-tap dismissal are all off, so the returned view is
 * the caller's only way to close the dialog.
 */
fun showNoneButtonDialog(
    context: Context,
    title: String, content: String, icon: Drawable? = null
): NoneButtonDialogView {
    val color1 = ContextCompat.getColor(context,R.color.Black_60)
    val view = NoneButtonDialogView(context)

    view.title = title
    view.content = content
    view.icon = icon
    view.bg = null
    val config = createPopupConfig(color1)
    config.hasShadowBg = false
    config.autoDismiss = false
    config.dismissOnBackPressed = false
    config.dismissOnTouchOutside = false
    config.isViewMode = true
    view.popupInfo = config
    view.show()
    return view
}


/** The prompt with only a confirm action, as a function. */
fun showPromptDialog(context: Context, title: String, onConfirm: () -> Unit) =
    showPromptDialog(context, title, action = OnConfirmListener { onConfirm() })

/**
 * The other showPromptDialog overloads forward here. confirmTextColor is a color resource id
 * passed on unresolved, unlike the resolved shadow color, and null is allowed. contentRich
 * defaults to a new empty RichText on every call.
 */
fun showPromptDialog(
    context: Context,
    title: String, content: String = "", contentRich: RichText = RichText(),
    action: OnConfirmListener? = null,
    confirmText: String = "", cancelText: String = "", confirmTextColor: Int? = R.color.Purple600,
    dismissOnBackPressed: Boolean = true, dismissOnTouchOutside: Boolean = true, showCancel: Boolean= true
) {

    val color1 = ContextCompat.getColor(context,R.color.Black_60)

    val view = PromptDialogView(context)
    view.title = title
    view.content = content
    view.contentRich = contentRich
    view.confirmText = confirmText
    view.onConfirm = OnConfirmListener { action?.onConfirm() }
    view.cancelText = cancelText
    view.onCancel = OnCancelListener { }
    view.showClose = true
    view.showCancel = showCancel
    view.confirmTextColor = confirmTextColor
    val config = createPopupConfig(color1)
    config.dismissOnBackPressed = dismissOnBackPressed
    config.dismissOnTouchOutside = dismissOnTouchOutside
    view.popupInfo = config

    view.show()
}

/** The prompt under the names the quick-reply delete passes. */
fun showPromptDialog(
    context: Context, title: String, description: String, confirmText: String = "", cancelText: String = "",
    confirmBtnTextColor: Int? = R.color.Purple600, confirmAction: OnConfirmListener? = null,
) = showPromptDialog(context, title, description, action = confirmAction, confirmText = confirmText,
    cancelText = cancelText, confirmTextColor = confirmBtnTextColor)




/**
 * Back press and outside taps are both disabled, so neither closes this dialog.
 */
fun Activity.showSingleButtonDialog(
    title: String, content: String, action: OnConfirmListener?, confirmText: String, confirmBackground: Drawable?
) {
    val color1 = ContextCompat.getColor(this,R.color.Black_60)
    val view = SingleButtonDialogView(this)

    view.title = title
    view.content = content
    view.confirmText = confirmText
    view.onConfirm = OnConfirmListener { action?.onConfirm() }
    view.bg = confirmBackground
    val config = createPopupConfig(color1)
    config.dismissOnBackPressed = false
    config.dismissOnTouchOutside = false
    view.popupInfo = config

    view.show()

}
