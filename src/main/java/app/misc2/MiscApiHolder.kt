package app.misc2

object MiscApiHolder {
    /**
     * Built once, on first access, and shared afterwards; the default lazy synchronizes that first
     * build.
     */
    @JvmField
    val lazyMiscApi = lazy {
        HttpServiceBuilder.instance.build<MiscApi>(Constants.HOME_BASE_URL)
    }

    @JvmStatic
    val miscApi: MiscApi by lazyMiscApi
}
