package pendant

import android.util.SparseArray

/** A floating view over a screen that moves with its group's vertical offset; neighbours stack. */
interface Pendant {
    fun linkNext(next: Pendant)
    fun linkPrevious(previous: Pendant)
    fun setOffsetY(offsetY: Float)
}

/** A pendant that keeps its offset and neighbours; views override the offset to move themselves. */
abstract class AbstractPendant : Pendant {
    var group: PendantManager? = null
    var next: Pendant? = null
    var previous: Pendant? = null
    private var offset = 0f

    /** The view this pendant moves. */
    abstract val targetView: android.view.View

    open fun getOffsetY(): Float = offset

    override fun setOffsetY(offsetY: Float) {
        offset = offsetY
    }

    override fun linkNext(next: Pendant) {
        this.next = next
    }

    override fun linkPrevious(previous: Pendant) {
        this.previous = previous
    }
}

/** The pendants of one screen by slot (0 top, 1 middle, 2 bottom), all lifted by the same offset. */
class PendantManager {
    val pendants = SparseArray<Pendant>()

    fun setOffset(offset: Float) {
        for (i in 0 until pendants.size()) pendants.valueAt(i).setOffsetY(offset)
    }
}
