/*
 * A Runnable with two modes, chosen by which constructor built it and stored in kind. Mode 0
 * computes a DiffUtil result from two lists on the running thread, then posts a DiffResultTask to
 * the differ's main-thread executor. Any other mode passes its stored fields to y9.c_2.d_2.c.
 * Fields are typed Any and cast back in run, so each must hold the type its constructor accepted.
 */
package app.diff

import android.os.IBinder
import androidx.recyclerview.widget.DiffUtil
import com.os.third_lib.adapter.diff.`BaseAsyncDiffer$submitList$1$result$1`

class DeferredDiffTask : Runnable {
    // 0: 计算列表差异后交给主线程提交；1: 转发 binder 调用
    private val kind: Int
    private val owner: Any
    private val data: Any?
    private val payload: Any?
    private val callback: Any?
    private val position: Int

    /**
     * In mode 0, data is the first list given to the diff callback and payload the second; payload
     * is also passed on to the result task.
     */
    constructor(
        owner: AsyncListDiffer<*>,
        data: List<*>,
        payload: ArrayList<*>,
        position: Int,
        callback: Runnable
    ) {
        kind = 0
        this.owner = owner
        this.data = data
        this.payload = payload
        this.position = position
        this.callback = callback
    }

    constructor(
        owner: y9.c_2.d_2,
        position: Int,
        data: String,
        payload: String,
        callback: IBinder?
    ) {
        kind = 1
        this.owner = owner
        this.position = position
        this.data = data
        this.payload = payload
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val arrayList = payload as ArrayList<*>
                val list = data as List<*>
                @Suppress("UNCHECKED_CAST")
                val differ = owner as AsyncListDiffer<Any>
                @Suppress("UNCHECKED_CAST")
                val adapter = list as List<Any>
                // Runs on whichever thread executes this task; config and its diffCallback must
                // both be non-null, or !! throws.
                val result = DiffUtil.calculateDiff(
                    `BaseAsyncDiffer$submitList$1$result$1`(
                        adapter,
                        arrayList,
                        differ.config!!.diffCallback!!
                    )
                )
                // The result is only applied on the main thread, through a Handler post.
                differ.mainThreadExecutor.execute(
                    DiffResultTask(
                        differ,
                        position,
                        arrayList,
                        result,
                        callback as Runnable
                    )
                )
            }

            else -> {
                y9.c_2.d_2.c(
                    owner as y9.c_2.d_2,
                    position,
                    data as String,
                    payload as String,
                    callback as IBinder?
                )
            }
        }
    }
}
