// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): its enums.
package os.android.lib.pop.enums

enum class PopupPosition { Left, Right, Top, Bottom }

enum class PopupAnimation { ScaleAlphaFromCenter, TranslateFromTop, TranslateFromBottom }

enum class PopupStatus { Show, Showing, Dismiss, Dismissing }

enum class LayoutStatus { Open, Opening, Close, Closing }
