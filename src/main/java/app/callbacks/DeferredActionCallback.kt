/*
 * Runs one deferred action chosen by mode, and source, position and extra are read differently in
 * each mode: as a listener or UI owner, as a number or index, and as a view model or item. Mode 0
 * turns an upload result into a profile update, and mode 1 finishes an outfit change. Modes 2 and
 * 3 resend a chat message, and other modes report a photo click. Each branch returns Unit.
 */
package app.callbacks

import android.view.View
import app.family.chat.FamilyChatItem
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import family.chat.item.AudioReceivedItemDelegate
import family.chat.item.ImageSentChatDelegate
import org.json.JSONObject
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.home.adapter.HomePhotoAdapter
import os.social.android.oss.UploadModel
import os.social.android.setting.fragment.ChatBubbleFragment
import os.social.android.utils.ToastUtils
import app.profile.IntCallback

class DeferredActionCallback(
    val source:Any,
    val position: Int,
    val extra:Any,
    val mode: Int

) : (Any?) -> Any {
    /**
     * Builds the mode 0 form: listener becomes source, seconds becomes position, and the view
     * model becomes extra.
     */
    constructor(listener:IntCallback, viewModel:AccountViewModel, seconds:Int):this(listener,seconds,viewModel,0)
    override fun invoke(p1: Any?): Any {
        return when (mode){
            0->{
                val model = p1 as UploadModel
                // An empty URL reports -1 to the listener and skips the profile update.
                if (model.url.isEmpty()) {
                    (source as IntCallback).invoke(-1)
                } else {
                    // The voice entry is stored as JSON text holding the file name, the seconds
                    // value from position and the URL.
                    val profile = JSONObject()
                    profile.put("id", model.fileName)
                    profile.put("sec", position)
                    profile.put("url", model.url)
                    (extra as AccountViewModel).updateProfile("sign_voice",
                        profile.toString()
                    ) { GiftSendCallback(extra, source as IntCallback, model,position)(it) }
                }
                Unit
            }
            1->{
                val ret = p1 as Boolean
                (source as ChatBubbleFragment).updateOutfitState(position,ret, true)
                // Success shows a toast; failure reloads the avatar frame.
                if(ret){ToastUtils.show(source.getString(R.string.successfully_worn))
                }else{(extra as AccountViewModel).loadAvatarFrame()}
                Unit
            }
            2->{
                val view = p1 as View
                (source as AudioReceivedItemDelegate).listener?.onMessageResend(extra as FamilyChatItem)
                Unit

            }
            3->{
                val view = p1 as View
                (source as ImageSentChatDelegate).listener?.onMessageResend(extra as FamilyChatItem)
                Unit
            }
            else->{
                val view = p1 as View
                val source = source as HomePhotoAdapter
                source.onPhotoClick?.invoke(
                    source.photos.get(position),
                    (extra as BaseDataBindingHolder<*>).itemView
                )
                Unit
            }
        }
    }

}
