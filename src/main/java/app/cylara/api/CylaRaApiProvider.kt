package app.cylara.api

object CylaRaApiProvider {

    /**
     * SYNCHRONIZED ensures that concurrent first calls create the service only once.
     */
    val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AndroidVPlatformX.getCRService(CylaRaApi::class.java) }

    fun getApi(): CylaRaApi = apiLazy.value
}
