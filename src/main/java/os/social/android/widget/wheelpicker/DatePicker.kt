/*
 * Date dialog base that builds a DateWheelLayout for the modal and reports the selected year,
 * month and day to target on confirm.
 */
package os.social.android.widget.wheelpicker

import androidx.appcompat.app.AppCompatActivity
import os.social.android.widget.wheelpicker.view.DateWheelLayout
import os.social.android.widget.wheelpicker.view.ModalDlg

open class DatePicker(activity: AppCompatActivity?, themeResId: Int) : ModalDlg(activity, themeResId) {
    /**
     * Set only by createWheelLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wheelLayout: DateWheelLayout
    var target: OnDatePickedListener? = null

    final override fun createWheelLayout(): DateWheelLayout {
        wheelLayout = DateWheelLayout(activity)
        return wheelLayout
    }

    final override fun onConfirm() {
        // With no target set, confirming does nothing here.
        target?.onDatePicked(wheelLayout.selectedYear, wheelLayout.selectedMonth, wheelLayout.selectedDay)
    }
}
