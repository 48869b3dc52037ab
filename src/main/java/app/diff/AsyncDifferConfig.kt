/*
 * Holds the background executor and item callback used for list diffing, plus a static lock and a
 * shared executor slot.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.ExecutorService

class AsyncDifferConfig<T>(
    val backgroundThreadExecutor: ExecutorService,
    val diffCallback: DiffUtil.ItemCallback<T>?
) {
    /**
     * Shared lock and background executor.
     */
    class DefaultExecutorHolder<T> {
        companion object {
            @JvmField
            val lock = Any()

            @JvmField
            var executor: ExecutorService? = null
        }
    }
}
