package os.social.android.message.fragment

interface HalfSheetDialog {
    fun dismiss()

    companion object {
        // Keeps sheets in insertion order. Adding a sheet twice keeps its first position.
        val sheets = LinkedHashSet<HalfSheetDialog>()

        /** Guards the sheets' shared show and dismiss state. */
        val LOCK = Any()
    }
}
