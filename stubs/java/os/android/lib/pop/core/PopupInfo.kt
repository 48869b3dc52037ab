// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the options of one popup.
package os.android.lib.pop.core

import android.view.View
import os.android.lib.pop.enums.PopupAnimation
import os.android.lib.pop.enums.PopupPosition

class PopupInfo {
    @JvmField var dismissOnBackPressed = true
    @JvmField var dismissOnTouchOutside = true
    @JvmField var autoDismiss = true
    @JvmField var hasShadowBg = true
    @JvmField var shadowBgColor = 0
    @JvmField var atView: View? = null
    @JvmField var popupPosition: PopupPosition? = null
    @JvmField var popupAnimation: PopupAnimation? = null
    @JvmField var moveUpToKeyboard = true
    @JvmField var autoOpenSoftInput = false
    @JvmField var autoFocusEditText = true
    @JvmField var hasStatusBar = true
    @JvmField var hasStatusBarShadow = false
    @JvmField var hasNavigationBar = true
    @JvmField var enableDrag = true
    @JvmField var animationDuration = -1
    @JvmField var isDestroyOnDismiss = false
    @JvmField var requestFocus = true
    /** Touches outside the content reach the views beneath (click: taps only; touch: every gesture). */
    @JvmField var isClickThrough = false
    @JvmField var isTouchThrough = false
    /** Shown as a view in a window's decor view rather than in a dialog window of its own (this stand-in always is: the activity's, or its anchor's). */
    @JvmField var isViewMode = false
    /** Blurs what is behind the popup; centres an attached popup on its view; three-stage drag of a bottom popup; keeps the screen on while shown. */
    @JvmField var hasBlurBg = false
    @JvmField var isCenterHorizontal = false
    @JvmField var isThreeDrag = false
    @JvmField var keepScreenOn = false
    @JvmField var isLightStatusBar = false
    @JvmField var isLightNavigationBar = false
    @JvmField var isDarkTheme = false
    @JvmField var navigationBarColor = 0
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    @JvmField var maxWidth = 0
    @JvmField var maxHeight = 0
    @JvmField var popupWidth = 0
    @JvmField var popupHeight = 0
    @JvmField var popupCallback: SimpleCallback? = null
}

/** Told of a popup's life: created, shown, dismissed. */
open class SimpleCallback {
    open fun onCreated(popupView: BasePopupView) {}
    open fun onShow(popupView: BasePopupView) {}
    open fun onDismiss(popupView: BasePopupView) {}
}
