/*
 * Holds a title, an icon id and an optional action.
 */
package app.mine

data class MineDocker(
    val title: String,
    val icon: Int,
    val action: (() -> Unit)?
)
