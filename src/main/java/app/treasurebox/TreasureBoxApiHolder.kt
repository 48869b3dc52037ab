package app.treasurebox

import app.ui.dispatch.GeneralFactory

object TreasureBoxApiHolder {
    private val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GeneralFactory.createApi(TreasureBoxApi::class.java)
    }

    /**
     * The Lazy stays private and callers get the API directly. It is created once, on first read.
     */
    val api: TreasureBoxApi by apiLazy
}
