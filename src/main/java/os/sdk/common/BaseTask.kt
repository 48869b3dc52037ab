package os.sdk.common

import app.billing2.GoogleBillingParam
import app.globals.ViewRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.sdk.pay.thirdpay.google.GoogleBillingTask

/**
 * Базовая задача: при создании регистрируется в реестре под новым id,
 * после выполнения удаляется из него.
 */
abstract class BaseTask<out P> {
    @JvmField
    var handler: GoogleBillingParam? = null

	@JvmField
	val id: Int

	/**
	 * Each task stays in ViewRegistry.viewCache under its id until executeSuspend removes it.
	 */
	init {
		id = ++nextId
		ViewRegistry.viewCache[id] = this
	}

	companion object {
		@Volatile
		@JvmField
		var nextId: Int = 0

		@JvmStatic
		suspend fun executeSuspend(task: GoogleBillingTask): Any? {
			try {
				return withContext(Dispatchers.IO) {
					task.run()
				}
			} finally {
				// Runs even if run throws, so the entry always leaves the cache.
				ViewRegistry.viewCache.remove(task.id)
			}
		}
	}
}
