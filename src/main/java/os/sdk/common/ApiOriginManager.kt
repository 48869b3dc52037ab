package os.sdk.common

/** The API origins an SDK was initialised with (LoginOption/PayOption apiOriginList); requests go to the first. */
class ApiOriginManager(val apiOriginList: List<String>) {
    val origin: String
        get() = apiOriginList.firstOrNull()?.trimEnd('/') ?: ""
}
