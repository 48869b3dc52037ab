/*
 * Performs one of thirty small actions on target, chosen by the integer id given at construction,
 * after casting target to the type that action expects. A caller builds an instance with a target
 * and an id and hands it to anything that runs Runnables, such as a view's post queue; each call
 * to run casts and acts once. The caller must pair the id with a matching target type: a mismatch,
 * or a null target, makes the chosen branch's cast throw. Most branches forward to a single
 * method, and the rest inline short sequences of view, layout or service work.
 */
package androidx.activity

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.widget.ContentLoadingProgressBar
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.AutoCloser
import androidx.room.MultiInstanceInvalidationClient
import app.callbacks2.ActionCallback
import app.converters.BundleConverter
import app.guide.GuideController
import os.social.layer.guide.GuideLayer
import app.log.AppLog
import app.render.EffectRenderer
import app.tasks.DeferredTask
import com.airbnb.lottie.g0_2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.perf.metrics.AppStartTrace
import io.agora.beautyapi.bytedance.ByteDanceBeautyAPIImpl
import io.agora.beautyapi.bytedance.utils.APIReporter
import io.agora.capture.framework.modules.channels.VideoChannel
import io.agora.capture.video.camera.CameraVideoChannel
import os.android.lib.pop.enums.LayoutStatus
import os.android.statistics.OSStatistics
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.databinding.CylaRaDialogRedPacketResultBinding
import os.social.android.family.view.FamilyChatItemNewUserView
import os.social.android.family.view.FamilyDetailMoreView
import os.social.android.home.fragment.feeds.VideoView
import os.social.android.message.fragment.SessionFragment
import os.social.android.moments.list.VideoItemViewHolder
import os.social.android.utils.ResourceUtils
import os.android.lib.pop.widget.SmartDragLayout
import os.android.lib.pop.widget.SmartDragScrollRunnable
import ui.util2.hideView
import ui.util2.showView

class m_2(
  @JvmField val target: Any?,
  @JvmField val `$callsiteId`: Int,
) : Runnable {
  public override fun run() {
    // Ids 0 to 28 pick their own branch; any other id, negative ones included, falls to else and
    // treats target as a VideoChannel.
    when (`$callsiteId`) {
      0 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
      1 -> (target as Toolbar).collapseActionView()
      2 -> Carousel.a(target as Carousel)
      3 -> ContentLoadingProgressBar.c(target as ContentLoadingProgressBar)
      4 -> PreloadMediaSource.b(target as PreloadMediaSource)
      5 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
      6 -> AutoCloser.b(target as AutoCloser)
      7 -> MultiInstanceInvalidationClient.a(target as MultiInstanceInvalidationClient)
      8 -> (target as g0_2).d()
      9 -> BottomAppBar.a(target as View)
      10 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
      11 -> FirebaseInstallations.d(target as FirebaseInstallations)
      12 -> AppStartTrace.c(target as AppStartTrace)
      13 -> (target as CylaRaActivity).refreshRoomUi()
      14 -> {
        val textView = target as TextView
        // The string is looked up through the view's own context, so it follows that context's
        // current configuration.
        textView.text = textView.context.getText(os.social.android.R.string.next_unread)
      }
      15 -> {
        val layout = target as SmartDragLayout
        // The !! throws NullPointerException if the layout has no scroller; aborting stops any
        // running animation so that scrollY below is read where the content actually stopped.
        val scroller = layout.scroller!!
        scroller.abortAnimation()
        // Distance still to travel to the bottom limit, for example maxY 800 and scrollY 300 give
        // dy 500.
        val dy = layout.maxY - layout.scrollY
        // Scrolling is posted to the layout's queue rather than run here, so status below is
        // already Closing when that runnable executes.
        layout.post(SmartDragScrollRunnable(layout, dy, false))
        layout.status = LayoutStatus.Closing
      }
      16 -> {
        val controller = target as GuideController
        val layer = controller.guideLayer
        // The null-safe call plus clearing the field makes a second run harmless: the layer is
        // dismissed at most once per assignment.
        layer?.dismiss()
        controller.guideLayer = null
      }
      17 -> ByteDanceBeautyAPIImpl.e(target as EffectRenderer)
      18 -> APIReporter.b(target as APIReporter)
      19 -> CameraVideoChannel.h(target as CameraVideoChannel)
      20 -> {
        val fragment = target as SessionFragment
        val loadTask = SessionFragment.LoadTask(fragment)
        // The task is stored on the fragment before start, so the fragment already holds it if
        // start calls back into the fragment.
        fragment.loadTask = loadTask
        loadTask.start()
      }
      21 -> {
        val manager = target as GuideLayer
        // Location updates are skipped while the view manager is detached.
        if (manager.viewManager.isAttached()) {
          manager.updateLocation()
        }
      }
      22 -> {
        val holder = target as VideoItemViewHolder
        holder.binding.coverView.hideView()
        holder.binding.maskView.hideView()
      }
      23 -> {
        val list = target as ArrayList<*>
        try {
          // A missing service is turned into an exception so that it takes the same path as a
          // failing delete: either way the same list is queued for a later attempt.
          val service = OSStatistics.service ?: throw NullPointerException()
          service.delete(list)
        } catch (e: Throwable) {
          // Retry later if the statistics service is unavailable or fails.
          OSStatistics.pendingTasks.add(DeferredTask(list, 12))
        }
      }
      24 -> {
        val view: View = target as EditText
        // The string "input_method" is the value of Context.INPUT_METHOD_SERVICE, and the flags
        // value 0 asks for no special show behaviour.
        val systemService = view.context.getSystemService("input_method")
        (systemService as InputMethodManager).showSoftInput(view, 0)
      }
      25 -> {
        val defaultState = CylaRaRedPacketResultDialog.defaultState
        val binding = target as CylaRaDialogRedPacketResultBinding
        val openAnimationView = binding.openAnimationView
        // The animation view is made visible before play starts, so the first frames are not drawn
        // into a hidden view.
        openAnimationView.showView()
        openAnimationView.play(ActionCallback(binding, 20))
      }
      26 -> {
        val videoView = target as VideoView
        val player = videoView.player
        // Nothing happens when there is no player or no video size yet.
        if (player != null) {
          val videoSize = player.videoSize
          if (videoSize != null) {
            // The layout is redone only for a real size that differs from the last one; 0 x 0, or
            // 1280 x 720 repeated, goes to the log branch instead.
            if (videoSize.width > 0 && videoSize.height > 0 && videoView.lastVideoSize != videoSize) {
              videoView.updateVideoLayout(videoSize)
            } else {
              val width = videoSize.width
              val height = videoSize.height
              val lastWidth = videoView.lastVideoSize?.width
              val lastHeight = videoView.lastVideoSize?.height
              // For a repeated 1280 x 720 this logs "updateVideoLayout ignore size not change
              // newer = 1280 720 , older = 1280 x 720"; a missing last size prints null for both
              // old values.
              AppLog.debug("tag_video_video_view",
                  BundleConverter.builderWithTwoInts(width, height, "updateVideoLayout ignore size not change newer = ",
                      " ", " , older = ").append(lastWidth).append(" x ").append(lastHeight).toString())
            }
          }
        }
      }
      27 -> {
        val itemView = target as FamilyChatItemNewUserView
        // Limit the background to 72% of the screen width.
        if (itemView.binding.userBg.width > ResourceUtils.getScreenWidth() * 0.72f) {
          // View.width is 0 before layout, so this shrinks only a background that was already laid
          // out too wide; on a 1080-pixel screen the limit is 777.6 and the new width is 777.
          val userBg = itemView.binding.userBg
          val layoutParams = userBg.layoutParams as ViewGroup.LayoutParams
          layoutParams.width = (ResourceUtils.getScreenWidth() * 0.72f).toInt()
          // Assigning layoutParams back, rather than only mutating them, makes the view request a
          // new layout with the narrower width.
          userBg.layoutParams = layoutParams
        }
      }
      28 -> FamilyDetailMoreView.onLayoutPosted(target as FamilyDetailMoreView)
      else -> VideoChannel.d(target as VideoChannel)
    }
  }
}
