package app.symelio

// type 0 runs an optional action, any other type returns the action's result
class RunnableCallback(
    private val type: Int,
    private val action: (() -> Any?)?
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (type) {
            0 -> {
                // Type 0 accepts a null action; any other type throws on a null action.
                if (action != null) {
                    action.invoke()
                }
                Unit
            }
            else -> action!!.invoke()
        }
    }
}
