package app.api

object LazyHolder {
    /**
     * Synchronized lazy: the first caller on any thread builds the single shared service.
     */
    val instance: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RetrofitClient.create(ApiService::class.java)
    }
}
