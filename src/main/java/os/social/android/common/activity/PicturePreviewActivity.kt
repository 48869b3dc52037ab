/*
 * Full-screen image viewer. Launcher.start packs the image list, start position, user id and a
 * fixed no-delete flag into the intent. It can also set up a shared-element transition from a
 * source view. onCreate installs the same decelerating transition set for enter, exit and shared
 * elements before the base class sets the content. initData reads the extras back, with defaults,
 * and hands them to PicturePreviewFragment, which is shown in fragment_container. Back finishes
 * through finishAfterTransition so the transition can run in reverse.
 */
package os.social.android.common.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import io.agora.beautyapi.bytedance.common.StatusBarUtil
import java.util.ArrayList
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.ActivityPicturePreviewBinding
import os.social.android.utils.StatusBarUtils

class PicturePreviewActivity : BaseActivity<AppViewModel, ActivityPicturePreviewBinding>() {

    object Launcher {
        /**
         * Only an AppCompatActivity context starts anything; any other context is ignored. userId
         * defaults to the current account at call time.
         */
        fun start(
            context: Context, images: ArrayList<String>,
            position: Int = DEFAULT_POSITION,
            userId: String = AccountCenter.userId,
            view: View? = null,
        ) {
            (context as? AppCompatActivity)?.let { activity ->
                Intent(activity, PicturePreviewActivity::class.java).also { intent ->
                    intent.putExtra("images", images)
                    intent.putExtra("current_position", position)
                    intent.putExtra("is_can_delete", false)
                    intent.putExtra("user_id", userId)
                    view?.let { sharedView ->
                        ViewCompat.setTransitionName(sharedView, "shared_image")
                        // The same "shared_image" name is set on the source view and passed to the
                        // options, which pairs the view for the transition; the Activity cast
                        // holds because of the AppCompatActivity check above.
                        val options =
                            ActivityOptions.makeSceneTransitionAnimation(
                                context as Activity,
                                sharedView,
                                "shared_image"
                            )
                        // Without a source view the activity starts with no scene transition.
                        activity.startActivity(intent, options.toBundle())
                    } ?: activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * All setup happens in initData, which BaseActivity calls before initView.
     */
    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(mDatabind.statusBar)
        StatusBarUtil.hideStatusBar(window, ContextCompat.getColor(this, R.color.Black_100), false)

        val images = intent.getStringArrayListExtra("images")
        // Missing extras fall back to position 0, an empty user id, no delete and an empty list.
        val current = intent.getIntExtra("current_position", DEFAULT_POSITION)
        val userId = intent.getStringExtra("user_id") ?: ""
        val isCanDelete = intent.getBooleanExtra("is_can_delete", false)
        // toList copies the extras into a separate read-only list for the fragment.
        val list = images?.toList() ?: ArrayList<String>()

        PicturePreviewFragment.show(
            this, list, current, userId, isCanDelete, findViewById<ViewGroup>(R.id.fragment_container)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_preview
    }

    override fun onBackPressed() {
        // This plays the shared-element return when one was set up; otherwise the activity just
        // finishes.
        finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, and BaseActivity.onCreate sets
        // the content, so this has to come before super.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val defaultTransitionSet = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeImageTransform())
            interpolator = DecelerateInterpolator()
        }
        window.enterTransition = defaultTransitionSet
        window.exitTransition = defaultTransitionSet
        window.sharedElementEnterTransition = defaultTransitionSet
        window.sharedElementExitTransition = defaultTransitionSet
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Used both as the launcher's default and as the fallback when the extra is missing.
         */
        const val DEFAULT_POSITION = 0
    }
}
