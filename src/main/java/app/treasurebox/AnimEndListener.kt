/*
 * When an animation ends, turns on the host's far neat action if one is set, then blocks the
 * callback's thread for 100 ms.
 */
package app.treasurebox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import neat.NeatActionHost

/**
 * 애니메이션 종료 시 setFarNeatAction(true) 호출 후 100ms 대기
 */

class AnimEndListener(private val source: NeatActionHost) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        try {
            source.neatAction?.setFarNeatAction(true)
            Thread.sleep(100L)
        } catch (e: InterruptedException) {
            // An interrupted sleep surfaces as an unchecked exception.
            throw RuntimeException(e)
        }
    }
}
