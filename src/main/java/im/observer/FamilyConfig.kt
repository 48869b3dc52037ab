package im.observer

import app.callback.ConverterCallback

/**
 * 家族相关配置
 */
data class FamilyConfig(
    var config: ConverterCallback? = null
)
