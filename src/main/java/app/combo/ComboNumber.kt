/*
 * Holds a Long value with a width, a height and a mutable prefix, and compares by value over all
 * four. Because data and prefix are var, changing either one after the object is stored in a hash
 * set or used as a map key changes its hash code.
 */
package app.combo

class ComboNumber(var data: Long, val width: Int, val height: Int) {
    var prefix = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComboNumber) {
            return false
        }
        return prefix == other.prefix && data == other.data && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        return ((prefix * 31 + data.hashCode()) * 31 + width) * 31 + height
    }

    override fun toString(): String {
        return "ComboNumber(prefix=$prefix, data=$data, width=$width, height=$height)"
    }
}
