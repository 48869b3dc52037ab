package sdkstore

import app.storage.KeyValueStore

/** The account SDK's key-value store (credentials, device id); AccountCenter.init sets it. */
object SdkStorage {
    @Volatile
    var store: KeyValueStore? = null
}
