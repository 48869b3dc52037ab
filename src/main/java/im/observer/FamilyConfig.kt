package im.observer

/**
 * 家族相关配置
 */
data class FamilyConfig(
    var config: Any? = null
)
