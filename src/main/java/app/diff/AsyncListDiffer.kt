/*
 * Wraps an adapter helper with a main-thread executor, an update callback bound to that adapter,
 * and a thread-safe listener list. submitList tells every registered listener that the adapter
 * changed, then runs the given runnable on the calling thread.
 */
package app.diff

import android.os.Handler
import android.os.Looper
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.diff.BaseListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncListDiffer<T>(val adapter: CommonAdapterHelper<T, *>, val config: AsyncDifferConfig<T>?) {

    val listUpdateCallback: BaseListUpdateCallback =
        BaseListUpdateCallback(adapter)

    val mainThreadExecutor= MainThreadExecutor()

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while submitList iterates over them.
     */
    val listeners: CopyOnWriteArrayList<ItemClickListener> = CopyOnWriteArrayList()

    var maxScheduledGeneration = 0

    fun submitList(list: List<T>?, runnable: Runnable) {
        listeners.forEach {
            it.onAdapterChanged()
        }
        runnable.run()
    }

    /**
     * Posts each command to the main looper's queue, so it runs later on the UI thread rather than
     * inline.
     */
    class MainThreadExecutor : Executor {
        private val mHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mHandler.post(command)
        }
    }
}
