package app.chat2

import app.ui.dispatch.UiFactory

object ChatApiHolder {
    /**
     * This exposes the Lazy itself, so callers read .value. isInitialized() can be checked without
     * creating the API.
     */
    val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UiFactory.createApi(ChatApi::class.java)
    }
}
