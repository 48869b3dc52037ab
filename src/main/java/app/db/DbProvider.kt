/*
 * Lazily creates one database through ImFactory under a lock, then reuses it.
 */
package app.db

import app.ui.dispatch.ImFactory
import os.android.im.db.OSIMDB

object DbProvider {

    private val dbLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ ImFactory().createDB() }

    fun getDb(): OSIMDB = dbLazy.value
}
