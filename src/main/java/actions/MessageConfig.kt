/*
 * Immutable settings with defaults: 1000 ms wait, 5 messages, 300 ms per item, and animation on.
 */
package actions

data class MessageConfig(
    val maxWaitMs: Long = 1000,
    val maxMessage: Int = 5,
    val itemDuration: Long = 300,
    val enableAnimation: Boolean = true
) {
    /**
     * Logs print this as CylaRaMessageConfig, not MessageConfig.
     */
    override fun toString(): String {
        return "CylaRaMessageConfig(maxWaitMs=$maxWaitMs, maxMessage=$maxMessage, " +
                "itemDuration=$itemDuration, enableAnimation=$enableAnimation)"
    }
}
