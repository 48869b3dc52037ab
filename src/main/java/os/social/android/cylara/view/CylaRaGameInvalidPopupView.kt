/*
 * Centered popup shown when the room's contribution is below a game's requirement. onCreate()
 * reports an exposure event, renders gameList's title and tips as rich text, and makes both
 * buttons simply dismiss the popup. gameList has to be assigned before the popup is shown.
 */
package os.social.android.cylara.view

import android.content.Context
import android.view.View
import android.widget.TextView

import app.stats.StatsReporter

import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.RichTextHelper

class CylaRaGameInvalidPopupView : CenterPopupView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Must be set before the popup shows, because onCreate() reads it for stats and text.
     */
    lateinit var gameList: CylaRaGameList

    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_game_invalid
    }

    override fun onCreate() {
        StatsReporter.reportEvent(
            "play_method_pop",
            mapOf(
                Pair("room_id", CylaRaCenter.roomInfo.profile.roomId),
                Pair("exposure_id", AccountCenter.userId),
                Pair("coin_balance", gameList.contributeRequired - gameList.contribute)
            )
        )

        // The titleTV and tipsTV views must exist in the layout, or the non-null assertions throw.
        findViewById<TextView>(R.id.titleTV).let { tv ->
            RichTextHelper.applyRichText(tv!!, gameList.title, null, 0)
        }

        findViewById<TextView>(R.id.tipsTV).let { tv ->
            RichTextHelper.applyRichText(tv!!, gameList.tips, null, 0)
        }

        findViewById<View>(R.id.okTV)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.closeIV)?.setOnClickListener {
            dismiss()
        }
    }

}
