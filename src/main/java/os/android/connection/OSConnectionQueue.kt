/*
 * An entry in the service's pending-action queue holds its type, the action to run after the
 * socket opens, and an optional hash used to drop repeated requests. Equality and hashCode cover
 * all three fields, with run compared by its own equals.
 */
package os.android.connection

class OSConnectionQueue {
    enum class Type {
        DISCONNECT,
        NORMAL,
    }

    val type: Type
    /**
     * Null for disconnect entries; the service's duplicate checks skip entries whose hash is null.
     */
    val hash: Int?
    val run: Function0<Unit>

    /** A disconnect entry; a newer connect request supersedes it. */
    val isConnectAction: Boolean get() = type == Type.DISCONNECT

    constructor(type: Type, run: Function0<Unit>, hash: Int?) {
        this.type = type
        this.run = run
        this.hash = hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OSConnectionQueue) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (run != other.run) {
            return false
        }
        if (hash != other.hash) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + run.hashCode()
        result = result * 31 + (hash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OSConnectionQueue(type=$type, run=$run, hash=$hash)"
    }
}
