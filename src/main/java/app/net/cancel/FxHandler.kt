package app.net.cancel

/** The control of one installed float view (FloatingX's IFxControl). */
interface FxHandler {
    /** Attaches the float view and makes it visible. */
    fun show()

    /** Detaches the float view and forgets it. */
    fun cancel()
}
