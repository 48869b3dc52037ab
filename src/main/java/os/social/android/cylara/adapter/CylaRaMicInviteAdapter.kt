/*
 * Extends the user row to form a mic invitation list. After the parent binding, it adds a 1-based
 * rank, age with a gender icon, avatar and frame, nickname and wealth level. A status button shows
 * joined, invited or an invite action, and tapping it hands the member to inviteListener.
 */
package os.social.android.cylara.adapter

import android.view.View

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder

import os.social.android.R
import os.social.android.databinding.CylaRaItemUserInviteBinding
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes

import app.pag.bindAnimation
import actions.MicInviteCallback
import app.util5.ImageLoader
import ui.util2.setThrottledClickListener

class CylaRaMicInviteAdapter : CylaRaUserAdapter() {

    var inviteListener: MicInviteCallback? = null
    /**
     * The parent convert runs first, so anything set here overrides what it wrote.
     */
    public override fun convert(holder: BaseDataBindingHolder<CylaRaItemUserInviteBinding>, item: CylaRaMember) {
        super.convert(holder,item)
        // indexOf matches by equality: the third item shows 3, repeated equal items all show the
        // first one's rank, and an item not in data shows 0.
        val index = data.indexOf(item) + 1
        holder.dataBinding?.apply {
            rankTV.text = index.toString()
            rankTV.visibility = View.VISIBLE
            // The listener is attached in every state, so tapping a joined or invited status still
            // calls inviteListener.
            statusTV.setThrottledClickListener {
               inviteListener?.invoke(item)
            }
            statusTV.visibility=View.VISIBLE
            tvAge.apply {
                // An age of 25 shows "25·". Gender 2 picks the female icon and any other value the
                // male one.
                text = "${item.member.age}·"
                setStartDrawable(if (item.member.gender == 2) R.drawable.home_ic_user_gender_female else R.drawable.home_ic_user_gender_male)
            }

            // When present, the avatar frame first gets the member's userId written onto it; with
            // no bagInfo or no frame, null is passed.
            ivAvatarFrame.bindAnimation( SimpleDownloader.BusinessType.AUDIO_ROOM,item.bagInfo?.avatarFrame?.apply {
                userId = item.member.userId
            })
            ImageLoader.loadCircleImage(ivAvatar, item.member.avatar)
            tvNickname.text = item.member.nickname
            // On-mic is checked first, so a member who is both on mic and invited shows joined.
            // Only the last branch draws the outlined invite button.
            when {
                item.isOnMic -> {
                    statusTV.setBackgroundResource(R.color.transparent)
                    statusTV.setText(R.string.joined)
                    statusTV.setTextColorRes(R.color.Gray400)
                }

                item.invited -> {
                    statusTV.setBackgroundResource(R.color.transparent)
                    statusTV.setText(R.string.invited)
                    statusTV.setTextColorRes(R.color.Gray400)
                }

                else -> {
                    statusTV.setBackgroundResource(R.drawable.bg_purple_outline_8)
                    statusTV.setText(R.string.mic_invitation)
                    statusTV.setTextColorRes(R.color.Purple600)
                }
            }
            wealthLevelView.setData(item.member)
        }
    }
}
