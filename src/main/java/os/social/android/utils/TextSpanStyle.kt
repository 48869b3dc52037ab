package os.social.android.utils

data class TextSpanStyle(
    val text: String,
    val fontColor: Int,
    val underline: Boolean? = null,
    val link: TextViewClickListener? = null
) {
    // Font size, typeface, background color, strike-through, subscript and
    // superscript have no value here and count as null
    override fun hashCode(): Int {
        // The multipliers are powers of 31 (961 = 31², 29791 = 31³, 923521 = 31⁴); a null
        // underline or link adds 0.
        var result = text.hashCode() * 961
        result = (fontColor.hashCode() + result) * 923521
        result = (result + (underline?.hashCode() ?: 0)) * 29791
        return result + (link?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TextSpanStyle(text=$text, fontSize=null, fontColor=$fontColor" +
            ", typeface=null, backgroundColor=null, strikeThrough=null, underline=$underline" +
            ", subscript=null, superscript=null, link=$link)"
}
