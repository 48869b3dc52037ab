package im.observer

/**
 * 会话相关配置
 */
data class SessionConfig(
    var hotChatThreshold: Long = 20,
    var hotChatTimeWindow: Long = 60 * 60 * 1000
)
