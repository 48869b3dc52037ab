/*
 * Wraps a target object and an opcode as a one-argument function value, so one class can serve as
 * a callback chosen by number; invoking it casts the target and the argument to the types that
 * opcode expects and forwards the call. Opcode 18 hands a red packet response from the red packet
 * list to that list adapter's open-click listener, and the call reports Unit back to whoever
 * invoked it.
 */
package listeners

// Case 18 of CallbackAction (red packet open click): openClickListener takes three values where this passes
// one. Nothing in the app builds CallbackAction with 18, so this stays in the exclusion file.

import os.social.android.utils.showBottomList
import os.social.android.utils.showCommonDialog
import os.social.android.cylara.viewmodel.CylaRaMusicViewModel
import os.social.android.cylara.db.MusicEntity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.analytics.b_2
import app.callbacks2.ErrorCallback
import app.lifecycle.ActivityLifecycleBridge
import app.cylara.ui2.CylaRaChatMentions
import app.mine.MultiListener
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaCustomEventDialog
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.LocalMusicListFragment
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendCoinConfig
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListAdapter
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView
import os.social.android.cylara.view.CylaRaApplyMembersDialog
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.databinding.ActivityFamilyDetailBinding
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.activity.FamilyMemberManageActivity
import os.social.android.family.adapter.FamilyMemberManageAdapter
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.home.data.FeedVideoInfo
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.message.fragment.SessionFragment
import os.social.android.moments.bean.MomentsNotifyBean
import os.social.android.moments.detail.MomentsCommentViewModel
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.user.AccountBalances
import os.social.android.request.data.user.UserInfo
import os.social.android.request.data.user.VisitorList
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.task.treasure_box.TreasureBoxEntryBean
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.utils.ColorHelper
import os.social.android.vip.VisitorViewModel
import os.social.android.widget.AudioRecordButton
import os.social.android.widget.MediaPreparedListener
import app.redpacket.ui.RedPacketSendClickListener
import app.sessionui.SecondarySessionItem
import app.sessionui.SessionItem
import app.stats.StatsReporter
import app.treasurebox.TreasureBoxAnimator
import ui.util2.setInvisibleIf
import app.util.CommonUtils
import app.util.isSelf
import app.visitor.list.VisitorState
import java.io.File
import java.util.Objects

/**
 * When [opcode] is 18, [target] must be a CylaRaRedPacketListAdapter. The cast is made only inside
 * that branch, so no other pairing of target and opcode is ever checked.
 */
class CallbackActionCopy(val target: Any, val opcode: Int) : (Any) -> Any
{
    // [p1] is the value the caller passes to the function. For opcode 18 it must be a
    // CylaRaRedPacketResponse, otherwise the cast throws ClassCastException before the listener
    // runs.
    override fun invoke(p1: Any): Any
    {
        // Opcodes other than 18 match no branch and fall straight through to the Unit return, so
        // invoking with, say, opcode 5 does nothing.
        when (opcode) {
            // The listener is read from the adapter at call time and called through a safe call:
            // if no open-click listener is set, the tap is dropped and nothing is thrown.
            18 -> {
                ((target as CylaRaRedPacketListAdapter).openClickListener)?.invoke(p1 as CylaRaRedPacketResponse)
            }
        }
        // The declared return type is Any so the class fits the (Any) -> Any shape; callers get
        // Unit whether or not a branch ran.
        return Unit
    }
}
