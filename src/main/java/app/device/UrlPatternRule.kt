package app.device

/**
 * One jump-control rule registered by the page: scheme, host and path patterns ("*" matches any).
 */
class UrlPatternRule {
    var scheme: String? = null
    var host: String? = null
    var path: String? = null
}
