/*
 * Click handler, usable as a (View) -> Unit, that opens a chat with the author of the moment.
 */
package app.moments.action

import android.text.TextUtils
import android.view.View
import os.social.android.chat.activity.ChatActivity
import os.social.android.moments.bean.MomentsBean

class MomentsUserClickHandler(val bean: MomentsBean, val type: Int) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        // 0: 动态详情页，其他: 动态列表页
        when (type) {
            0 -> {
                val context = p1.context
                if (context != null) {
                    val userId: String = bean.userId
                    if (!TextUtils.isEmpty(userId)) {
                        ChatActivity.Starter.start(context, userId)
                    }
                }
            }

            else -> {
                val context = p1.context
                if (context != null) {
                    val userId: String = bean.userId
                    if (!TextUtils.isEmpty(userId)) {
                        ChatActivity.Starter.start(context, userId)
                    }
                }
            }
        }
    }
}
