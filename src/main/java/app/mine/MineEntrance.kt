package app.mine

/**
 * Holds the text, colours, background and required action for one entrance.
 */
data class MineEntrance(
    val title: String,
    val hint: String,
    val hintIcon: Int,
    val textColor: Int,
    val background: Int,
    val action: () -> Unit
)
