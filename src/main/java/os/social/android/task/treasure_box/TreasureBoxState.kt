package os.social.android.task.treasure_box

/**
 * UI 状态
 */
sealed class TreasureBoxState {
    data object Initial : TreasureBoxState()
    data object Animating : TreasureBoxState()
    data object Completed : TreasureBoxState()
    /** Showing the entry with the Lottie animation at this asset path. */
    data class Shown(val assetPath: String) : TreasureBoxState()
    /**
     * Only Error carries data. The other states are single shared objects.
     */
    data class Error(val message: String) : TreasureBoxState()
}
