/*
 * Drives the avatar animation of `RechargeRetentionDialog`. Type 2 receives an
 * `ApiState<RelationsList>` and passes it to `dispatchState`, which sends data to a type 0 handler
 * on the same dialog and errors to `MultiActionFunction(4)`. Type 0 builds five image slots, with
 * the user's avatar first and four shrinking placeholders after it. It fills the placeholders from
 * relation avatars or bundled asset images, then hands the slots to `RetentionAvatarListener`.
 * Type 1 closes the dialog.
 */
package app.callbacks2

import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import os.social.android.account.AccountCenter
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.finance.bean.LottieImageBean
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.finance.view.RetentionAvatarListener
import os.social.android.request.data.user.RelationsList
import unnamed.MultiActionFunction

class RetentionDialogHandler(val dialog: RechargeRetentionDialog, val type: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val b = dialog
        when (type) {
            0 -> {
                val resp = p1 as RelationsList?
                val list = RechargeRetentionDialog.boysAvatarPaths
                val selfIcon = AccountCenter.avatarUrl

                // Slots are keyed "image_1" to "image_5", sized from 112 down to 56. Slot 0 always
                // holds the user's own avatar URL.
                val bitmapList = ArrayList<LottieImageBean>()
                // 自己的头像
                bitmapList.add(LottieImageBean(
                    "image_1",
                    selfIcon,
                    imageSize = Size(112, 112)
                ))

                // 占位头像
                bitmapList.add(LottieImageBean(
                    "image_2",
                    imageSize = Size(80, 80)
                ))
                bitmapList.add(LottieImageBean(
                    "image_3",
                    imageSize = Size(72, 72)
                ))
                bitmapList.add(LottieImageBean(
                    "image_4",
                    imageSize = Size(64, 64)
                ))
                bitmapList.add(LottieImageBean(
                    "image_5",
                    imageSize = Size(56, 56)
                ))

                val relations = resp?.list
                // True when the response, its list, or both are null, or when the list is empty.
                val fillCompleted = (relations?.size ?: 0) <= 0


                if (fillCompleted) {
                    if (AccountCenter.isFemale) {
                        // With no relations, female accounts get asset images: path i is decoded
                        // into slot i + 1. Other accounts leave the placeholders empty.
                        list.forEachIndexed { index, s ->
                            bitmapList[index + 1].bitmap = b.context.assets.open(s).use { stream ->
                                BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply {
                                    inScaled = true
                                    inDensity = DisplayMetrics.DENSITY_DEFAULT
                                })
                            }
                        }
                    }
                } else {
                    // Relation i sets the URL of slot i + 1. For example, two relations fill
                    // "image_2" and "image_3" and leave the last two slots empty. Relations past
                    // the fourth fit no slot and add nothing.
                    relations?.forEachIndexed { index, userInfo ->
                        val index = index + 1
                        if (bitmapList.size > index) {
                            bitmapList[index].url = userInfo.avatar
                        } else {
                            if (index < 4 && AccountCenter.isFemale) {
                                bitmapList[index].bitmap = b.context.assets.open(list[index - 1]).use { stream ->
                                    BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply {
                                        inScaled = true
                                        inDensity = DisplayMetrics.DENSITY_DEFAULT
                                    })
                                }
                            }
                        }
                    }
                }

                // `avatarAnimation` is set by `StubInflateHandler` type 0 when the stub inflates.
                // If it is still null, the slots are not applied.
                val view = b.avatarAnimation
                if (view != null) {
                    view.addLottieOnCompositionLoadedListener(RetentionAvatarListener(b, bitmapList))
                }
            }
            1 -> {
                val view = p1 as View
                b.dismiss()
            }
            else -> {
                val it = p1 as ApiState<RelationsList>
                // Each state goes through `dispatchState`, with a new type 0 handler for the data
                // path.
                dispatchState(it, RetentionDialogHandler(b, 0), { e -> MultiActionFunction(4)(e) })
            }
        }
    }
}
