/*
 * Holds one treasure-box entry and derives its display data: progress percent, drawables, Lottie
 * paths and a K/M-formatted "current/finish" title. getProgress parses the two value strings and
 * drives the completion, background and Lottie-path choices. getValidGradle writes a clamped grade
 * back into the bean, so later reads see the corrected level. Companion fields hold asset folder
 * names and the maximum level, and are shared with TreasureBoxCrownView.
 */
package os.social.android.task.treasure_box

import androidx.annotation.Keep
import kotlin.math.roundToInt
import app.log.AppLog
import os.social.android.R
import os.social.android.utils.ResourceUtils
import kotlin.math.pow

@Keep
data class TreasureBoxEntryBean(
    var valid: Int,
    val can_open: Boolean = false,
    val current_value: String = "",
    val finish_value: String = "",
    var grade: Int = 1,
    val jump_url: String = "",
    val request_cycle: Long = 30,
    var render_userid: String = "",
    var localIsNeedPlayPop: Boolean = false,
    var localJustHideEntry: Boolean = false
) {
    companion object {
        var CROWN_DIR = "crown"
        const val DEFAULT_IMAGES_DIR = "images"
        var STATE_WAIT_LICK_DIR = "state_wait_click"
        const val LUCK_BOX_LOTTIE_FOLDER = "lottie/treasure_box"
        var LOCAL_MAX_LEVEL = 5
        var lastPlayTimestamp = -1L
        private const val PLAY_ANIMATION_LIMIT = 60000

        /**
         * Values below 10000 are printed as they are, 10000 to 999999 in thousands and from
         * 1000000 in millions, with one decimal. Example: 15360 gives "15.4K" when rounded and
         * "15.3K" when truncated; 12000 gives "12K".
         */
        private fun formatNumber(
            needRound: Boolean,
            bean: TreasureBoxEntryBean,
            l: Long
        ): String {
            return when {
                l >= 1000000 -> {
                    val millionValue = l / 1000000.0
                    val formatted = if (needRound) {
                        bean.roundToDecimals(millionValue, 1)
                    } else {
                        bean.truncateToDecimals(millionValue, 1)
                    }
                    "${formatted}M"
                }

                l >= 10000 -> {
                    val thousandValue = l / 1000.0
                    val formatted = if (needRound) {
                        bean.roundToDecimals(thousandValue, 1)
                    } else {
                        bean.truncateToDecimals(thousandValue, 1)
                    }
                    "${formatted}K"
                }

                else -> l.toString()
            }
        }
    }

    /**
     * Mutates grade rather than only returning a value, e.g. grade -2 becomes 1.
     */
    private fun getValidGradle(): Int {
        if (grade <= 0) {
            grade = 1
        } else if (grade > 5) {
            grade = LOCAL_MAX_LEVEL
        }
        return grade
    }

    /**
     * Scales by 10^decimals, rounds to the nearest integer and scales back; 1.26 becomes 12.6,
     * then 13, then "1.3". A whole result drops ".0".
     */
    private fun roundToDecimals(value: Double, decimals: Int): String {
        val multiplier = 10.0.pow(decimals.toDouble())
        val rounded = (value * multiplier).roundToInt() / multiplier
        return if (rounded % 1 == 0.0) {
            rounded.toInt().toString()
        } else {
            rounded.toString()
        }
    }

    /**
     * toInt drops the fraction, so 1.29 becomes 12 and "1.2".
     */
    private fun truncateToDecimals(value: Double, decimals: Int): String {
        val multiplier = 10.0.pow(decimals.toDouble())
        val truncated = (value * multiplier).toInt() / multiplier
        return if (truncated % 1 == 0.0) {
            truncated.toInt().toString()
        } else {
            truncated.toString()
        }
    }

    fun currentLevelCompleted(): Boolean {
        return getProgress() >= 100
    }

    fun getBackgroundResId(): Int {
        return if (getProgress() >= 100) {
            R.drawable.task_treasure_box_ic_bg_clickable
        } else {
            R.drawable.task_treasure_box_ic_bg_normal
        }
    }

    /**
     * Returns a path only for a completed level; otherwise it logs a warning and returns an empty
     * string.
     */
    fun getEntryLottiePath(): String {
        return run {
            if (currentLevelCompleted()) {
                "$LUCK_BOX_LOTTIE_FOLDER/$STATE_WAIT_LICK_DIR/LV${getValidGradle()}/data.json"
            } else {
                AppLog.warn("tag_treasure", "entry bean current state not ready why your need play lottie resource todo check")
                return@run ""
            }
        }
    }

    /**
     * The JvmName getters keep these properties from clashing on the JVM with the get... functions
     * of the same names.
     */
    @get:JvmName("staticResIdValue") val staticResId get() = getStaticResId()
    @get:JvmName("progressValue") val progress get() = getProgress()
    @get:JvmName("entryLottiePathValue") val entryLottiePath get() = getEntryLottiePath()

    /**
     * Grades above 5 use the v5 drawable.
     */
    fun getStaticResId(): Int {
        return when (getValidGradle()) {
            0, 1 -> R.drawable.task_treasure_box_ic_common_v1
            2 -> R.drawable.task_treasure_box_ic_common_v2
            3 -> R.drawable.task_treasure_box_ic_common_v3
            4 -> R.drawable.task_treasure_box_ic_common_v4
            5 -> R.drawable.task_treasure_box_ic_common_v5
            else -> R.drawable.task_treasure_box_ic_common_v5
        }
    }

    /**
     * Equal value strings give 100 unless finish_value is "0". Otherwise the percent is truncated:
     * "37" of "150" is 24.67, giving 24. It is 0 when the parsed total is not positive, and it can
     * go past 100 when current exceeds total.
     */
    fun getProgress(): Int {
        return if (finish_value != "0" && current_value == finish_value) {
            100
        } else {
            val current = ResourceUtils.parseLongSafe(current_value)
            val total = ResourceUtils.parseLongSafe(finish_value)
            if (total > 0) (current.toFloat() / total * 100).toInt() else 0
        }
    }

    /**
     * Example: current "15360" and finish "20000" give "15.3K/20K" by default.
     */
    fun getTitle(needRound: Boolean = false): String {
        return "${formatNumber(needRound, this, ResourceUtils.parseLongSafe(current_value))}/${
            formatNumber(needRound, this, ResourceUtils.parseLongSafe(finish_value))
        }"
    }

    /**
     * Empty or "0" ids map to "-1".
     */
    fun getValidUserId(): String {
        return if (render_userid.isNullOrEmpty() || "0" == render_userid || render_userid == null) "-1" else render_userid
    }
}
