/*
 * Handles the treasure box entry in two modes chosen by kind. Given the binding, kind 0 posts a
 * ClickActionHandler with the bean when the root is already visible. Otherwise it marks the entry
 * Animating and posts an ActionDispatcher with its task queue, or only logs when no animation
 * holder exists. Any other kind opens the bean's jump_url in a BrowserFragment when the entry and
 * activity allow it. Every path returns Unit.
 */
package app.treasurebox

import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.callbacks.ActionDispatcher
import app.log.AppLog
import app.queue.ClickActionHandler
import os.social.android.browser.BrowserFragment
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.task.treasure_box.TreasureBoxState

/**
 * 보물상자 엔트리 클릭 처리
 *
 * - kind = 0: 엔트리가 표시 중이면 클릭 처리, 아니면 등장 애니메이션 시작
 * - 그 외: jump_url 이 유효하면 브라우저로 이동
 */
class TreasureBoxClickAction(
    private val entryView: TreasureBoxEntryView,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(param: Any): Any {
        when (kind) {
            0 -> {
                param as LayoutEntryTreasureBoxBinding

                if (param.rootLayout.visibility == View.VISIBLE) {
                    // 이미 표시됨: 클릭 처리
                    entryView.bean?.let { entryData ->
                        entryView.postWithSafeBinding { ClickActionHandler(23, entryView, entryData)(this) }
                    }
                } else if (entryView.animationHolder == null) {
                    AppLog.warn("tag_treasure", "entry init animation manager failed")
                } else {
                    entryView.state = TreasureBoxState.Animating
                    entryView.postWithSafeBinding { ActionDispatcher(23, entryView, entryView.taskQueue)(this) }
                }
            }
            else -> {
                val view = param as View

                // Opens only when the bean exists, jump_url is non-empty and valid equals 1.
                entryView.bean?.let { entryData ->
                    if (!TextUtils.isEmpty(entryData.jump_url) && entryData.valid == 1) {
                        // This return leaves invoke itself, not just the let block, so with no
                        // controller nothing opens.
                        val controller = entryView.boxController ?: return Unit
                        val activity = controller.activity
                        if (activity.isDestroyed || activity.isFinishing || activity.bindingOrNull == null) return Unit
                        // A jump_url that already has a query gains "&windowTransparentMode=true";
                        // one without gains "?windowTransparentMode=true".
                        val browserUrl = Uri.parse(entryData.jump_url)
                            .buildUpon()
                            .appendQueryParameter("windowTransparentMode", "true")
                            .build()
                            .toString()
                        BrowserFragment.launch(activity, browserUrl)
                    }
                }
            }
        }
        return Unit
    }
}
