package option

/** Told which call kind was picked on a profile's call sheet, by its label [option] at [type]. */
interface OnCallOptionListener {
    fun onCallOptionSelected(type: Int, option: String)
}
