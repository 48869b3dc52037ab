package number

/** Number parsing that gives null instead of throwing. */
object NumberParser {
    fun parseLong(text: String?): Long? = text?.toLongOrNull()
}
