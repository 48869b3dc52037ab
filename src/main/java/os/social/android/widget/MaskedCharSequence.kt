/*
 * Presents text as the same number of bullet characters; every index reads as a bullet and
 * sub-sequences stay masked.
 */
package os.social.android.widget

/**
 * 掩码字符序列，将所有字符转换为圆点(•)
 */
class MaskedCharSequence(private val source: CharSequence) : CharSequence {

    override val length: Int
        get() = source.length

    override fun get(index: Int): Char {
        // 返回统一的字符作为圆点
        return '•'
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return MaskedCharSequence(source.subSequence(startIndex, endIndex))
    }
}
