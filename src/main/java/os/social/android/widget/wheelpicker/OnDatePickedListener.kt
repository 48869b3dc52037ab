package os.social.android.widget.wheelpicker

/**
 * What a [DatePicker] does on confirm, given the picked date (month 1 to 12). The registration
 * screen puts the date into its birthday field; the profile editor saves it as the birthday.
 */
fun interface OnDatePickedListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}
