/*
 * Checks that a deep-chat reward message opens its dialog showing the diamond count, and that
 * confirm closes it. The test parses a JSON task message into OSIMMessage.MessageDeepChatChanged
 * and hands it to DeepChatRewardDialog through BaseDialogFragment.show. It then runs the main
 * looper, reads the dialog's view by its tag, clicks confirm and runs the looper again.
 */
package os.social.android.chat

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.StubServerTest
import os.social.android.chat.deep_chat.DeepChatRewardDialog
import os.social.android.utils.JsonUtils
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig

/** The deep-chat reward (job 39): an IM task message of the reward state, shown as the IM centre shows it, closed by confirm. */
@RunWith(RobolectricTestRunner::class)
class DeepChatRewardDialogTest : StubServerTest() {
    @Test
    fun rewardMessageShowsTheDiamondsUntilConfirmed() {
        // The reward_diamond of 10 is what should render as "x 10"; the !! fails the test at once
        // if parsing yields null.
        val content = JsonUtils.fromJson("""{"msg_type":3,"task_type":1,"sub_task_type":1,"reward_diamond":10}""",
            OSIMMessage.MessageDeepChatChanged::class.java)!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // The message travels as a Parcelable under REWARD_KEY in the config's extra params, and
        // the tag given here is the one looked up below.
        BaseDialogFragment.show(fm, { DeepChatRewardDialog() }, "DeepChatRewardDialog",
            BaseDialogFragmentConfig(extraParams = Bundle().apply { putParcelable(DeepChatRewardDialog.REWARD_KEY, content) }))
        // Robolectric runs fragment transactions on the main looper, so idling it lets the show
        // commit and the view exist before requireView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = fm.findFragmentByTag("DeepChatRewardDialog")!!.requireView()
        assertEquals("x 10", root.findViewById<TextView>(R.id.tvReward)!!.text.toString())
        root.findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A null lookup by the same tag after the click and a further idle shows the dialog was
        // dismissed and removed.
        assertNull(fm.findFragmentByTag("DeepChatRewardDialog"))
    }
}
