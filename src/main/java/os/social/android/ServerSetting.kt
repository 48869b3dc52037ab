package os.social.android

/**
 * The one setting that points every host the app names at a stand-in server (stubs/server): the
 * Java system property `os.social.server`, e.g. `http://127.0.0.1:8080/`. Unset, the code's own
 * URLs stay.
 */
object ServerSetting {
    private val base: String?
        get() = System.getProperty("os.social.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * [default] with its scheme and host taken from the setting and its path kept:
     * `https://api.sample.example/account` gives `http://127.0.0.1:8080/account`.
     */
    @JvmStatic
    fun url(default: String): String {
        val base = base ?: return default
        val hostStart = default.indexOf("://").let { if (it < 0) 0 else it + 3 }
        val pathStart = default.indexOf('/', hostStart)
        return if (pathStart < 0) base else base + default.substring(pathStart)
    }

    /** The IM socket scheme: `ws` when the setting is plain `http`, else `wss`. */
    @JvmStatic
    fun wsScheme(): String = if (base?.startsWith("http://") == true) "ws" else "wss"
}
