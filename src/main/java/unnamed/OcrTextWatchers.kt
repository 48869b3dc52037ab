package unnamed

// The OCR-result halves of the merged text watchers MultiTextWatcher and ResultActivityTextWatcher: they call the
// Aliyun identity SDK's result screens (the mainland one copied into the tree, the others stand-ins in stubs/java).

import android.text.Editable
import android.text.TextWatcher
import com.aliyun.identity.ocr.ui.GlobalPassportIDCardResultActivity
import com.aliyun.identity.ocr.ui.HKGoThroughIDCardResultActivity
import com.aliyun.identity.ocr.ui.HKIDCardResultActivity
import com.aliyun.identity.ocr.ui.MacaoIDCardResultActivity
import com.aliyun.identity.ocr.ui.MainlandIDCardResultActivity
import com.aliyun.identity.ocr.ui.TaiwanIDCardResultActivity

/** Modes 1–4 call V() on the matching result activity after every edit. */
class MultiTextWatcherCopy(val target: Any, val mode: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            1 -> {
                val activity = target as GlobalPassportIDCardResultActivity
                activity.V()
            }
            2 -> {
                val activity = target as HKGoThroughIDCardResultActivity
                activity.V()
            }
            3 -> {
                val activity = target as HKIDCardResultActivity
                activity.V()
            }
            4 -> {
                val activity = target as TaiwanIDCardResultActivity
                activity.V()
            }
            else -> {
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Modes 1–4 expect the matching result activity; every other mode is cast to TaiwanIDCardResultActivity. */
class ResultActivityTextWatcherCopy(val fragment: Any, val mode: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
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

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
