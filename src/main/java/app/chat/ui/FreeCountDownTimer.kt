/*
 * Pushes the remaining time of a once-a-second countdown into one of two views. For a card whose
 * activity has been destroyed, it stops the timer instead of updating the view.
 */
package app.chat.ui

import android.os.CountDownTimer
import android.view.View
import android.app.Activity
import android.content.Context
import os.social.android.R
import os.social.android.chat.view.MsgFreeCardCountDownTextView
import os.social.android.widget.FreeCallPromptView

/** Ticks once a second; [kind] 0 drives a free card countdown text, anything else a free call prompt. */
class FreeCountDownTimer(millis: Long, val kind: Int, val target: View) : CountDownTimer(millis, 1000L) {
	override fun onTick(millisUntilFinished: Long) {
		// Example: 3,725,000 ms left gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown
		// as 01:02:05.
		val seconds = millisUntilFinished / 1000
		val hours = seconds / 3600
		val minutes = (seconds % 3600) / 60
		val secondsPart = seconds % 60
		if (kind != 0) {
			FreeCallPromptView.updateTime(target as FreeCallPromptView, millisUntilFinished)
			return
		}
		val card = target as MsgFreeCardCountDownTextView
		if (isContextDestroyed(card.context)) {
			// The card holds its own timer reference, so the timer is cancelled and the reference
			// cleared instead of updating a view of a destroyed activity.
			card.countDownTimer?.cancel()
			card.countDownTimer = null
		} else {
			card.text = String.format("%02d:%02d:%02d", hours, minutes, secondsPart)
		}
	}

	override fun onFinish() {
		if (kind != 0) {
			(target as FreeCallPromptView).millisDuration = -1L
			target.visibility = View.GONE
			return
		}
		val card = target as MsgFreeCardCountDownTextView
		if (isContextDestroyed(card.context)) {
			card.countDownTimer?.cancel()
			card.countDownTimer = null
		} else {
			card.isCounting = false
			card.setText(R.string.expired)
			card.freeCardTimer?.invoke()
		}
	}

	/**
	 * A context that is not an Activity is treated as not destroyed.
	 */
	private fun isContextDestroyed(context: Context) = (context as? Activity)?.isDestroyed == true
}
