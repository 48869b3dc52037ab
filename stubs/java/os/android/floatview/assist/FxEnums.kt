// Stands in for the maker's floating-window library (os.android.floatview, a repackaged FloatingX): its option enums.
package os.android.floatview.assist

/** Where the float view lives: in the app's activities, or in a system window (when the overlay permission allows). */
enum class FxScopeType { APP, SYSTEM_AUTO }

/** The float view's starting edge. */
enum class FxGravity { DEFAULT, RIGHT_OR_TOP, LEFT_OR_BOTTOM }

/** Which edges the float view snaps to after a drag. */
enum class FxAdsorbDirection { LEFT_OR_RIGHT }

/** Whether the float view can be dragged. */
enum class FxDisplayMode { Normal }
