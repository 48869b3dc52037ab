package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.aliyun.identity.ocr.ui.GlobalPassportIDCardResultActivity
import com.aliyun.identity.ocr.ui.HKGoThroughIDCardResultActivity
import com.aliyun.identity.ocr.ui.MacaoIDCardResultActivity
import com.aliyun.identity.ocr.ui.MainlandIDCardResultActivity
import com.aliyun.identity.ocr.ui.TaiwanIDCardResultActivity

/**
 * Mode 0 expects HalfMailLoginFragment and modes 1–4 expect the matching result activity. Every
 * other mode, including 5 and 6, is cast to TaiwanIDCardResultActivity in afterTextChanged.
 */
class ResultActivityTextWatcher(val fragment: Any, val mode: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                val fragmentHalf = fragment as HalfMailLoginFragment
                // Applies only during VERIFY_CODE. Any non-empty code selects gradientNormal,
                // while empty or null text selects gradientFaded.
                if (fragmentHalf.mode == HalfMailLoginFragment.Mode.VERIFY_CODE) {
                    val length: Boolean = s != null && s.isNotEmpty()
                    if (length) {
                        fragmentHalf.withSafeBinding(EmailBackgroundAction(length, fragmentHalf))
                    } else {
                        fragmentHalf.withSafeBinding(EmailBackgroundAction(false, fragmentHalf))
                    }

                }
            }
            1 -> {
                val activity = fragment as GlobalPassportIDCardResultActivity
                activity.V()
            }
            2 -> {
                val activity = fragment as HKGoThroughIDCardResultActivity
                activity.V()
            }
            3 -> {
                val activity = fragment as MacaoIDCardResultActivity
                activity.V()
            }
            4 -> {
                val activity = fragment as MainlandIDCardResultActivity
                activity.V()
            }
            else -> {

                val activity = fragment as TaiwanIDCardResultActivity
                activity.V()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {

            }
            6 -> {

            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {

            }
            6 -> {

            }
            else -> {

            }
        }
    }
}
