/*
 * Runs one of several small handlers, chosen by the action number fixed at construction, on a
 * single untyped input. Most branches only cast the input and return Unit, so their only effect is
 * a type check that throws on a mismatch. The remaining branches do real work: they hide
 * treasure-box views, return a binding's container view, test a connection queue for DISCONNECT,
 * regex-quote a string, dispatch an ApiState, or update the shared room user count.
 */
package app.sessionui

import android.view.View
import java.util.regex.Pattern
import os.android.connection.OSConnectionQueue
import os.social.android.cylara.db.MusicEntity
import os.social.android.databinding.DialogGiftChatBinding
import os.social.android.databinding.DialogHalfSessionFragmentBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.rtc.CylaRaCenter
import os.social.android.request.data.cylara.CylaRaSimpleInfo
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.error.ApiException
import unnamed.MultiActionFunction

// 按 action 区分行为的单参数回调
class ActionCallback(private val action: Int) : (Any) -> Any? {
    /**
     * Most actions only cast input and return Unit. A wrong input type throws
     * ClassCastException.
     */
    override fun invoke(input: Any): Any? {
        // Action 6 returns a View, 12 to 14 return a Boolean, 17 returns a String, and every other
        // branch returns Unit, so callers must know which action they built.
        return when (action) {
            0 -> {
                input as BannerInfo
                Unit
            }

            1 -> {
                input as BannerInfo
                Unit
            }

            2 -> {
                input as RoomRankInfo
                Unit
            }

            3 -> {
                (input as Boolean).javaClass
                Unit
            }

            4 -> {
                input as ApiException
                Unit
            }

            5 -> {
                input as MusicEntity
                Unit
            }

            6 -> {
                val topicDialog = input as DialogHalfSessionFragmentBinding
                // Returns the container view rather than Unit. Action 10 does the same with
                // giftFrame.
                topicDialog.contentLayout
            }

            7 -> {
                val progressIndicator = input as LayoutEntryTreasureBoxBinding
                // Action 7 hides only secondImage, while action 8 below hides the root and the
                // first-row views.
                progressIndicator.secondImage.visibility = View.GONE
                Unit
            }

            8 -> {
                val animationProgress = input as LayoutEntryTreasureBoxBinding
                animationProgress.rootLayout.visibility = View.GONE
                animationProgress.firstText.visibility = View.GONE
                animationProgress.firstImage.visibility = View.GONE
                Unit
            }

            9 -> {
                input as ApiException
                Unit
            }

            10 -> {
                val binding = input as DialogGiftChatBinding
                binding.giftFrame
            }

            11 -> {
                input as View
                Unit
            }

            // Actions 12, 13 and 14 run the same check and return true only when the queue's type
            // is DISCONNECT.
            12 -> {
                (input as OSConnectionQueue).type == OSConnectionQueue.Type.DISCONNECT
            }

            13 -> {
                val connectionQueue = input as OSConnectionQueue
                connectionQueue.type == OSConnectionQueue.Type.DISCONNECT
            }

            14 -> {
                (input as OSConnectionQueue).type == OSConnectionQueue.Type.DISCONNECT
            }

            15 -> {
                input as View
                Unit
            }

            16 -> {
                input as View
                Unit
            }

            17 -> {
                val fromMainRoomToPk = input as String
                // Example: the input "a.b" becomes "\Qa.b\E", which a regex matches literally
                // instead of treating the dot as a wildcard.
                Pattern.quote(fromMainRoomToPk)
            }

            18 -> {
                input as View
                Unit
            }

            19 -> {
                val apiState = input as ApiState<*>
                // Passes the state to dispatchState with a lambda that forwards each value to a
                // new MultiActionFunction(17), drops the dispatch result and returns Unit.
                dispatchState<Any?>(apiState, { MultiActionFunction(17)(it) })
                Unit
            }

            20 -> {
                val cylaRaSimpleInfo = input as CylaRaSimpleInfo
                // Reads the shared CylaRaCenter.roomInfo, copies the incoming userCount into its
                // profile, then assigns that same object back to CylaRaCenter.roomInfo.
                val roomInfo = CylaRaCenter.roomInfo
                roomInfo.profile.userCount = cylaRaSimpleInfo.userCount
                CylaRaCenter.roomInfo = roomInfo
                Unit
            }

            21 -> {
                input as Int
                Unit
            }

            22 -> {
                (input as Int).javaClass
                Unit
            }

            23 -> {
                input as Boolean
                Unit
            }

            24 -> {
                input as ApiException
                Unit
            }

            25 -> {
                input as ApiException
                Unit
            }

            26 -> {
                input as ApiException
                Unit
            }

            27 -> {
                input as ApiException
                Unit
            }

            28 -> {
                input as ApiException
                Unit
            }

            else -> {
                // Catches every action outside 0 to 28, including negatives, and treats the input
                // as an ApiException.
                input as ApiException
                Unit
            }
        }
    }


}
